// Part of the RongCloud IM and CallPlus stand-ins (not served here): the phone of another user in the
// same run. Its IM client is signed in as that user, and its call SDK does what the real one does
// with the call signals: an invitation rings it (it reports ringCall), and it can answer, hang up
// and place a call of its own; its app sends messages over the IM. What it sees is printed as "[callplus] <user>: ...". A call to a
// user whose phone is not in the process reaches that user's phone here (CallSignalServer asks for it).
package io.rong.imlib;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class OtherClient {
    private static final Map<String, OtherClient> PHONES = new HashMap<>();

    private final RongCoreClientImpl client = new RongCoreClientImpl();
    /** The call that rings or runs on this phone, and what it last heard of it. */
    public volatile String callId;
    public volatile String state = "idle";

    private OtherClient(String userId) {
        client.connectClient(userId, null);
        client.signalListener = this::onSignal;
    }

    /** The user's phone, signed in on first use. */
    public static synchronized OtherClient of(String userId) {
        OtherClient phone = PHONES.get(userId);
        if (phone == null) {
            PHONES.put(userId, phone = new OtherClient(userId));
        }
        return phone;
    }

    public String userId() {
        return client.getCurrentUserId();
    }

    private void onSignal(Map<String, String> signal) {
        try {
            if (signal.containsKey("pubInviteCall")) {
                JSONObject invite = new JSONObject(signal.get("pubInviteCall"));
                callId = invite.getString("callId");
                state = "ringing";
                print("incoming " + (invite.optInt("mediaType") == 1 ? "video" : "voice") + " call from "
                        + invite.optString("callingUserId") + " (" + callId + "), ringing");
                send("ringCall", callId);
            } else if (signal.containsKey("statusDownCall")) {
                JSONObject status = new JSONObject(signal.get("statusDownCall"));
                int callStatus = status.optInt("callStatus");
                state = callStatus == CallSignalServer.ENDED ? "ended" : callStatus == CallSignalServer.ON_CALL ? "connected" : state;
                print("call " + status.optString("callId") + " " + state);
            }
        } catch (JSONException e) {
            print("unreadable signal " + signal);
        }
    }

    /** Calls a user (mediaType 1 video, 0 voice) with the app's extra (JSON); returns the call's id. */
    public String call(String toUserId, int mediaType, String extra) {
        JSONObject request = new JSONObject();
        try {
            request.put("toUserId", toUserId);
            request.put("mediaType", mediaType);
            // the SDK sends the app's extra wrapped with the sender: {"userId", "extra"}
            request.put("extra", new JSONObject().put("userId", userId()).put("extra", extra).toString());
            JSONObject answer = new JSONObject(IMServer.getInstance().callSignals().handle(client, toUserId, "startSingleCall", request.toString()));
            callId = answer.getJSONObject("data").getString("callId");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        state = "calling";
        print("calls " + toUserId + " (" + callId + ")");
        return callId;
    }

    /** Sends a message from this phone's IM client, as its app does once the server allowed it. */
    public void sendMessage(io.rong.imlib.model.Message message) {
        client.sendMessage(message, null, null, null);
        print("sends " + message.getObjectName() + " to " + message.getTargetId() + " (" + message.getSentStatus() + ")");
    }

    public void accept() {
        send("acceptCall", callId);
        state = "connected";
        print("answers " + callId);
    }

    public void hangup() {
        send("hangupCall", callId);
        state = "ended";
        print("hangs up " + callId);
    }

    private void send(String signalName, String id) {
        try {
            IMServer.getInstance().callSignals().handle(client, id, signalName, new JSONObject().put("callId", id).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print(String what) {
        System.out.println("[callplus] " + userId() + ": " + what);
    }
}
