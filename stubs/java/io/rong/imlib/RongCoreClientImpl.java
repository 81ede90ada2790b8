// Stand-in for RongCloud IMLib's io.rong.imlib.RongCoreClientImpl (not served here): the client
// class, with the call signal channel the CallPlus SDK looks up by reflection. A signal goes to
// IMServer's call signal handler, which answers and pushes signals to the other users' listeners.
package io.rong.imlib;

public class RongCoreClientImpl extends RongCoreClient {
    GroupCallListener.GroupCallSignalListener signalListener;

    public RongCoreClientImpl() {
    }

    private void sendGroupCallSignalInfo(String targetId, String signalName, String signalInfo,
                                         GroupCallListener.GroupCallSignalCallBack callBack) {
        if (getCurrentUserId() == null) {
            callBack.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            return;
        }
        String response = IMServer.getInstance().callSignals().handle(this, targetId, signalName, signalInfo);
        callBack.onSuccess(targetId, response);
    }

    private void setGroupCallSignalListener(GroupCallListener.GroupCallSignalListener listener) {
        signalListener = listener;
    }
}
