package com.prilalia.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilalia.server.Backend.Access.PUBLIC;
import static com.prilalia.server.Backend.Access.USER;

/**
 * What the application itself sends: the greetings a user sent today (chat/say_hello, count; the
 * answer is the greetings left of the day's allowance, count 0 only asks for it) and third-party SDK failures
 * (public/note_third_error: type, code, message, kept in {@link #thirdErrors}).
 */
final class AppPart implements Part {
    /** Greetings a user may send a day. */
    static final int HELLOS_A_DAY = 20;
    /** The reported failures, oldest first: type, code, message. */
    final List<String[]> thirdErrors = new ArrayList<>();
    private final Map<String, Integer> hellosSent = new HashMap<>();

    @Override
    public void register(Backend backend) {
        backend.post("api/v1_1_2/chat/say_hello", USER, this::sayHello);
        backend.post("api/v1_2/public/note_third_error", PUBLIC, this::noteThirdError);
    }

    private synchronized Backend.Reply sayHello(Backend.Req req) {
        int count = req.getInt("count", 0);
        if (count < 0) return Backend.Reply.fail(400, "请选择打招呼的人");
        String key = java.time.LocalDate.now() + req.userId();
        int sent = hellosSent.merge(key, count, Integer::sum);
        JsonObject d = new JsonObject();
        d.addProperty("remaining_count", Math.max(0, HELLOS_A_DAY - sent));
        return Backend.Reply.ok(d);
    }

    /** The greetings the user may still send today. */
    synchronized int hellosLeft(String userId) {
        return Math.max(0, HELLOS_A_DAY - hellosSent.getOrDefault(java.time.LocalDate.now() + userId, 0));
    }

    private synchronized Backend.Reply noteThirdError(Backend.Req req) {
        thirdErrors.add(new String[]{req.get("type", ""), req.get("code", ""), req.get("message", "")});
        return Backend.Reply.ok(new JsonObject());
    }
}
