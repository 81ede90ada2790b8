package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.prilalia.server.Backend.Access.PUBLIC;
import static com.prilalia.server.Backend.Access.USER;

/**
 * Messaging: the chat partner's card (chat/chat_info), leave to send a message, which charges the
 * sender the partner's message price (chat/request_send_message, 203 when the coins are short, error
 * 5313 while the operator bans the sender from messages),
 * the gift catalogue and gifts (chat/get_gifts, chat/send_gifts: coins off the sender, the gift
 * stored in {@link Store#gifts} for the receiver, who gets a charm notice), system notices ({@link Store#notice}, listed by
 * public/mine_notifications; the start data names their IM account, {@link #systemUsers}),
 * the customer-service account, its agent's sign-in (auth/long_kefu: its number and the SMS code sent to it)
 * and its auto replies (mine/my_kefu, mine/get_auto_replys: a welcome and two popular questions) and its page
 * (app/page/csc.html, whose 联系客服 opens the chat with it through the app's bridge, toCsc), the users of
 * the conversation list (chat/conversation_list), the intimacy with a partner (chat/intimacy_detail)
 * and the message tab's likes and intimacy rows (chat/chat_relationship_lists).
 * The messages themselves travel through the IM stand-in (io.rong.imlib.IMServer).
 */
final class ChatPart implements Part {
    /** goods_id, name, price in coins, vip_exclusive. */
    static final String[][] GIFTS = {{"g1", "玫瑰", "10", "0"}, {"g2", "爱心", "52", "0"}, {"g3", "跑车", "520", "0"}, {"g4", "皇冠", "1314", "1"}};
    /** How many of one gift can be given at once (the picker's four choices). */
    static final String[] GIFT_COUNTS = {"1", "10", "66", "99"};
    /** Coins a man pays for a message to a woman who set no price of her own. */
    static final int DEFAULT_MESSAGE_PRICE = 10;
    /** The mobile number the customer-service account is kept under. */
    static final String KEFU_MOBILE = "10000";

    private Backend backend;
    /** Per pair of users (ids joined by "-", smaller first): when they first wrote or gave, and the messages sent. */
    private final Map<String, Date> firstContact = new HashMap<>();
    private final Map<String, Integer> messages = new HashMap<>();

    private synchronized void contact(String a, String b, boolean message) {
        String pair = a.compareTo(b) < 0 ? a + "-" + b : b + "-" + a;
        firstContact.putIfAbsent(pair, new Date());
        if (message) messages.merge(pair, 1, Integer::sum);
    }

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v2_0_0/chat/chat_info", USER, this::chatInfo);
        backend.post("api/v2_0_0/chat/request_send_message", USER, this::requestSend);
        backend.post("api/v1_1/chat/get_gifts", USER, this::giftInfo);
        backend.post("api/v2_0_0/chat/send_gifts", USER, this::sendGifts);
        backend.post("api/v1_1/public/mine_notifications", USER, this::notifications);
        backend.post("api/v1_1/mine/my_kefu", USER, r -> Backend.Reply.ok(kefu()));
        backend.post("api/v1_1/mine/get_auto_replys", USER, r -> Backend.Reply.ok(autoReplies()));
        backend.post("api/v1_1/auth/long_kefu", PUBLIC, this::kefuLogin);
        backend.post("api/v1_1/chat/conversation_list", USER, this::conversationUsers);
        backend.post("api/v2_0_0/chat/intimacy_detail", USER, this::intimacy);
        backend.post("api/v2_0_0/chat/chat_relationship_lists", USER, this::relationships);
    }

    /** The profiles of the users of the caller's conversations (target_ids, comma-separated). */
    private Backend.Reply conversationUsers(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : req.get("target_ids", "").split(",")) {
            JsonObject u = backend.store.user(id.trim());
            if (u == null) continue;
            JsonObject c = new JsonObject();
            c.add("user_id", u.get("id"));
            for (String f : new String[]{"nickname", "avatar", "gender", "vip_level"}) c.add(f, u.get(f));
            c.addProperty("rong_user_status", 1);
            out.add(c);
        }
        return Backend.Reply.ok(out);
    }

    /**
     * The message tab's three rows: who likes the caller, whom the caller likes (from
     * {@link SocialPart}) and the users the caller exchanged gifts with, by their coins (most first).
     */
    private Backend.Reply relationships(Backend.Req req) {
        String me = req.userId();
        SocialPart social = null;
        for (Part p : Parts.ALL) if (p instanceof SocialPart) social = (SocialPart) p;
        JsonArray othersLike = new JsonArray(), likeOthers = new JsonArray(), intimacy = new JsonArray();
        for (String id : social.liked(me)) {
            JsonObject u = backend.store.user(id);
            if (u != null) likeOthers.add(card(u));
        }
        Map<String, Integer> value = new HashMap<>();
        for (JsonObject u : backend.store.users()) {
            String id = u.get("id").getAsString();
            if (!id.equals(me) && social.liked(id).contains(me)) othersLike.add(card(u));
        }
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                String from = g.get("from_user_id").getAsString(), to = g.get("to_user_id").getAsString();
                if (from.equals(me)) value.merge(to, g.get("amount").getAsInt(), Integer::sum);
                else if (to.equals(me)) value.merge(from, g.get("amount").getAsInt(), Integer::sum);
            }
        }
        value.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject u = backend.store.user(e.getKey());
            if (u == null) return;
            JsonObject c = card(u);
            c.addProperty("value", e.getValue());
            c.addProperty("level", 1);
            intimacy.add(c);
        });
        JsonObject d = new JsonObject();
        d.add("others_like_list", othersLike);
        d.add("like_others_list", likeOthers);
        d.add("intimacy_list", intimacy);
        return Backend.Reply.ok(d);
    }

    private static JsonObject card(JsonObject u) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"id", "nickname", "avatar", "gender"}) c.add(f, u.get(f));
        return c;
    }

    /** The intimacy between the caller and target_user_id: the coins of the gifts they sent each other. */
    private Backend.Reply intimacy(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        if (t == null) return Backend.Reply.fail(400, "用户不存在");
        String me = req.userId(), her = t.get("id").getAsString();
        int value = 0, gifts = 0;
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                String from = g.get("from_user_id").getAsString(), to = g.get("to_user_id").getAsString();
                if (from.equals(me) && to.equals(her) || from.equals(her) && to.equals(me)) {
                    value += g.get("amount").getAsInt();
                    gifts += g.get("goods_count").getAsInt();
                }
            }
        }
        boolean iAmMale = req.user.get("gender").getAsInt() == 1;
        JsonObject male = iAmMale ? req.user : t, female = iAmMale ? t : req.user;
        JsonObject d = new JsonObject();
        d.addProperty("value", String.valueOf(value));
        d.addProperty("level", value > 0 ? 1 : 0);
        d.addProperty("gifts_number", String.valueOf(gifts));
        d.add("male_id", male.get("id"));
        d.add("male_name", male.get("nickname"));
        d.add("female_user_id", female.get("id"));
        d.add("female_user_name", female.get("nickname"));
        d.add("sys_levels", new JsonArray());
        String pair = me.compareTo(her) < 0 ? me + "-" + her : her + "-" + me;
        Date first;
        synchronized (this) {
            first = firstContact.getOrDefault(pair, new Date());
            d.addProperty("messages_number", String.valueOf(messages.getOrDefault(pair, 0)));
        }
        // known since the first message or gift (today when none), counting that day as day one
        d.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(first));
        d.addProperty("days", String.valueOf((System.currentTimeMillis() - first.getTime()) / 86_400_000L + 1));
        return Backend.Reply.ok(d);
    }

    /** What one message from {@code from} to {@code to} costs. */
    static int messagePrice(JsonObject from, JsonObject to) {
        if (to.has("message_price")) return Integer.parseInt(to.get("message_price").getAsString());
        return from.get("gender").getAsInt() == 1 && to.get("gender").getAsInt() == 2 ? DEFAULT_MESSAGE_PRICE : 0;
    }

    private Backend.Reply chatInfo(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        if (t == null) return Backend.Reply.fail(400, "用户不存在");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "nickname", "gender", "vip_level"}) d.add(f, t.get(f));
        d.addProperty("message_price", String.valueOf(messagePrice(req.user, t)));
        d.addProperty("is_black", "0");
        d.addProperty("is_like", "0");
        d.addProperty("rong_status", "1");
        d.addProperty("mine_is_reply", 0);
        JsonArray avatars = new JsonArray();
        if (!t.get("avatar").getAsString().isEmpty()) {
            JsonObject a = new JsonObject();
            a.add("file_url", t.get("avatar"));
            avatars.add(a);
        }
        d.add("avatars", avatars);
        for (Part part : Parts.ALL) if (part instanceof CallsPart) ((CallsPart) part).callCard(d, req.user, t);
        return Backend.Reply.ok(d);
    }

    /** The sender pays the partner's price before the IM message goes out; 203 when short. */
    private Backend.Reply requestSend(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        if (t == null) return Backend.Reply.fail(400, "用户不存在");
        JsonObject ban = backend.store.ban(req.userId(), "block_message");
        if (ban != null) {
            // a sender banned from messages: error 5313 with the minutes left and the release time
            ban.addProperty("error", 5313);
            Backend.Reply r = Backend.Reply.fail(1, "你已被禁言");
            r.json.add("data", ban);
            return r;
        }
        int price = messagePrice(req.user, t);
        // a free-message card (the share reward's) pays for a paid message
        if (price > 0 && MoneyPart.useMessageCard(req.user)) price = 0;
        if (!backend.store.spend(req.userId(), price)) return Backend.Reply.fail(203, "金币不足");
        if (price > 0) backend.store.record(req.userId(), 2, price, "付费消息");
        contact(req.userId(), t.get("id").getAsString(), true);
        JsonObject d = new JsonObject();
        d.addProperty("golds", price);
        d.addProperty("error", 0);
        d.addProperty("type", req.getInt("type", 0));
        // the message's record: an image's or a voice message's coins travel in its expansion under this id
        JsonArray list = new JsonArray();
        list.add(req.getInt("msg_id", 0));
        d.add("list", list);
        d.addProperty("target_is_limit", 0);
        return Backend.Reply.ok(d);
    }

    private static JsonObject gift(String[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", g[0]);
        o.addProperty("name", g[1]);
        o.addProperty("price", Integer.parseInt(g[2]));
        o.addProperty("vip_exclusive", Integer.parseInt(g[3]));
        o.addProperty("img_url", "http://127.0.0.1:" + Backend.port() + "/app/img/gift_" + g[0] + ".png");
        return o;
    }

    private Backend.Reply giftInfo(Backend.Req req) {
        JsonArray gifts = new JsonArray();
        for (String[] g : GIFTS) gifts.add(gift(g));
        JsonObject d = new JsonObject();
        d.addProperty("balance", backend.store.coins(req.userId()));
        d.add("list", gifts);
        d.addProperty("total", gifts.size());
        JsonArray counts = new JsonArray();
        for (String c : GIFT_COUNTS) counts.add(c);
        d.add("gift_counts", counts);
        return Backend.Reply.ok(d);
    }

    private Backend.Reply sendGifts(Backend.Req req) {
        JsonObject t = backend.store.user(req.get("target_user_id", ""));
        String[] g = null;
        for (String[] x : GIFTS) if (x[0].equals(req.get("goods_id", ""))) g = x;
        int count = req.getInt("goods_count", 1);
        if (t == null || g == null || count < 1) return Backend.Reply.fail(400, "礼物不存在");
        if ("1".equals(g[3]) && req.user.get("vip_level").getAsInt() == 0) return Backend.Reply.fail(400, "会员专属礼物");
        int cost = Integer.parseInt(g[2]) * count;
        if (!backend.store.spend(req.userId(), cost)) return Backend.Reply.fail(203, "金币不足");
        JsonObject sent = gift(g);
        sent.addProperty("goods_count", count);
        sent.addProperty("desc", g[1] + "×" + count);
        sent.addProperty("amount", cost);
        sent.addProperty("from_user_id", req.userId());
        sent.addProperty("to_user_id", t.get("id").getAsString());
        sent.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        synchronized (backend.store) {
            backend.store.gifts.add(sent);
        }
        backend.store.record(req.userId(), 2, cost, "送出" + g[1] + "×" + count);
        MoneyPart.earn(backend.store, t, cost, "收到" + g[1] + "×" + count);
        contact(req.userId(), t.get("id").getAsString(), false);
        // gifts received are charm (the level page's charm_score), as much as they cost; the notice opens the receiver's level page (target_page 5: MyLevelActivity)
        synchronized (backend.store) {
            t.addProperty("charm_score", (t.has("charm_score") ? t.get("charm_score").getAsInt() : 0) + cost);
        }
        backend.store.notice(t.get("id").getAsString(), "魅力值提升", req.user.get("nickname").getAsString() + "送了你" + count + "个" + g[1] + "，魅力值+" + cost, 5);
        JsonObject d = new JsonObject();
        d.addProperty("id", g[0]);
        d.addProperty("key", g[0]);
        d.addProperty("name", req.user.get("nickname").getAsString());
        d.add("avatar", req.user.get("avatar"));
        d.addProperty("animation", "http://127.0.0.1:" + Backend.port() + "/app/anim/gift_" + g[0] + ".mp4");
        d.addProperty("quantity", count);
        d.addProperty("price", Integer.parseInt(g[2]));
        d.addProperty("coins", cost);
        return Backend.Reply.ok(d);
    }

    /** One page (page from 1, rows) of the caller's notices, newest first. */
    private Backend.Reply notifications(Backend.Req req) {
        List<JsonObject> all;
        synchronized (backend.store) {
            all = new ArrayList<>(backend.store.notices.getOrDefault(req.userId(), new ArrayList<>()));
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * rows; i >= 0 && out.size() < rows; i--) out.add(all.get(i));
        return Backend.Reply.page(out, all.size());
    }

    /** The system accounts of the start data (system_user): the notice account. */
    static JsonArray systemUsers(String base) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", Store.NOTICE_USER_ID);
        notice.addProperty("name", "系统消息");
        notice.addProperty("avatar", base + "resource/system/notice.png");
        notice.addProperty("type", "notice");
        JsonArray list = new JsonArray();
        list.add(notice);
        return list;
    }

    /** The customer-service accounts of the start data (kefus): the one account. */
    JsonArray kefus() {
        JsonArray list = new JsonArray();
        list.add(kefu());
        return list;
    }

    /** The customer-service account (made once, under its own number). */
    private JsonObject kefu() {
        JsonObject u = backend.store.userByMobile(KEFU_MOBILE);
        synchronized (backend.store) {
            if (u.get("nickname").getAsString().isEmpty()) {
                u.addProperty("nickname", "客服");
                u.addProperty("complete", 0);
                // the exclusive customer-service page (the mine tab's 帮助中心): its button opens the chat with this account
                backend.file("app/page/csc.html", "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>专属客服</title></head><body>"
                        + "<p>遇到问题？专属客服为你解答</p><button onclick=\"_dsbridge.call('toCsc','{id:" + u.get("id").getAsString()
                        + "}','')\">联系客服</button><script>if (window._dsbridge) _dsbridge.call(\"getTitle\", '{\"title\":\"专属客服\"}', \"\");</script></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        JsonObject d = new JsonObject();
        d.add("id", u.get("id"));
        d.add("nickname", u.get("nickname"));
        d.add("avatar", u.get("avatar"));
        return d;
    }

    /** An agent signs in as the customer-service account: its number (mobile) and the SMS code sent to it (password). */
    private Backend.Reply kefuLogin(Backend.Req req) {
        String mobile = req.get("mobile", "");
        if (!KEFU_MOBILE.equals(mobile)) return Backend.Reply.fail(400, "该号码不是客服账号");
        kefu();
        if (!backend.store.takeCode(mobile, req.get("password"))) return Backend.Reply.fail(400, "验证码错误");
        JsonObject u = backend.store.userByMobile(mobile);
        JsonObject d = u.deepCopy();
        d.remove("coins");
        d.remove("forbidden");
        d.addProperty("bearer_token", backend.store.newToken(u));
        io.rong.imlib.IMServer.getInstance().registerToken("rong_" + u.get("id").getAsString(), u.get("id").getAsString());
        d.addProperty("rong_token", "rong_" + u.get("id").getAsString());
        return Backend.Reply.ok(d);
    }

    private static JsonObject autoReplies() {
        JsonObject reply = new JsonObject();
        reply.addProperty("content", "您好，请问有什么可以帮您？");
        JsonArray replys = new JsonArray();
        replys.add(reply);
        JsonObject d = new JsonObject();
        d.add("replys", replys);
        JsonArray questions = new JsonArray();
        for (String[] qa : new String[][]{{"如何充值", "在我的页点金币，选择金额后支付即可。"}, {"如何提现", "在我的页点我的账户，绑定支付宝后申请提现。"}}) {
            JsonObject q = new JsonObject();
            q.addProperty("question", qa[0]);
            q.addProperty("reply", qa[1]);
            questions.add(q);
        }
        d.add("popular_questions", questions);
        return d;
    }
}
