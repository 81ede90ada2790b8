package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Main tabs and discovery: the main screen's reminders (remind/reminders), the day sign-in
 * (sign/list, sign/sign), free-call cards and vouchers, the video feed
 * (stream/streams, streams_near, streams_trial, user/streams, play_stream_with_during, share), likes
 * (trend/like_trend), recent callers of a post's author (artist/number_of_recent_contact), the user search (user/search_users) and the mine page's activity flag (account/is_activity).
 */
final class TabsPart implements Part {
    private Backend backend;
    /** Coins a day's sign-in gives. */
    static final int SIGN_REWARD = 10;
    /** Per user: the dates signed on. */
    private final Map<String, Set<LocalDate>> signed = new HashMap<>();
    /** Per trend id: who liked it. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** Per trend id and liker ("trend_user"): when the like was made. */
    private final Map<String, String> likedAt = new HashMap<>();

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_6/remind/reminders", USER, this::reminders);
        backend.post("api/v1_5/sign/list", USER, this::signList);
        backend.post("api/v1_5/sign/sign", USER, this::sign);
        backend.post("api/v1_1/call/free_call_property_info", USER, r -> Backend.Reply.ok(freeCards(r.user)));
        backend.post("api/v1_1_2/voucher/can_use_call_vouchers", USER, r -> Backend.Reply.ok(new JsonArray()));
        backend.post("api/v2_0_0/stream/streams", USER, r -> streams(r, true));
        backend.post("api/v2_0_0/stream/streams_near", USER, r -> streams(r, true));
        backend.post("api/v2_0_0/stream/streams_trial", USER, r -> streams(r, true));
        backend.post("api/v2_0_0/user/streams", USER, r -> streams(r, false));
        backend.post("api/v1_1/stream/play_stream_with_during", USER, this::played);
        backend.post("api/v2_0_0/stream/share", USER, r -> count(r, "shares_number"));
        backend.post("api/v2_0_0/trend/like_trend", USER, this::likeTrend);
        backend.post("api/v2_0_0/artist/number_of_recent_contact", USER, this::recentContacts);
        backend.post("api/v2_0_0/user/search_users", USER, this::searchUsers);
        backend.post("api/v1_6/account/is_activity", USER, r -> Backend.Reply.ok(isActivity()));
    }

    /**
     * A user without an avatar is asked for one (type 3); one with heartbeat matches left is offered a match (111);
     * a banned user is told (7, 8); a man is offered the day's picks (6); and the reminders the operator queued.
     */
    private Backend.Reply reminders(Backend.Req req) {
        JsonArray list = new JsonArray();
        if (req.user.get("avatar").getAsString().isEmpty()) {
            JsonObject remind = new JsonObject();
            remind.addProperty("type", 3);
            remind.addProperty("priority", 3);
            list.add(remind);
        }
        for (Part part : Parts.ALL) {
            // heartbeat matches left today: the match offer (type 111)
            if (part instanceof CallsPart && ((CallsPart) part).heartbeatsLeft(req.userId()) > 0) {
                JsonObject remind = new JsonObject();
                remind.addProperty("type", 111);
                remind.addProperty("priority", 2);
                list.add(remind);
            }
        }
        // a running ban (the operator's, Store.ban): 7 calls, 8 messages, with the minutes left and the release time
        String[] bans = {"block_call", "block_message"};
        for (int i = 0; i < bans.length; i++) {
            JsonObject ban = backend.store.ban(req.userId(), bans[i]);
            if (ban == null) continue;
            ban.addProperty("type", 7 + i);
            ban.addProperty("priority", 4);
            list.add(ban);
        }
        // the day's picks (type 6) for a man while women with a profile set up are there to pick from
        boolean picks = false;
        for (JsonObject u : backend.store.users()) picks |= u.get("gender").getAsInt() == 2 && u.get("complete").getAsInt() == 0;
        if (req.user.get("gender").getAsInt() == 1 && picks) list.add(remind(6, 1));
        synchronized (backend.store) {
            List<Integer> queued = backend.store.reminders.remove(req.userId());
            // the operator's pushes go before the server's own (priority 4, as a ban)
            if (queued != null) for (int type : queued) list.add(remind(type, 4));
        }
        return Backend.Reply.ok(list);
    }

    private static JsonObject remind(int type, int priority) {
        JsonObject remind = new JsonObject();
        remind.addProperty("type", type);
        remind.addProperty("priority", priority);
        return remind;
    }

    /**
     * Today's place (0-6) in the user's seven-day sign-in round: a round starts on the first day signed after
     * a day missed (a first sign-in is day 1) and goes on while the user signs day after day.
     */
    private int todayIndex(Set<LocalDate> days) {
        int run = 0;
        for (LocalDate d = LocalDate.now().minusDays(1); days.contains(d); d = d.minusDays(1)) run++;
        return run % 7;
    }

    private static JsonObject signItem(int index, int today, boolean signed) {
        JsonObject item = new JsonObject();
        item.addProperty("day", index + 1);
        item.addProperty("id", index + 1);
        item.addProperty("name", "第" + (index + 1) + "天");
        item.addProperty("description", "+" + SIGN_REWARD + "金币");
        item.addProperty("thumb", "sign/day" + (index + 1) + ".png");
        item.addProperty("today", index == today ? 1 : 0);
        item.addProperty("signed", signed ? 1 : 0);
        return item;
    }

    /** The seven days of the user's sign-in round: which is today and which are signed. */
    private Backend.Reply signList(Backend.Req req) {
        Set<LocalDate> days = signedDays(req.userId());
        int today = todayIndex(days);
        boolean signedToday = days.contains(LocalDate.now());
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) list.add(signItem(i, today, i < today || i == today && signedToday));
        return Backend.Reply.ok(list);
    }

    private Backend.Reply sign(Backend.Req req) {
        Set<LocalDate> days = signedDays(req.userId());
        int today = todayIndex(days);
        if (!days.add(LocalDate.now())) return Backend.Reply.fail(400, "今天已经签到过了");
        backend.store.add(req.userId(), SIGN_REWARD, Store.GIVEN);
        backend.store.record(req.userId(), 8, SIGN_REWARD, "签到奖励");
        return Backend.Reply.ok(signItem(today, today, true));
    }

    private synchronized Set<LocalDate> signedDays(String userId) {
        return signed.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** No recharge activity runs on this server. */
    private static JsonObject isActivity() {
        JsonObject d = new JsonObject();
        d.addProperty("is_activity", 0);
        return d;
    }

    /**
     * The user's free calls (FreeCardInfo, the tabs' offer on leaving): the free-call cards of 我的卡券 (MyCard type 1)
     * and the earliest day they run out; no call vouchers are handed out by this server.
     */
    private JsonObject freeCards(JsonObject user) {
        JsonObject d = new JsonObject();
        int count = 0;
        String end = null;
        synchronized (backend.store) {
            for (com.google.gson.JsonElement e : MoneyPart.vouchers(user)) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("type").getAsInt() != 1) continue;
                count += card.get("count").getAsInt();
                String time = card.get("expiration_time").getAsString();
                if (end == null || time.compareTo(end) < 0) end = time;
            }
        }
        d.addProperty("card_count", count);
        if (end != null) d.addProperty("card_expiration_time", end);
        d.addProperty("voucher_count", 0);
        return d;
    }

    /**
     * One page (page from 1, rows) of the posted trends, newest first, with the caller's like;
     * target_user_id keeps one user's, template_id (the talent filter) one talent's; the feed
     * (playing) lists only the streams that carry their media.
     */
    private Backend.Reply streams(Backend.Req req, boolean playing) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        String owner = req.get("target_user_id", "");
        String talent = req.get("template_id", "");
        List<JsonObject> all = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) {
                if (!owner.isEmpty() && !owner.equals(t.get("user_id").getAsString())) continue;
                if (playing && !(t.has("content") && t.get("content").isJsonArray() && t.getAsJsonArray("content").size() > 0)) continue;
                if (!talent.isEmpty() && !(t.has("talent_id") && talent.equals(t.get("talent_id").getAsString()))) continue;
                all.add(t);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * rows; i >= 0 && out.size() < rows; i--) {
            JsonObject t = all.get(i).deepCopy();
            t.addProperty("is_like", likers(t.get("trend_id").getAsString()).contains(req.userId()) ? 1 : 0);
            out.add(t);
        }
        return Backend.Reply.page(out, all.size());
    }

    /** A watched play of a trend (duration seconds): its play count goes up by one. */
    private Backend.Reply played(Backend.Req req) {
        return count(req, "plays_number");
    }

    /** One more play or share (key) of the trend trend_id. */
    private Backend.Reply count(Backend.Req req, String key) {
        String id = req.get("trend_id", "");
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) {
                if (!t.get("trend_id").getAsString().equals(id)) continue;
                int n = t.has(key) ? Integer.parseInt(t.get(key).getAsString()) : 0;
                t.addProperty(key, String.valueOf(n + 1));
                return Backend.Reply.ok(new JsonObject());
            }
        }
        return Backend.Reply.fail(400, "动态不存在");
    }

    /** Likes the trend, or takes the like back when the caller already likes it. */
    private Backend.Reply likeTrend(Backend.Req req) {
        String id = req.get("trend_id", "");
        JsonObject trend = null;
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) if (t.get("trend_id").getAsString().equals(id)) trend = t;
        }
        if (trend == null) return Backend.Reply.fail(400, "动态不存在");
        Set<String> who = likers(id);
        boolean liked;
        synchronized (who) {
            liked = who.add(req.userId()) || !who.remove(req.userId());
            trend.addProperty("likes_number", String.valueOf(who.size()));
        }
        if (liked) likedAt(id, req.userId(), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        JsonObject d = new JsonObject();
        d.addProperty("status", liked ? 1 : 0);
        return Backend.Reply.ok(d);
    }

    /** Generic "number": how many users had a call with the target in the last 7 days (the feed's hint on a page). */
    private Backend.Reply recentContacts(Backend.Req req) {
        String target = req.get("target_user_id", "");
        if (backend.store.user(target) == null) return Backend.Reply.fail(400, "用户不存在");
        CallsPart calls = null;
        for (Part p : Parts.ALL) if (p instanceof CallsPart) calls = (CallsPart) p;
        JsonObject d = new JsonObject();
        d.addProperty("number", calls.contactsSince(target, System.currentTimeMillis() - 7L * 24 * 3600 * 1000));
        return Backend.Reply.ok(d);
    }

    synchronized Set<String> likers(String trendId) {
        return likes.computeIfAbsent(trendId, k -> new HashSet<>());
    }

    private synchronized void likedAt(String trendId, String userId, String time) {
        likedAt.put(trendId + "_" + userId, time);
    }

    /** When the user liked the trend ("yyyy-MM-dd HH:mm:ss"), "" when unknown. */
    synchronized String likedAt(String trendId, String userId) {
        return likedAt.getOrDefault(trendId + "_" + userId, "");
    }

    /** Users whose nickname contains the text (not the caller), one page at a time. */
    private Backend.Reply searchUsers(Backend.Req req) {
        String text = req.get("nickname", "");
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : backend.store.users()) {
            String name = u.get("nickname").getAsString();
            if (text.isEmpty() || name.isEmpty() || !name.contains(text) || u.get("id").getAsString().equals(req.userId())) continue;
            JsonObject s = new JsonObject();
            s.addProperty("user_id", u.get("id").getAsInt());
            s.addProperty("nickname", name);
            s.add("avatar", u.get("avatar"));
            s.add("gender", u.get("gender"));
            s.addProperty("city", u.has("city") ? u.get("city").getAsString() : "");
            found.add(s);
        }
        int from = Math.min(found.size(), (page - 1) * rows);
        return Backend.Reply.page(found.subList(from, Math.min(found.size(), from + rows)), found.size());
    }
}
