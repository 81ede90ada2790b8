// Part of the RongCloud IM stand-in (not served here): the server side of the call signals that
// the CallPlus SDK sends through RongCoreClientImpl. It keeps each call (its users and their
// states, as the SDK numbers them: 100 calling, 101 invited, 102 ringing, 200 connecting, 1000
// ended), answers every signal with {code, data}, and pushes what changed to the other users of
// the call: "pubInviteCall" to an invited user, "statusDownCall" with the changed users to the rest.
// An invited user with no client in the process gets one (OtherClient: that user's phone).
package io.rong.imlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallSignalServer {
    static final int CALLING = 100;
    static final int INVITED = 101;
    static final int RINGING = 102;
    static final int CONNECTING = 200;
    static final int ON_CALL = 300;
    static final int ENDED = 1000;

    private static final class Call {
        final String callId;
        final int callType;
        final int mediaType;
        final String callerId;
        final String extra;
        final long startTime = System.currentTimeMillis();
        final Map<String, Integer> states = new LinkedHashMap<>();
        final Map<String, Integer> reasons = new HashMap<>();
        int status = CALLING;

        Call(String callId, int callType, int mediaType, String callerId, String extra) {
            this.callId = callId;
            this.callType = callType;
            this.mediaType = mediaType;
            this.callerId = callerId;
            this.extra = extra;
        }
    }

    private final Map<String, Call> calls = new HashMap<>();
    private int nextCallId = 1;

    String handle(RongCoreClientImpl from, String targetId, String signalName, String signalInfo) {
        String userId = from.getCurrentUserId();
        JSONObject request;
        try {
            request = signalInfo == null || signalInfo.isEmpty() ? new JSONObject() : new JSONObject(signalInfo);
        } catch (JSONException e) {
            return answer(2, "signal is not JSON", null);
        }
        List<Runnable> pushes = new ArrayList<>();
        String response;
        synchronized (this) {
            response = handleLocked(userId, signalName, request, pushes);
        }
        for (Runnable push : pushes) {
            push.run();
        }
        return response;
    }

    private String handleLocked(String userId, String signalName, JSONObject request, List<Runnable> pushes) {
        switch (signalName) {
            case "startSingleCall": {
                String callee = request.optString("toUserId");
                if (callee.isEmpty() || callee.equals(userId)) {
                    return answer(3, "toUserId invalid", null);
                }
                if (IMServer.getInstance().clientsOf(callee).isEmpty()) {
                    // the callee's phone is not this process's app: the stand-in holds it
                    OtherClient.of(callee);
                }
                Call call = new Call("call" + (nextCallId++), 0, request.optInt("mediaType"), userId,
                        request.optString("extra", ""));
                call.states.put(userId, CALLING);
                call.states.put(callee, INVITED);
                calls.put(call.callId, call);
                JSONObject data = new JSONObject();
                put(data, "callId", call.callId);
                JSONObject invite = callJson(call, null);
                put(invite, "inviteUserId", userId);
                put(invite, "callingUserId", userId);
                put(invite, "callType", call.callType);
                put(invite, "mediaType", call.mediaType);
                if (!call.extra.isEmpty()) {
                    put(invite, "extra", call.extra);
                }
                pushes.add(push(callee, "pubInviteCall", invite.toString()));
                return answer(0, "", data);
            }
            case "ringCall":
                return changeState(userId, request, RINGING, -1, pushes);
            case "acceptCall":
            case "joinCall":
                return changeState(userId, request, CONNECTING, -1, pushes);
            case "hangupCall":
                return changeState(userId, request, ENDED, request.optInt("sysStatus", ENDED), pushes);
            case "sysStatusUp":
                // a status report; with forward 1 it ends the user's call (put out of the room, a busy line)
                // as a hang-up does
                if (request.optInt("forward") == 1 && calls.containsKey(request.optString("callId"))) {
                    return changeState(userId, request, ENDED, request.optInt("sysStatus", ENDED), pushes);
                }
                return answer(0, "", new JSONObject());
            case "getCallStatus": {
                Call call = calls.get(request.optString("callId"));
                return answer(0, "", call == null ? new JSONObject() : callJson(call, null));
            }
            default:
                // reports, acknowledgements and record keeping: accepted, nothing to push
                return answer(0, "", new JSONObject());
        }
    }

    /** The user's state in the call becomes the given one; the others hear of it. */
    private String changeState(String userId, JSONObject request, int state, int reason, List<Runnable> pushes) {
        Call call = calls.get(request.optString("callId"));
        if (call == null || !call.states.containsKey(userId)) {
            return answer(4, "no such call", null);
        }
        List<String> changed = new ArrayList<>();
        call.states.put(userId, state);
        changed.add(userId);
        if (reason >= 0) {
            call.reasons.put(userId, reason);
        }
        if (state == CONNECTING) {
            call.status = ON_CALL;
        } else if (state == ENDED && call.callType == 0) {
            // a one-to-one call ends for both
            call.status = ENDED;
            for (Map.Entry<String, Integer> e : call.states.entrySet()) {
                if (e.getValue() != ENDED) {
                    e.setValue(ENDED);
                    changed.add(e.getKey());
                }
            }
            calls.remove(call.callId);
        }
        for (String other : call.states.keySet()) {
            if (!other.equals(userId)) {
                // a user of an ended call is no longer in its user list: that tells it the call is over
                String status = callJson(call, changed, call.status == ENDED ? other : null).toString();
                pushes.add(push(other, "statusDownCall", status));
            }
        }
        return answer(0, "", new JSONObject());
    }

    private static JSONObject callJson(Call call, List<String> changed) {
        return callJson(call, changed, null);
    }

    private static JSONObject callJson(Call call, List<String> changed, String without) {
        JSONObject json = new JSONObject();
        put(json, "callId", call.callId);
        put(json, "callStatus", call.status);
        put(json, "startTime", call.startTime);
        JSONArray users = new JSONArray();
        for (Map.Entry<String, Integer> e : call.states.entrySet()) {
            if (e.getKey().equals(without)) {
                continue;
            }
            JSONObject u = new JSONObject();
            put(u, "userId", e.getKey());
            put(u, "sessionStatus", e.getValue());
            if (changed != null) {
                put(u, "changed", changed.contains(e.getKey()) ? 1 : 0);
            }
            if (call.reasons.containsKey(e.getKey())) {
                put(u, "sysStatus", call.reasons.get(e.getKey()));
            }
            users.put(u);
        }
        put(json, "callSessionUsers", users);
        return json;
    }

    /** Hands the signal to the listeners of the user's connected clients. */
    private static Runnable push(final String userId, final String key, final String value) {
        return new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put(key, value);
                for (RongCoreClient c : IMServer.getInstance().clientsOf(userId)) {
                    GroupCallListener.GroupCallSignalListener l =
                            c instanceof RongCoreClientImpl ? ((RongCoreClientImpl) c).signalListener : null;
                    if (l != null) {
                        l.onCallSignalReceived(map);
                    }
                }
            }
        };
    }

    private static String answer(int code, String desc, JSONObject data) {
        JSONObject json = new JSONObject();
        put(json, "code", code);
        put(json, "desc", desc);
        if (data != null) {
            put(json, "data", data);
        }
        return json.toString();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }
}
