// Stand-in for RongCloud IMLib's io.rong.imlib.GroupCallListener (not served here): the call
// signal channel that the CallPlus SDK reaches through RongCoreClientImpl.
package io.rong.imlib;

import java.util.Map;

public interface GroupCallListener {
    interface GroupCallSignalCallBack {
        void onSuccess(String targetId, String responseInfo);

        void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface GroupCallSignalListener {
        void onCallSignalReceived(Map<String, String> map);
    }
}
