// Part of the RongCloud IM stand-in (not served here): the server side of the call signals that
// the CallPlus SDK sends through RongCoreClientImpl.
package io.rong.imlib;

public final class CallSignalServer {
    String handle(RongCoreClientImpl from, String targetId, String signalName, String signalInfo) {
        return "{\"code\":1,\"desc\":\"unsupported signal " + signalName + "\"}";
    }
}
