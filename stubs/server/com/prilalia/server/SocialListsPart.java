package com.prilalia.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.prilalia.server.Backend.Access.USER;

/**
 * The social lists: voice notes ("thoughts": post, templates, list), mutual likes, chance
 * encounters and the daily picks, the intimacy list, the weekly guardians and the charm ranking.
 * Likes come from {@link SocialPart}; intimacy, guardians and charm are worked out from the gifts
 * sent ({@link Store#gifts}: a gift's coins are intimacy between the two, guard value of the
 * sender for the receiver that week, and charm score of the receiver). The fan circle: opened by
 * a user whose real name is verified, joined on a tier paid with coins.
 */
final class SocialListsPart implements Part {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** What one reads aloud for a voice note (thought/templates). */
    static final String[] THOUGHT_TEMPLATES = {"今天的心情像晴天一样", "想找一个人一起看日落", "最近在听的一首歌", "周末想去海边走走", "说说你的理想型"};
    /** The guard value a week that makes a sender a user's guardian. */
    static final int GUARD_VALUE = 100;
    /** The fan circle's tiers: id, name (the names the app looks for), price in coins, days (time_unit 3). */
    static final String[][] FAN_TIERS = {{"1", "铁粉", "30", "7"}, {"2", "银粉", "100", "30"}, {"3", "金粉", "300", "90"}};
    private Backend backend;
    /** Per user whose fan circle it is: member id to {tier id, last day, day joined}. */
    private final Map<String, Map<String, String[]>> members = new HashMap<>();
    /** The voice notes posted, oldest first. */
    final List<JsonObject> thoughts = new ArrayList<>();
    private int nextThoughtId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_2/thought/templates", USER, this::thoughtTemplates);
        backend.post("api/v1_2/thought/create", USER, this::createThought);
        backend.post("api/v1_2/thought/list", USER, this::thoughtList);
        backend.post("api/v1/msg/get_like_each_others", USER, this::mutualLikes);
        backend.post("api/v1_1/chat/meet_by_chance", USER, this::meetByChance);
        backend.post("api/v1_1_2/remind/today_recommendation_girls", USER, this::todayPicks);
        backend.post("api/v1_1/chat/intimacy_list", USER, this::intimacyList);
        backend.post("api/v1_1/guardian/this_week_guardian", USER, this::thisWeekGuardian);
        backend.post("api/v1_1/guardian/mine_week_contribution", USER, this::weekContribution);
        backend.post("api/v1_1/guardian/history_guardians", USER, this::historyGuardians);
        backend.post("api/v1_1/guardian/period_servers", USER, this::periodGuardians);
        backend.post("api/v1_1/guardian/my_waiting_servers", USER, r -> guarded(r, false));
        backend.post("api/v1_1/guardian/my_guardian_servers", USER, r -> guarded(r, true));
        backend.post("api/v1_1/guardian/guardian_income_ranking", USER, this::guardianRanking);
        backend.post("api/v1_1/charm/ranking_list", USER, this::charmRanking);
        backend.post("api/v2_0_0/follower/get_activate_follower_data", USER, r -> Backend.Reply.ok(fanCircle(r.user, r.userId())));
        backend.post("api/v2_0_0/follower/activate_follower", USER, this::activateFollower);
        backend.post("api/v2_0_0/follower/get_prepare_data", USER, this::prepareFollower);
        backend.post("api/v2_0_0/follower/add_follower", USER, this::addFollower);
        backend.post("api/v2_0_0/follower/follower_users", USER, r -> circle(r, true));
        backend.post("api/v2_0_0/follower/my_followers", USER, r -> circle(r, false));
    }

    private static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.add("user_id", u.get("id"));
        o.add("nickname", u.get("nickname"));
        o.add("avatar", u.get("avatar"));
        o.add("gender", u.get("gender"));
        o.addProperty("age", u.has("age") ? u.get("age").getAsString() : "");
        o.addProperty("city", u.has("city") ? u.get("city").getAsString() : "");
        o.addProperty("rong_status", "1");
        o.addProperty("video_status", "1");
        o.addProperty("voice_status", "1");
        return o;
    }

    private static Backend.Reply page(Backend.Req req, List<JsonObject> all, JsonObject extra) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        int from = Math.min(all.size(), (page - 1) * rows);
        Backend.Reply r = Backend.Reply.page(all.subList(from, Math.min(all.size(), from + rows)), all.size());
        if (extra != null) for (Map.Entry<String, com.google.gson.JsonElement> e : extra.entrySet()) r.json.getAsJsonObject("data").add(e.getKey(), e.getValue());
        return r;
    }

    /** The other users with a profile set up and of the other gender than the caller. */
    private List<JsonObject> others(Backend.Req req) {
        int mine = req.user.get("gender").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : backend.store.users()) {
            int g = u.get("gender").getAsInt();
            if (!u.get("id").getAsString().equals(req.userId()) && g != 0 && g != mine) out.add(u);
        }
        return out;
    }

    private Backend.Reply thoughtTemplates(Backend.Req req) {
        int count = Math.min(THOUGHT_TEMPLATES.length, Math.max(1, req.getInt("count", THOUGHT_TEMPLATES.length)));
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("content", THOUGHT_TEMPLATES[i]);
            t.addProperty("name", THOUGHT_TEMPLATES[i]);
            list.add(t);
        }
        return Backend.Reply.ok(list);
    }

    /** A voice note of the caller: its recording's url (attachment) and length in seconds (during). */
    private Backend.Reply createThought(Backend.Req req) {
        String url = req.get("attachment", "");
        int during = req.getInt("during", 0);
        if (url.isEmpty()) return Backend.Reply.fail(400, "请先录制语音");
        if (during < 1) return Backend.Reply.fail(400, "录音时间太短");
        JsonObject t = new JsonObject();
        synchronized (this) {
            t.addProperty("id", String.valueOf(nextThoughtId++));
            t.addProperty("type", req.get("type", "1"));
            t.addProperty("content", url);
            t.addProperty("during", String.valueOf(during));
            t.add("user_id", req.user.get("id"));
            t.add("user_nickname", req.user.get("nickname"));
            t.add("user_avatar", req.user.get("avatar"));
            t.add("user_gender", req.user.get("gender"));
            t.addProperty("user_age", req.user.has("age") ? req.user.get("age").getAsString() : "");
            t.addProperty("city", req.user.has("city") ? req.user.get("city").getAsString() : "");
            t.addProperty("user_rong_status", "1");
            t.addProperty("voice_status", "1");
            t.addProperty("video_status", "1");
            t.addProperty("created_at", LocalDateTime.now().format(TIME));
            thoughts.add(t);
        }
        return Backend.Reply.ok(t);
    }

    /** The voice notes of users of the other gender, newest first. */
    private Backend.Reply thoughtList(Backend.Req req) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject u : others(req)) ids.add(u.get("id").getAsString());
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            for (int i = thoughts.size() - 1; i >= 0; i--) {
                if (ids.contains(thoughts.get(i).get("user_id").getAsString())) out.add(thoughts.get(i).deepCopy());
            }
        }
        return page(req, out, null);
    }

    /** The caller's running membership of owner's fan circle, {tier id, last day, day joined}, or null (the profile's fan section). */
    synchronized String[] membership(String owner, String member) {
        String[] m = members.getOrDefault(owner, new HashMap<>()).get(member);
        return m != null && !LocalDate.parse(m[1]).isBefore(LocalDate.now()) ? m : null;
    }

    /** How many have joined owner's fan circle. */
    synchronized int memberCount(String owner) {
        return members.getOrDefault(owner, new HashMap<>()).size();
    }

    /** How many fan circles member has joined. */
    synchronized int joinedCount(String member) {
        int n = 0;
        for (Map<String, String[]> c : members.values()) if (c.containsKey(member)) n++;
        return n;
    }

    static SocialListsPart find() {
        for (Part p : Parts.ALL) if (p instanceof SocialListsPart) return (SocialListsPart) p;
        throw new IllegalStateException("no SocialListsPart");
    }

    private SocialPart social() {
        for (Part p : Parts.ALL) if (p instanceof SocialPart) return (SocialPart) p;
        throw new IllegalStateException("no SocialPart");
    }

    /** The users the caller likes who like the caller too. */
    private Backend.Reply mutualLikes(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : social().liked(req.userId())) {
            JsonObject u = backend.store.user(id);
            if (u != null && social().liked(id).contains(req.userId())) out.add(person(u));
        }
        return page(req, out, null);
    }

    /** Users of the other gender the caller has not met by chance yet this day, a few at a time. */
    private Backend.Reply meetByChance(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : others(req)) {
            JsonObject m = person(u);
            m.addProperty("distance", "");
            m.addProperty("last_call_time", "");
            out.add(m);
        }
        return Backend.Reply.page(out.subList(0, Math.min(out.size(), 6)), out.size());
    }

    /** Today's picks for a man: the women with a profile set up (none for a woman), with the greetings he has left today. */
    private Backend.Reply todayPicks(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        if (req.user.get("gender").getAsInt() == 1) {
            for (JsonObject u : others(req)) {
                JsonObject f = person(u);
                f.addProperty("recommended", 1);
                f.addProperty("sel", true);
                f.addProperty("description", u.has("description") ? u.get("description").getAsString() : "");
                f.add("vip_level", u.get("vip_level"));
                out.add(f);
            }
        }
        // TotalData: the picks and the greetings left today (how many the dialog lets the man greet)
        JsonObject left = new JsonObject();
        for (Part p : Parts.ALL) if (p instanceof AppPart) left.addProperty("remaining_count", ((AppPart) p).hellosLeft(req.userId()));
        return page(req, out, left);
    }

    /** The gifts sent from {@code from} (null: anyone) to {@code to} (null: anyone) since {@code since} (null: ever). */
    private List<JsonObject> gifts(String from, String to, LocalDate since) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                if (from != null && !from.equals(g.get("from_user_id").getAsString())) continue;
                if (to != null && !to.equals(g.get("to_user_id").getAsString())) continue;
                if (since != null && LocalDate.parse(g.get("time").getAsString().substring(0, 10)).isBefore(since)) continue;
                out.add(g);
            }
        }
        return out;
    }

    private static LocalDate weekStart() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    /** Coins per sender (type "from") or per receiver (type "to") of the gifts, most first. */
    private static Map<String, Integer> sum(List<JsonObject> gifts, String by) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject g : gifts) m.merge(g.get(by + "_user_id").getAsString(), g.get("amount").getAsInt(), Integer::sum);
        List<Map.Entry<String, Integer>> es = new ArrayList<>(m.entrySet());
        es.sort((a, b) -> b.getValue() - a.getValue());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : es) out.put(e.getKey(), e.getValue());
        return out;
    }

    /** The users the caller exchanged gifts with, by the coins of those gifts (most first). */
    private Backend.Reply intimacyList(Backend.Req req) {
        Map<String, Integer> value = new HashMap<>();
        String me = req.userId();
        for (JsonObject g : gifts(null, null, null)) {
            String from = g.get("from_user_id").getAsString(), to = g.get("to_user_id").getAsString();
            if (from.equals(me)) value.merge(to, g.get("amount").getAsInt(), Integer::sum);
            else if (to.equals(me)) value.merge(from, g.get("amount").getAsInt(), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        value.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject u = backend.store.user(e.getKey());
            if (u == null) return;
            JsonObject o = person(u);
            o.addProperty("value", e.getValue());
            o.addProperty("level", 1);
            o.addProperty("level_name", "相识");
            o.addProperty("label", "");
            o.addProperty("distance", 0);
            out.add(o);
        });
        return page(req, out, null);
    }

    /** The caller's guardian this week (type 0) or last week (type 1): the top sender, with at least {@link #GUARD_VALUE} coins. */
    private Backend.Reply thisWeekGuardian(Backend.Req req) {
        LocalDate start = weekStart().minusWeeks("1".equals(req.get("type")) ? 1 : 0);
        List<JsonObject> week = new ArrayList<>();
        for (JsonObject g : gifts(null, req.userId(), start)) {
            if (LocalDate.parse(g.get("time").getAsString().substring(0, 10)).isBefore(start.plusWeeks(1))) week.add(g);
        }
        for (Map.Entry<String, Integer> e : sum(week, "from").entrySet()) {
            if (e.getValue() < GUARD_VALUE) break;
            JsonObject u = backend.store.user(e.getKey());
            JsonObject d = new JsonObject();
            d.add("id", u.get("id"));
            d.add("nickname", u.get("nickname"));
            d.add("avatar", u.get("avatar"));
            d.addProperty("rong_status", "1");
            d.addProperty("voice_s", "1");
            d.addProperty("video_s", "1");
            return Backend.Reply.ok(d);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    private JsonObject guardRow(String id, int value, int best, int index) {
        JsonObject o = person(backend.store.user(id));
        o.addProperty("guardian_value", value);
        o.addProperty("need_guardian_value", Math.max(0, Math.max(GUARD_VALUE, best + 1) - value));
        o.addProperty("is_guardian", value >= GUARD_VALUE && value == best ? 1 : 0);
        o.addProperty("index", index);
        return o;
    }

    /** This week's senders to target_user_id (the caller when none), with their guard value; mine_* is the caller's own. */
    private Backend.Reply weekContribution(Backend.Req req) {
        String target = req.get("target_user_id", req.userId());
        if (backend.store.user(target) == null) return Backend.Reply.fail(400, "用户不存在");
        Map<String, Integer> by = sum(gifts(null, target, weekStart()), "from");
        int best = by.values().stream().findFirst().orElse(0);
        List<JsonObject> out = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, Integer> e : by.entrySet()) out.add(guardRow(e.getKey(), e.getValue(), best, i++));
        JsonObject extra = new JsonObject();
        int mine = by.getOrDefault(req.userId(), 0);
        extra.addProperty("guardian_value", mine);
        extra.add("avatar", req.user.get("avatar"));
        extra.add("nickname", req.user.get("nickname"));
        return page(req, out, extra);
    }

    /** The guardian board: the senders by the coins of their gifts this week (type 0), ever (1) or last week (2); the caller's own figures beside. */
    private Backend.Reply periodGuardians(Backend.Req req) {
        String type = req.get("type", "0");
        LocalDate start = "1".equals(type) ? null : weekStart().minusWeeks("2".equals(type) ? 1 : 0);
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject g : gifts(null, null, start)) {
            if (start == null || LocalDate.parse(g.get("time").getAsString().substring(0, 10)).isBefore(start.plusWeeks(1))) in.add(g);
        }
        Map<String, Integer> by = sum(in, "from");
        int best = by.values().stream().findFirst().orElse(0);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : by.entrySet()) out.add(guardRow(e.getKey(), e.getValue(), best, out.size() + 1));
        List<String> ids = new ArrayList<>(by.keySet());
        JsonObject extra = new JsonObject();
        extra.add("avatar", req.user.get("avatar"));
        extra.add("nickname", req.user.get("nickname"));
        extra.addProperty("ranking", ids.indexOf(req.userId()) + 1);
        extra.addProperty("guardian_value", by.getOrDefault(req.userId(), 0));
        extra.addProperty("mine_in_rank", by.containsKey(req.userId()) ? 1 : 0);
        return page(req, out, extra);
    }

    /**
     * The guardians by the guard value of the weeks they guarded (coins), this week (type 0) or in
     * all weeks (1), with the users they guarded (server_count); the caller's own figures beside.
     */
    private Backend.Reply guardianRanking(Backend.Req req) {
        Map<String, Integer> coins = new HashMap<>();
        Map<String, Set<String>> guarded = new HashMap<>();
        List<JsonObject> all = gifts(null, null, "1".equals(req.get("type")) ? null : weekStart());
        LocalDate week = weekStart();
        for (int n = 0; n < 52 && !all.isEmpty(); n++, week = week.minusWeeks(1)) {
            Map<String, List<JsonObject>> byTo = new HashMap<>();
            for (JsonObject g : all) {
                LocalDate d = LocalDate.parse(g.get("time").getAsString().substring(0, 10));
                if (!d.isBefore(week) && d.isBefore(week.plusWeeks(1))) byTo.computeIfAbsent(g.get("to_user_id").getAsString(), k -> new ArrayList<>()).add(g);
            }
            for (Map.Entry<String, List<JsonObject>> to : byTo.entrySet()) {
                for (Map.Entry<String, Integer> e : sum(to.getValue(), "from").entrySet()) {
                    if (e.getValue() < GUARD_VALUE) break;
                    coins.merge(e.getKey(), e.getValue(), Integer::sum);
                    guarded.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>()).add(to.getKey());
                    break;
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(coins.keySet());
        ids.sort((a, b) -> coins.get(b) - coins.get(a));
        for (String id : ids) {
            JsonObject u = backend.store.user(id);
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("coins", String.valueOf(coins.get(id)));
            o.addProperty("server_count", String.valueOf(guarded.get(id).size()));
            out.add(o);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("coins", String.valueOf(coins.getOrDefault(req.userId(), 0)));
        extra.addProperty("ranking", String.valueOf(ids.indexOf(req.userId()) + 1));
        extra.addProperty("mine_in_rank", coins.containsKey(req.userId()) ? 1 : 0);
        return page(req, out, extra);
    }

    /** Who guarded the caller in the weeks before this one, latest first. */
    private Backend.Reply historyGuardians(Backend.Req req) {
        List<JsonObject> all = gifts(null, req.userId(), null);
        List<JsonObject> out = new ArrayList<>();
        LocalDate week = weekStart().minusWeeks(1);
        for (int n = 0; n < 52 && !all.isEmpty(); n++, week = week.minusWeeks(1)) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject g : all) {
                LocalDate d = LocalDate.parse(g.get("time").getAsString().substring(0, 10));
                if (!d.isBefore(week) && d.isBefore(week.plusWeeks(1))) in.add(g);
            }
            Map<String, Integer> by = sum(in, "from");
            for (Map.Entry<String, Integer> e : by.entrySet()) {
                if (e.getValue() >= GUARD_VALUE) out.add(guardRow(e.getKey(), e.getValue(), e.getValue(), out.size() + 1));
                break;
            }
        }
        return page(req, out, null);
    }

    /**
     * The users the caller sends to this week: those the caller guards (guarding true, type 0 this
     * week, 1 last week) or those still to reach (guarding false), with the value still needed.
     */
    private Backend.Reply guarded(Backend.Req req, boolean guarding) {
        LocalDate start = weekStart().minusWeeks(guarding && "1".equals(req.get("type")) ? 1 : 0);
        List<JsonObject> out = new ArrayList<>();
        for (String to : sum(gifts(req.userId(), null, start), "to").keySet()) {
            Map<String, Integer> by = sum(gifts(null, to, start), "from");
            int best = by.values().stream().findFirst().orElse(0);
            JsonObject row = guardRow(to, by.getOrDefault(req.userId(), 0), best, out.size() + 1);
            JsonObject me = guardRow(req.userId(), by.getOrDefault(req.userId(), 0), best, 0);
            row.add("guardian_value", me.get("guardian_value"));
            row.add("need_guardian_value", me.get("need_guardian_value"));
            row.add("is_guardian", me.get("is_guardian"));
            row.addProperty("is_free", 0);
            if ((me.get("is_guardian").getAsInt() == 1) == guarding) out.add(row);
        }
        return page(req, out, null);
    }

    /** Charm scores (coins of the gifts received) this week (type 0) or ever (type 1), highest first; mine_* the caller's. */
    private Backend.Reply charmRanking(Backend.Req req) {
        Map<String, Integer> by = sum(gifts(null, null, "1".equals(req.get("type")) ? null : weekStart()), "to");
        List<JsonObject> out = new ArrayList<>();
        int rank = 0, i = 1, prev = 0;
        for (Map.Entry<String, Integer> e : by.entrySet()) {
            JsonObject u = backend.store.user(e.getKey());
            JsonObject o = new JsonObject();
            o.add("nickname", u.get("nickname"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("score", e.getValue());
            o.addProperty("index", i);
            if (e.getKey().equals(req.userId())) rank = i;
            out.add(o);
            i++;
        }
        int mine = by.getOrDefault(req.userId(), 0);
        for (int v : by.values()) if (v > mine) prev = v;
        JsonObject extra = new JsonObject();
        extra.addProperty("mine_score", mine);
        extra.addProperty("mine_in_rank", rank > 0 ? 1 : 0);
        extra.addProperty("mine_rank", rank);
        extra.addProperty("mine_distance", prev > mine ? prev - mine : 0);
        return page(req, out, extra);
    }

    /** FanUserData: the fan circle of owner, its tiers as the caller (viewer) sees them. */
    private synchronized JsonObject fanCircle(JsonObject owner, String viewer) {
        JsonObject d = new JsonObject();
        String id = owner.get("id").getAsString();
        d.addProperty("user_id", Integer.parseInt(id));
        d.add("user_nickname", owner.get("nickname"));
        d.add("user_avatar", owner.get("avatar"));
        d.addProperty("user_auth_real_name", owner.get("real_name_auth").getAsInt());
        d.addProperty("is_activate_follower", owner.has("is_activate_follower") ? owner.get("is_activate_follower").getAsInt() : 0);
        d.addProperty("is_fulfill_requirement", owner.get("real_name_auth").getAsInt() == 1 ? 1 : 0);
        Map<String, String[]> in = members.getOrDefault(id, new HashMap<>());
        d.addProperty("notice", in.size() + "人已加入Ta的粉丝圈");
        StringBuilder income = new StringBuilder("粉丝加入你的粉丝圈所付的金币计入你的收益：");
        for (String[] t : FAN_TIERS) income.append(t[1]).append(t[2]).append("金币/").append(t[3]).append("天；");
        income.setCharAt(income.length() - 1, '。');
        d.addProperty("income_statement", income.toString());
        d.addProperty("trend_count", 0);
        com.google.gson.JsonArray tiers = new com.google.gson.JsonArray();
        String[] mine = in.get(viewer);
        boolean active = mine != null && !LocalDate.parse(mine[1]).isBefore(LocalDate.now());
        for (String[] t : FAN_TIERS) {
            JsonObject f = new JsonObject();
            f.addProperty("id", Integer.parseInt(t[0]));
            f.addProperty("follower_name", t[1]);
            f.addProperty("display_price", Integer.parseInt(t[2]));
            f.addProperty("display_price_desc", t[2] + "金币/" + t[3] + "天");
            f.addProperty("effective_time", Integer.parseInt(t[3]));
            f.addProperty("time_unit", 3);
            f.addProperty("enabled_status", 1);
            f.addProperty("active_status", active && mine[0].equals(t[0]) ? 1 : 0);
            f.addProperty("expiration_desc", active && mine[0].equals(t[0]) ? mine[1] + "到期" : "");
            f.addProperty("privilege_url", "");
            JsonObject p = new JsonObject();
            p.addProperty("follower_product_id", Integer.parseInt(t[0]));
            p.addProperty("price", t[2]);
            p.addProperty("product_name", t[3] + "天");
            p.addProperty("time_unit", 3);
            p.addProperty("effective_time", Integer.parseInt(t[3]));
            com.google.gson.JsonArray products = new com.google.gson.JsonArray();
            products.add(p);
            f.add("products", products);
            tiers.add(f);
        }
        d.add("followers", tiers);
        return d;
    }

    /** Opens the caller's fan circle; only a user whose real name is verified may. */
    private Backend.Reply activateFollower(Backend.Req req) {
        if (req.user.get("real_name_auth").getAsInt() != 1) return Backend.Reply.fail(400, "请先完成实名认证");
        req.user.addProperty("is_activate_follower", 1);
        req.user.addProperty("display_price_desc", FAN_TIERS[0][2] + "金币/" + FAN_TIERS[0][3] + "天");
        JsonObject d = new JsonObject();
        d.addProperty("check_status", 1);
        d.addProperty("price", FAN_TIERS[0][2]);
        d.addProperty("wechat_id", req.user.has("wechat_id") ? req.user.get("wechat_id").getAsString() : "");
        return Backend.Reply.ok(d);
    }

    private Backend.Reply prepareFollower(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        if (t == null) return Backend.Reply.fail(400, "用户不存在");
        return Backend.Reply.ok(fanCircle(t, req.userId()));
    }

    /** Joins target_user_id's fan circle on a tier, paid with coins (the owner's income, as a gift's): code 203 when they are short. */
    private Backend.Reply addFollower(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        if (t == null) return Backend.Reply.fail(400, "用户不存在");
        if (t.get("id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "不能加入自己的粉丝圈");
        if (!t.has("is_activate_follower") || t.get("is_activate_follower").getAsInt() != 1) return Backend.Reply.fail(400, "Ta还没有开通粉丝圈");
        String[] tier = null;
        for (String[] x : FAN_TIERS) if (x[0].equals(req.get("follower_product_id", ""))) tier = x;
        if (tier == null) return Backend.Reply.fail(400, "请选择粉丝等级");
        if (!backend.store.spend(req.userId(), Integer.parseInt(tier[2]))) return Backend.Reply.fail(203, "金币不足");
        MoneyPart.earn(backend.store, t, Integer.parseInt(tier[2]), "粉丝圈收入" + tier[1]);
        String until = LocalDate.now().plusDays(Integer.parseInt(tier[3])).toString();
        synchronized (this) {
            members.computeIfAbsent(t.get("id").getAsString(), k -> new LinkedHashMap<>()).put(req.userId(), new String[]{tier[0], until, LocalDate.now().toString()});
        }
        JsonObject d = new JsonObject();
        d.addProperty("active_period", tier[3] + "天");
        d.addProperty("expiration_desc", until + "到期");
        d.addProperty("top_reply_count", 3);
        return Backend.Reply.ok(d);
    }

    /** MyFollow rows: the members of the caller's fan circle (mine true), or the circles the caller joined. */
    private Backend.Reply circle(Backend.Req req, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Map<String, String[]>> c : members.entrySet()) {
                for (Map.Entry<String, String[]> m : c.getValue().entrySet()) {
                    String owner = c.getKey(), member = m.getKey();
                    if (!(mine ? owner : member).equals(req.userId())) continue;
                    JsonObject u = backend.store.user(mine ? member : owner);
                    JsonObject o = new JsonObject();
                    o.add("user_id", u.get("id"));
                    o.add("avatar", u.get("avatar"));
                    o.add("nickname", u.get("nickname"));
                    o.add("gender", u.get("gender"));
                    o.addProperty("age", u.has("age") ? u.get("age").getAsString() : "");
                    o.addProperty("city", u.has("city") ? u.get("city").getAsString() : "");
                    o.addProperty("created_time_desc", m.getValue()[2] + "开通");
                    o.addProperty("follower_name", FAN_TIERS[Integer.parseInt(m.getValue()[0]) - 1][1]);
                    o.addProperty("expiration_time_desc", m.getValue()[1] + "到期");
                    out.add(o);
                }
            }
        }
        return page(req, out, null);
    }
}
