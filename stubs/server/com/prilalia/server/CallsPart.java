package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.prilalia.server.Backend.Access.GENDER;

/**
 * Calls and matching: a call asked for (chat/start_call with the callee's id as call_id and the
 * call type, 1 video or 0 voice, as room_id; the app's request_call sends them so) rings until the
 * caller cancels it (cancel_call), the callee rejects it (reject_call) or a party reports the RTC
 * room joined (start_call with the call's id and the room id), from which time the man of the pair
 * is billed by the started minute at the woman's price (audio_price/video_price as she saved them
 * in user/save_setting, else the defaults) until end_call; a woman's call to a man rings whatever
 * his coins, his bill stops at his balance. end_call and evaluate_call find a call by
 * its id or by its RTC room (all the callee's phone knows of it).
 * A paying caller needs coins for the first minute or a free-call card ("free_call_cards"); else 203.
 * A caller the operator banned from calls (Store.ban) gets error 5315. When a call connects, each end
 * gets the IM commands the operator left for it (Store.callCommands: the call-rule warning or stop; the stop
 * ends the call, both ends put out of its RTC room).
 * Matching (match/get_matchers, get_heartbeat_servers) lists users of the other gender;
 * heartbeat matches are counted per day (heartbeat_count_info, call/can_free). A call's good_count is
 * how often the other end was rated 4 or 5 after a call.
 */
final class CallsPart implements Part {
    static final int VIDEO_PRICE = 60;
    static final int VOICE_PRICE = 30;
    static final int HEARTBEATS_A_DAY = 3;
    static final int HEARTBEAT_SECONDS = 30;
    static final String[] REPLY_LABELS = {"声音好听", "很有礼貌", "聊得开心"};

    /** One call: ids of both ends, type, price a minute, state and times (ms). */
    static final class CallRec {
        String id, from, to, payer, room = "", state = "ringing", ratedBy = "";
        int type, price, level;
        long connectedAt, endedAt;
        boolean free;
        String labels = "";
    }

    private Backend backend;
    private final Map<String, CallRec> calls = new LinkedHashMap<>();
    private final Map<String, Integer> heartbeatsUsed = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_1/chat/start_call", GENDER, this::startCall);
        backend.post("api/v1_1/chat/cancel_call", GENDER, r -> finish(r, "canceled", true));
        backend.post("api/v1_1/chat/reject_call", GENDER, r -> finish(r, "rejected", false));
        backend.post("api/v1_1/chat/end_call", GENDER, this::endCall);
        backend.post("api/v1_5/call/call_status", GENDER, this::callStatus);
        backend.post("api/v1_1_2/chat/evaluate_call", GENDER, this::evaluate);
        backend.post("api/v1_1/call/can_free", GENDER, this::canFree);
        backend.post("api/v1_7_1/match/get_matchers", GENDER, r -> matchers(r, false));
        backend.post("api/v1_7_1/match/get_heartbeat_servers", GENDER, r -> matchers(r, true));
        backend.post("api/v1_7_1/match/heartbeat_count_info", GENDER, this::heartbeatInfo);
    }

    synchronized CallRec call(String id) {
        return calls.get(id);
    }

    /** How many other users had a call with the user that connected since the time given (ms). */
    synchronized int contactsSince(String userId, long since) {
        Set<String> who = new HashSet<>();
        for (CallRec c : calls.values()) {
            if (c.connectedAt < since) continue;
            if (userId.equals(c.to)) who.add(c.from);
            else if (userId.equals(c.from)) who.add(c.to);
        }
        return who.size();
    }

    /** The call of that id, else the one whose RTC room it is (the callee's phone knows only the room). */
    private CallRec find(String id) {
        CallRec c = calls.get(id);
        if (c != null) return c;
        for (CallRec r : calls.values()) if (!r.room.isEmpty() && r.room.equals(id)) return r;
        return null;
    }

    private int price(JsonObject callee, int type) {
        String key = type == 1 ? "video_price" : "audio_price";
        JsonObject settings = callee.has("settings") ? callee.getAsJsonObject("settings") : new JsonObject();
        if (settings.has(key)) {
            try {
                return Integer.parseInt(settings.get(key).getAsString().replaceAll("[^0-9]", ""));
            } catch (NumberFormatException ignored) {
                // a price the settings left without digits: the default
            }
        }
        return type == 1 ? VIDEO_PRICE : VOICE_PRICE;
    }

    /** How the caller may call the callee (the chat's call choice): the callee's switches (on unless saved off), the woman's prices, a free-call card. */
    void callCard(JsonObject d, JsonObject caller, JsonObject callee) {
        JsonObject settings = callee.has("settings") ? callee.getAsJsonObject("settings") : new JsonObject();
        d.addProperty("video_status", settings.has("video_switch") ? settings.get("video_switch").getAsString() : "1");
        d.addProperty("voice_status", settings.has("audio_switch") ? settings.get("audio_switch").getAsString() : "1");
        JsonObject woman = callee.get("gender").getAsInt() == 1 && caller.get("gender").getAsInt() != 1 ? caller : callee;
        d.addProperty("video_price", String.valueOf(price(woman, 1)));
        d.addProperty("voice_price", String.valueOf(price(woman, 0)));
        d.addProperty("is_free", freeCards(caller) > 0 ? 1 : 0);
    }

    private int freeCards(JsonObject user) {
        return user.has("free_call_cards") ? user.get("free_call_cards").getAsInt() : 0;
    }

    private synchronized Backend.Reply startCall(Backend.Req req) {
        String me = req.userId();
        CallRec c = calls.get(req.get("call_id", ""));
        if (c != null) {
            if (!me.equals(c.from) && !me.equals(c.to)) return Backend.Reply.fail(400, "不是你的通话");
            if (!"ringing".equals(c.state)) return Backend.Reply.fail(400, "通话已结束");
            c.state = "connected";
            c.room = req.get("room_id", c.id);
            c.connectedAt = System.currentTimeMillis();
            for (String end : new String[]{c.from, c.to}) {
                List<String[]> commands;
                synchronized (backend.store) {
                    commands = backend.store.callCommands.remove(end);
                }
                if (commands == null) continue;
                for (String[] command : commands) {
                    JsonObject data = new JsonObject();
                    data.addProperty("message", command[1]);
                    backend.store.command(end, command[0], data);
                    // the stop ends the call as it says: the server puts both ends out of its RTC room, their call SDKs hang up
                    if ("call_break_rule_stop".equals(command[0])) for (String user : new String[]{c.from, c.to}) cn.rongcloud.rtc.api.RTCServer.getInstance().kick(c.room, user);
                }
            }
            return Backend.Reply.ok(requestCall(c, me));
        }
        JsonObject callee = backend.store.user(req.get("call_id", ""));
        if (callee == null || callee.get("id").getAsString().equals(me)) return Backend.Reply.fail(400, "用户不存在");
        JsonObject ban = backend.store.ban(me, "block_call");
        if (ban != null) {
            // a caller banned from calls: error 5315 with the minutes left and the release time
            ban.addProperty("error", 5315);
            Backend.Reply r = Backend.Reply.fail(1, "你已被禁止通话");
            r.json.add("data", ban);
            return r;
        }
        c = new CallRec();
        c.id = "c" + nextId++;
        c.from = me;
        c.to = callee.get("id").getAsString();
        c.type = req.getInt("room_id", 0) == 1 ? 1 : 0;
        // the man of the pair pays at the woman's price, whoever calls
        boolean calleePays = callee.get("gender").getAsInt() == 1 && req.user.get("gender").getAsInt() != 1;
        c.payer = calleePays ? c.to : me;
        c.price = price(calleePays ? req.user : callee, c.type);
        c.free = !calleePays && freeCards(req.user) > 0;
        if (!c.free && !calleePays && backend.store.coins(me) < c.price) {
            Backend.Reply r = Backend.Reply.fail(203, "金币不足");
            JsonObject d = requestCall(c, me);
            d.remove("call_id");
            r.json.add("data", d);
            return r;
        }
        if (c.free) req.user.addProperty("free_call_cards", freeCards(req.user) - 1);
        calls.put(c.id, c);
        return Backend.Reply.ok(requestCall(c, me));
    }

    /** RequestCall: the call and its other end as the asking user sees them. */
    private JsonObject requestCall(CallRec c, String me) {
        JsonObject other = backend.store.user(me.equals(c.from) ? c.to : c.from);
        JsonObject d = new JsonObject();
        d.addProperty("call_id", c.id);
        d.addProperty("target_id", other.get("id").getAsString());
        d.addProperty("target_name", other.get("nickname").getAsString());
        d.addProperty("target_avatar", other.get("avatar").getAsString());
        d.addProperty("target_price", String.valueOf(c.price));
        d.addProperty("good_count", String.valueOf(goodRatings(other.get("id").getAsString())));
        d.addProperty("my_golds", String.valueOf(backend.store.coins(me)));
        d.addProperty("my_cards", String.valueOf(freeCards(backend.store.user(me))));
        d.addProperty("card_golds", c.free ? c.price : 0);
        d.addProperty("error", 0);
        return d;
    }

    /** Cancel (the caller) or reject (the callee) a call that still rings. */
    private synchronized Backend.Reply finish(Backend.Req req, String state, boolean byCaller) {
        CallRec c = calls.get(req.get("call_id", ""));
        if (c == null) return Backend.Reply.fail(400, "通话不存在");
        if (!req.userId().equals(byCaller ? c.from : c.to)) return Backend.Reply.fail(400, "不是你的通话");
        if (!"ringing".equals(c.state)) return Backend.Reply.fail(400, "通话已结束");
        c.state = state;
        c.endedAt = System.currentTimeMillis();
        if (c.free) backend.store.user(c.from).addProperty("free_call_cards", freeCards(backend.store.user(c.from)) + 1);
        return Backend.Reply.ok(requestCall(c, req.userId()));
    }

    /** CallEnd: ends the call; a connected call costs every started minute (a free card pays the first). */
    private synchronized Backend.Reply endCall(Backend.Req req) {
        CallRec c = find(req.get("call_id", ""));
        if (c == null) c = find(req.get("room_id", ""));
        if (c == null) return Backend.Reply.fail(400, "通话不存在");
        String me = req.userId();
        if (!me.equals(c.from) && !me.equals(c.to)) return Backend.Reply.fail(400, "不是你的通话");
        int spent = 0, earned = 0;
        if ("connected".equals(c.state)) {
            c.endedAt = System.currentTimeMillis();
            int minutes = Math.max(1, (int) ((c.endedAt - c.connectedAt + 59_999) / 60_000));
            int cost = Math.max(0, minutes - (c.free ? 1 : 0)) * c.price;
            spent = Math.min(cost, backend.store.coins(c.payer));
            if (spent > 0) backend.store.spend(c.payer, spent);
            if (spent > 0) backend.store.record(c.payer, 2, spent, "通话" + minutes + "分钟");
            earned = MoneyPart.earn(backend.store, backend.store.user(c.payer.equals(c.from) ? c.to : c.from), spent, "通话收入" + minutes + "分钟");
            c.state = "ended";
        } else if ("ringing".equals(c.state)) {
            c.state = me.equals(c.from) ? "canceled" : "rejected";
            c.endedAt = System.currentTimeMillis();
        }
        JsonObject other = backend.store.user(me.equals(c.from) ? c.to : c.from);
        JsonObject info = new JsonObject();
        info.addProperty("id", c.id);
        info.addProperty("user_id", other.get("id").getAsString());
        info.addProperty("name", other.get("nickname").getAsString());
        info.addProperty("icon", other.get("avatar").getAsString());
        info.addProperty("duration", c.connectedAt == 0 ? 0 : (int) ((c.endedAt - c.connectedAt) / 1000));
        info.addProperty("price", c.price);
        info.addProperty("expend_golds", me.equals(c.payer) ? spent : 0);
        info.addProperty("expend_cards", me.equals(c.payer) && c.free ? 1 : 0);
        info.addProperty("received_golds", me.equals(c.payer) ? 0 : earned);
        info.addProperty("call_income_golds", String.valueOf(me.equals(c.payer) ? 0 : earned));
        JsonObject d = new JsonObject();
        d.add("info", info);
        JsonArray labels = new JsonArray();
        for (String l : REPLY_LABELS) labels.add(l);
        d.add("reply_labels", labels);
        return Backend.Reply.ok(d);
    }

    private synchronized Backend.Reply callStatus(Backend.Req req) {
        String room = req.get("room_id", "");
        for (CallRec c : calls.values()) {
            if (room.equals(c.room) || room.equals(c.id)) {
                JsonObject d = new JsonObject();
                d.addProperty("call_id", c.id);
                d.addProperty("status", c.state);
                return Backend.Reply.ok(d);
            }
        }
        return Backend.Reply.fail(400, "通话不存在");
    }

    /** EvaluateCall: a party's rating of an ended call (level 1-5 and labels), once. */
    private synchronized Backend.Reply evaluate(Backend.Req req) {
        CallRec c = find(req.get("call_id", ""));
        if (c == null || !req.userId().equals(c.from) && !req.userId().equals(c.to)) return Backend.Reply.fail(400, "通话不存在");
        if (c.level != 0) return Backend.Reply.fail(400, "已评价");
        int level = req.getInt("level", 0);
        if (level < 1 || level > 5) return Backend.Reply.fail(400, "请选择评价");
        c.level = level;
        c.ratedBy = req.userId();
        c.labels = req.get("labels", "");
        JsonObject d = new JsonObject();
        d.addProperty("voucher_id", 0);
        return Backend.Reply.ok(d);
    }

    /** How many times the other party of a call rated the user well (4 or 5). */
    private int goodRatings(String userId) {
        int n = 0;
        for (CallRec c : calls.values()) {
            if (c.level >= 4 && (userId.equals(c.from) || userId.equals(c.to)) && !userId.equals(c.ratedBy)) n++;
        }
        return n;
    }

    int heartbeatsLeft(String userId) {
        return HEARTBEATS_A_DAY - heartbeatsUsed.getOrDefault(java.time.LocalDate.now() + userId, 0);
    }

    private synchronized Backend.Reply canFree(Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", req.get("server_id", ""));
        d.addProperty("can_free", freeCards(req.user) > 0 ? 1 : 0);
        d.addProperty("can_heartbeat", heartbeatsLeft(req.userId()) > 0 ? 1 : 0);
        d.addProperty("available_heartbeat_count", heartbeatsLeft(req.userId()));
        return Backend.Reply.ok(d);
    }

    private synchronized Backend.Reply heartbeatInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("available_count", heartbeatsLeft(req.userId()));
        d.addProperty("today_max_count", HEARTBEATS_A_DAY);
        d.addProperty("tomorrow_max_count", HEARTBEATS_A_DAY);
        d.addProperty("heartbeat_duration", HEARTBEAT_SECONDS);
        return Backend.Reply.ok(d);
    }

    /** CallMatch: users of the other gender not in a call; a heartbeat match uses one of the day's. */
    private synchronized Backend.Reply matchers(Backend.Req req, boolean heartbeat) {
        String me = req.userId();
        if (heartbeat) {
            if (heartbeatsLeft(me) <= 0) return Backend.Reply.fail(400, "今日心动次数已用完");
            heartbeatsUsed.merge(java.time.LocalDate.now() + me, 1, Integer::sum);
        }
        int type = req.getInt("type", 0) == 1 ? 1 : 0;
        int gender = req.user.get("gender").getAsInt();
        JsonArray list = new JsonArray();
        int cheapest = Integer.MAX_VALUE;
        for (JsonObject u : backend.store.users()) {
            String id = u.get("id").getAsString();
            if (id.equals(me) || u.get("gender").getAsInt() == 0 || u.get("gender").getAsInt() == gender || busy(id)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("user_id", id);
            list.add(m);
            cheapest = Math.min(cheapest, price(u, type));
        }
        JsonObject d = new JsonObject();
        d.addProperty("can_pay", list.size() > 0 && backend.store.coins(me) >= cheapest || freeCards(req.user) > 0 ? 1 : 0);
        d.addProperty("retrying", req.getInt("retrying", 0));
        d.add("list", list);
        return Backend.Reply.ok(d);
    }

    private boolean busy(String userId) {
        for (CallRec c : calls.values()) {
            if ((userId.equals(c.from) || userId.equals(c.to)) && ("ringing".equals(c.state) || "connected".equals(c.state))) return true;
        }
        return false;
    }
}
