/*
 * Stand-in for the Heytap (OPPO) push SDK's IDataMessageCallBackService (vendor AAR, not served): the
 * app's receiver of data messages.
 */
package com.heytap.msp.push.callback;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

public interface IDataMessageCallBackService {
    void processMessage(Context context, DataMessage message);
}
