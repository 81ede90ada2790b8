package cn.rongcloud.callplus.api;

import android.content.Context;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public class RCCallPlusLocalVideoView extends RCCallPlusVideoView {

    public RCCallPlusLocalVideoView(Context context) {
        super(context);
    }
}
