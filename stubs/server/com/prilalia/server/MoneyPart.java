package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Coins, wallet, VIP, diamonds and withdrawals: the recharge catalogue and orders
 * (account/get_recharge_products_with_activity, request_recharge_with_activity), the wallet
 * (account/info: the balance by source, get_user_gold_coins, account/details), VIP and diamond products and orders
 * (mine/get_vip_products, request_vip, get_diamond_info with the rights' list, request_diamond), Alipay binding and
 * withdrawals (account/bind_alipay, request_withdraw), received gifts, props and vouchers; the
 * recharge packs (remind/remind_property_bag, bought with extend_type 1); the charm level and the
 * contact limit it allows (artist/attract_info, set_limit_customer_level).
 * Every order starts unpaid; only {@link Store#markPaid} (a test's own call) pays it.
 */
final class MoneyPart implements Part {
    /** product_id, coins, price in yuan. */
    static final String[][] PRODUCTS = {{"c60", "60", "6"}, {"c300", "300", "30"}, {"c980", "980", "98"}, {"c2980", "2980", "298"}};
    /** The recharge packs (extend_type 1): product_id, coins, price in yuan; offered to a man short of coins who never paid. */
    static final String[][] PACKS = {{"1", "80", "6"}, {"2", "360", "30"}, {"3", "1100", "98"}};
    /** product_id, months, price in yuan. */
    static final String[][] VIP_PRODUCTS = {{"v1", "1", "30"}, {"v3", "3", "78"}, {"v12", "12", "258"}};
    static final String DIAMOND_PRICE = "198";
    /** The diamond rights paid from the balance: the price at the recharge rate (10 coins a yuan). */
    static final int DIAMOND_COINS = 1980;
    /** The diamond rights (星钻权益) the page lists: title, description. */
    static final String[][] DIAMOND_RIGHTS = {{"星钻标识", "昵称旁点亮星钻标识"}, {"视频畅看", "畅看平台全部视频"}, {"优先推荐", "资料优先推荐给异性"}};
    /** Charm levels: level, name, score from, coins a minute, income rate. */
    static final String[][] CHARM_LEVELS = {{"1", "新星", "0", "30", "0.5"}, {"2", "人气", "500", "50", "0.55"}, {"3", "明星", "2000", "80", "0.6"},
            {"4", "巨星", "5000", "120", "0.65"}, {"5", "女神", "10000", "200", "0.7"}};
    /** Service (attitude) levels: name, score from, income rate; a score under the first has no level. */
    static final String[][] ATTITUDE_LEVELS = {{"D", "60", "0.5"}, {"C", "70", "0.55"}, {"B", "80", "0.6"}, {"A", "90", "0.65"}, {"S", "95", "0.7"}};
    /** The highest user level a woman may require of who contacts her: her charm level, at most this. */
    static final int MAX_LIMIT_LEVEL = 3;
    /** Coins a user needs at least to ask for a withdrawal. */
    static final int MIN_WITHDRAW = 100;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_6/account/get_recharge_products_with_activity", USER, this::products);
        backend.post("api/v1_6/account/request_recharge_with_activity", USER, this::recharge);
        backend.post("api/v1_5_1/remind/remind_property_bag", USER, this::packs);
        backend.post("api/v1_1/account/info", USER, this::accountInfo);
        backend.post("api/v1_1/account/bind_alipay", USER, this::bindAlipay);
        backend.post("api/v1_1/account/request_withdraw", USER, this::withdraw);
        backend.post("api/v1/account/get_user_gold_coins", USER, this::goldRecords);
        backend.post("api/v2_0_0/account/details", USER, this::goldRecords);
        backend.post("api/v1_1/mine/get_vip_products", USER, this::vipProducts);
        backend.post("api/v1_1/mine/request_vip", USER, this::requestVip);
        backend.post("api/v2_0_0/mine/get_diamond_info", USER, this::diamondInfo);
        backend.post("api/v2_0_0/mine/request_diamond", USER, this::requestDiamond);
        backend.post("api/v1_1/mine/gifts", USER, r -> Backend.Reply.ok("1".equals(r.get("type", "0")) ? gifts("from_user_id", r.userId()) : gifts(r.userId())));
        backend.post("api/v1_1/user/received_gifts", USER, r -> Backend.Reply.ok(gifts(r.get("target_user_id", r.userId()))));
        backend.post("api/v1_1/mine/gifts_details", USER, this::giftDetails);
        backend.post("api/v1_5/property/user_properties", USER, r -> Backend.Reply.ok(properties(r.user)));
        backend.post("api/v1_5/property/use_property", USER, this::useProperty);
        backend.post("api/v1_1/mine/vouchers", USER, r -> Backend.Reply.ok(vouchers(r.user)));
        backend.post("api/v1_4/share/share_reward", USER, this::shareReward);
        backend.post("api/v2_0_0/artist/attract_info", USER, this::attractInfo);
        backend.post("api/v2_0_0/artist/attitude_info", USER, this::attitudeInfo);
        backend.post("api/v2_0_0/artist/set_limit_customer_level", USER, this::setLimitLevel);
        backend.post("api/v1_1/charm/mine_charm_info", USER, this::mineCharmInfo);
        backend.post("api/v1_1/charm/charm_rule_description", USER, r -> Backend.Reply.ok(charmRules()));
    }

    /** The user's prop bag (properties: id, quantity, is_used, expiration_time, template). */
    private static JsonArray properties(JsonObject user) {
        if (!user.has("properties")) user.add("properties", new JsonArray());
        return user.getAsJsonArray("properties");
    }

    /** The props the operator gives: template type, name, description. */
    static final String[][] PROPS = {{"1", "免费通话卡", "免费通话1分钟"}, {"4", "附近加成卡", "附近的人中排名靠前"}, {"7", "推荐卡", "首页推荐曝光"}};
    /** Free-message cards (MyCard type 0, one message each) the first share of the app gives. */
    static final int SHARE_CARDS = 3;

    /** The operator gives a user quantity props of a template type (PROPS): they join the bag, in one row per type. */
    static void giveProperty(JsonObject user, int type, int quantity) {
        for (String[] t : PROPS) {
            if (Integer.parseInt(t[0]) != type) continue;
            for (com.google.gson.JsonElement e : properties(user)) {
                JsonObject p = e.getAsJsonObject();
                if (p.getAsJsonObject("template").get("type").getAsInt() != type) continue;
                p.addProperty("quantity", p.get("quantity").getAsInt() + quantity);
                return;
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", "p" + user.get("id").getAsString() + "_" + type);
            p.addProperty("quantity", quantity);
            p.addProperty("is_used", 0);
            p.addProperty("expiration_time", java.time.LocalDate.now().plusDays(30).toString());
            JsonObject template = new JsonObject();
            template.addProperty("type", type);
            template.addProperty("name", t[1]);
            template.addProperty("avatar", "http://127.0.0.1:" + Backend.port() + "/app/img/prop_" + type + ".png");
            template.addProperty("description", t[2]);
            p.add("template", template);
            properties(user).add(p);
            return;
        }
        throw new IllegalArgumentException("no prop of type " + type);
    }

    /** The cards (MyCard): type, name, description, days valid; type 0 pays a message (the share reward's), type 1 a call's minute. */
    static final String[][] CARDS = {{"0", "免费消息卡", "私信免费发送1条", "7"}, {"1", "免费通话卡", "免费通话1分钟", "7"}};

    /** Adds count cards of a type to the user's cards (one row per type and day they run out), valid CARDS' days from now; returns the row. */
    static JsonObject giveCard(JsonObject user, int type, int count) {
        String[] t = CARDS[type];
        String expires = java.time.LocalDate.now().plusDays(Integer.parseInt(t[3])) + " 23:59:59";
        if (!user.has("vouchers")) user.add("vouchers", new JsonArray());
        for (com.google.gson.JsonElement e : user.getAsJsonArray("vouchers")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("type").getAsInt() != type || !card.get("expiration_time").getAsString().equals(expires)) continue;
            card.addProperty("count", card.get("count").getAsInt() + count);
            return card;
        }
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("name", t[1]);
        card.addProperty("description", t[2]);
        card.addProperty("unit", type == 0 ? "条" : "分钟");
        card.addProperty("expiration_time", expires);
        card.addProperty("deduction_number", 1);
        card.addProperty("count", count);
        user.getAsJsonArray("vouchers").add(card);
        return card;
    }

    /** The user's cards (MyCard) that have some left. */
    static JsonArray vouchers(JsonObject user) {
        JsonArray out = new JsonArray();
        if (user.has("vouchers")) for (com.google.gson.JsonElement e : user.getAsJsonArray("vouchers")) if (e.getAsJsonObject().get("count").getAsInt() > 0) out.add(e);
        return out;
    }

    /** A paid message's card: takes one free-message card (type 0) of the sender's, if one is left. */
    static boolean useMessageCard(JsonObject user) {
        for (com.google.gson.JsonElement e : vouchers(user)) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("type").getAsInt() != 0) continue;
            card.addProperty("count", card.get("count").getAsInt() - 1);
            return true;
        }
        return false;
    }

    /** The reward for sharing the app, once a user: SHARE_CARDS free-message cards, listed one by one (ListTotalResult). */
    private Backend.Reply shareReward(Backend.Req req) {
        List<JsonObject> won = new ArrayList<>();
        synchronized (backend.store) {
            if (req.user.has("share_rewarded")) return Backend.Reply.fail(400, "已领取过分享奖励");
            req.user.addProperty("share_rewarded", 1);
            JsonObject card = giveCard(req.user, 0, SHARE_CARDS).deepCopy();
            card.addProperty("count", 1);
            for (int i = 0; i < SHARE_CARDS; i++) won.add(card);
        }
        // the notice links to the cards page (target_page 4: MyCardActivity)
        backend.store.notice(req.userId(), "分享奖励", "获得" + SHARE_CARDS + "张免费消息卡", 4);
        return Backend.Reply.page(won, won.size());
    }

    /** Uses quantity of a prop the caller holds; more than is left is refused. */
    private Backend.Reply useProperty(Backend.Req req) {
        int quantity = req.getInt("quantity", 1);
        synchronized (backend.store) {
            for (com.google.gson.JsonElement e : properties(req.user)) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("id").getAsString().equals(req.get("property_id", ""))) continue;
                int left = p.get("quantity").getAsInt();
                if (left < quantity) break;
                p.addProperty("quantity", left - quantity);
                p.addProperty("is_used", 1);
                return Backend.Reply.ok(new JsonObject());
            }
        }
        return Backend.Reply.fail(400, "道具不足");
    }

    private static int score(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    /** The highest charm level the user's charm score reaches (charm_score; none yet: no level). */
    private static String[] charmLevel(JsonObject user) {
        if (!user.has("charm_score")) return null;
        String[] found = null;
        for (String[] l : CHARM_LEVELS) if (score(user, "charm_score") >= Integer.parseInt(l[2])) found = l;
        return found;
    }

    /**
     * A woman's earnings from what a man paid her (a gift, a call): her share at her charm level's income rate
     * (no level yet: the first level's) goes on her balance, the withdrawable one, and into her records; a man earns
     * nothing. Returns the coins earned.
     */
    static int earn(Store store, JsonObject receiver, int paid, String subject) {
        if (paid <= 0 || receiver.get("gender").getAsInt() != 2) return 0;
        String[] l = charmLevel(receiver);
        int share = (int) (paid * Float.parseFloat((l == null ? CHARM_LEVELS[0] : l)[4]));
        String id = receiver.get("id").getAsString();
        store.earn(id, share);
        store.record(id, 3, share, subject);
        return share;
    }

    private static JsonObject charmLevelJson(String[] l) {
        JsonObject t = new JsonObject();
        t.addProperty("level", Integer.parseInt(l[0]));
        t.addProperty("name", l[1]);
        t.addProperty("description", "魅力值" + l[2] + "以上");
        t.addProperty("income_rate", Float.parseFloat(l[4]));
        t.addProperty("price_desc", l[3] + "金币/分钟");
        t.addProperty("max_price", l[3]);
        return t;
    }

    private static void who(JsonObject d, JsonObject user) {
        d.addProperty("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        d.addProperty("nickname", user.has("nickname") ? user.get("nickname").getAsString() : "");
    }

    /** CharmInfo: the caller's charm level and the price per minute it allows. */
    private Backend.Reply attractInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        who(d, req.user);
        d.addProperty("description", "魅力值越高，通话价格上限越高");
        String[] l = charmLevel(req.user);
        if (l != null) {
            JsonObject info = new JsonObject();
            info.addProperty("level", Integer.parseInt(l[0]));
            info.addProperty("name", l[1]);
            info.addProperty("score", String.valueOf(score(req.user, "charm_score")));
            info.addProperty("price", Integer.parseInt(l[3]));
            info.addProperty("income_rate", Float.parseFloat(l[4]));
            info.addProperty("max_limit_level", Math.min(Integer.parseInt(l[0]), MAX_LIMIT_LEVEL));
            info.addProperty("limit_level", req.user.has("limit_level") ? req.user.get("limit_level").getAsInt() : 0);
            d.add("level_info", info);
        }
        return Backend.Reply.ok(d);
    }

    /** 魅力等级限制: the lowest user level that may contact her, up to what her charm level allows (max_limit_level). */
    private Backend.Reply setLimitLevel(Backend.Req req) {
        String[] l = charmLevel(req.user);
        int level = req.getInt("limit_level", 0);
        if (l == null || level < 1 || level > Math.min(Integer.parseInt(l[0]), MAX_LIMIT_LEVEL)) return Backend.Reply.fail(400, "等级不可选");
        req.user.addProperty("limit_level", level);
        return Backend.Reply.ok(new JsonObject());
    }

    /** AttitudeInfo: the caller's service level from attitude_score, and the rule table. */
    private Backend.Reply attitudeInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        who(d, req.user);
        d.addProperty("description", "服务分由通话评价计算");
        JsonArray rule = new JsonArray();
        String[] found = null;
        int s = score(req.user, "attitude_score");
        for (int i = 0; i < ATTITUDE_LEVELS.length; i++) {
            String[] l = ATTITUDE_LEVELS[i];
            if (s >= Integer.parseInt(l[1])) found = l;
            JsonObject r = new JsonObject();
            r.addProperty("level", i + 1);
            r.addProperty("name", l[0]);
            r.addProperty("min_score", l[1]);
            r.addProperty("max_score", i + 1 < ATTITUDE_LEVELS.length ? ATTITUDE_LEVELS[i + 1][1] : "100");
            r.addProperty("income_rate", Float.parseFloat(l[2]));
            rule.add(r);
        }
        if (found != null) {
            JsonObject info = new JsonObject();
            info.addProperty("name", found[0]);
            info.addProperty("score", String.valueOf(s));
            info.addProperty("income_rate", Float.parseFloat(found[2]));
            info.addProperty("like_count", score(req.user, "like_count"));
            d.add("level_info", info);
        }
        d.add("rule", rule);
        return Backend.Reply.ok(d);
    }

    /** MyCharmInfo: score, level and rank among the users by charm score. */
    private Backend.Reply mineCharmInfo(Backend.Req req) {
        int mine = score(req.user, "charm_score");
        int rank = 1;
        for (JsonObject u : backend.store.users()) if (score(u, "charm_score") > mine) rank++;
        JsonObject d = new JsonObject();
        who(d, req.user);
        String[] l = charmLevel(req.user);
        d.addProperty("mine_score", String.valueOf(mine));
        d.addProperty("mine_rank", String.valueOf(rank));
        d.addProperty("mine_level", l == null ? "0" : l[0]);
        d.add("template", charmLevelJson(l == null ? CHARM_LEVELS[0] : l));
        return Backend.Reply.ok(d);
    }

    private static JsonArray lines(String... lines) {
        JsonArray a = new JsonArray();
        for (String l : lines) a.add(l);
        return a;
    }

    private static JsonObject charmRules() {
        JsonObject d = new JsonObject();
        JsonArray levels = new JsonArray();
        for (String[] l : CHARM_LEVELS) levels.add(charmLevelJson(l));
        d.add("charm_levels", levels);
        d.addProperty("charm_rule_at", "每周一更新");
        JsonObject add = new JsonObject();
        add.addProperty("call_one_minute", "1");
        add.addProperty("call_reply_good", "5");
        add.addProperty("invite_user", "10");
        d.add("charm_add_rule", add);
        JsonObject sub = new JsonObject();
        sub.addProperty("not_answer_call", "2");
        sub.addProperty("reject_call", "5");
        sub.addProperty("call_reply_bad", "5");
        d.add("charm_sub_rule", sub);
        d.add("charm_add_description", lines("通话每满1分钟魅力值+1", "收到好评魅力值+5", "邀请好友注册魅力值+10"));
        d.add("charm_sub_description", lines("未接听来电魅力值-2", "拒接来电魅力值-5", "收到差评魅力值-5"));
        d.add("charm_upgrade_description", lines("每周一按上周魅力值计算等级", "魅力值达到下一等级即升级"));
        d.add("charm_downgrade_description", lines("上周魅力值低于当前等级要求时降一级"));
        d.add("charm_income_rule", lines("等级越高，通话收益比例越高"));
        return d;
    }

    /** ChargeGold: the catalogue and the caller's balance. */
    private Backend.Reply products(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (String[] p : PRODUCTS) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", p[0]);
            item.addProperty("gold_coin_amount", Integer.parseInt(p[1]));
            item.addProperty("product_price", Integer.parseInt(p[2]));
            item.addProperty("product_price_desc", p[2]);
            item.addProperty("is_first", 0);
            item.addProperty("is_present", 0);
            item.addProperty("present_amount", 0);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("gold_coin_balance", String.valueOf(backend.store.coins(req.userId())));
        d.addProperty("total", list.size());
        return Backend.Reply.ok(d);
    }

    /**
     * ChargePack list (remind/remind_property_bag): the packs, for a man who has never paid an order and
     * whom the server refused for short coins (a 203 answer) while his coins don't pay a minute of the cheapest call; else none.
     */
    Backend.Reply packs(Backend.Req req) {
        JsonArray list = new JsonArray();
        boolean paid = backend.store.orders(req.userId()).stream().anyMatch(o -> o.paid);
        if (req.user.get("gender").getAsInt() == 1 && !paid && req.user.has("coins_short") && backend.store.coins(req.userId()) < CallsPart.VOICE_PRICE) {
            for (String[] p : PACKS) {
                JsonObject pack = new JsonObject();
                pack.addProperty("product_id", Integer.parseInt(p[0]));
                JsonObject product = new JsonObject();
                product.addProperty("price", Integer.parseInt(p[2]) * 100);
                pack.add("product", product);
                String img = "http://127.0.0.1:" + Backend.port() + "/app/img/pack_" + p[0];
                for (int i = 1; i <= 4; i++) pack.addProperty("image" + i, img + "_" + i + ".png");
                pack.addProperty("active", 1);
                list.add(pack);
            }
        }
        return Backend.Reply.ok(list);
    }

    private Backend.Reply recharge(Backend.Req req) {
        String id = req.get("product_id", "");
        for (String[][] list : "1".equals(req.get("extend_type")) ? new String[][][]{PRODUCTS, PACKS} : new String[][][]{PRODUCTS}) {
            for (String[] p : list) {
                if (p[0].equals(id)) return Backend.Reply.ok(orderInfo(backend.store.createOrder(req.userId(), Integer.parseInt(p[1]), p[2]), req));
            }
        }
        return Backend.Reply.fail(400, "商品不存在");
    }

    /** PayOrderInfo: the order id (Alipay's order string) and WeChat's fields for it. */
    private static JsonObject orderInfo(Store.Order o, Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.id);
        d.addProperty("appId", "YOUR_WECHAT_APP_ID");
        d.addProperty("partnerid", "0");
        d.addProperty("prepayid", o.id);
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("nonceStr", o.id);
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", req.get("pay_type", ""));
        return d;
    }

    private Backend.Reply accountInfo(Backend.Req req) {
        JsonObject u = req.user;
        int coins = backend.store.coins(req.userId()), earned = backend.store.income(req.userId());
        String income = String.valueOf(earned);
        JsonObject d = new JsonObject();
        d.addProperty("mine_balance", String.valueOf(coins));
        int given = backend.store.part(req.userId(), Store.GIVEN), exchanged = backend.store.part(req.userId(), Store.EXCHANGED);
        d.addProperty("recharge_balance", String.valueOf(coins - earned - given - exchanged));
        d.addProperty("complimentary_balance", String.valueOf(given));
        d.addProperty("exchange_balance", String.valueOf(exchanged));
        d.addProperty("income_balance", income);
        d.addProperty("withdraw_money", income);
        d.addProperty("withdrawable_money_desc", income);
        d.addProperty("min_withdraw_amount", MIN_WITHDRAW);
        d.addProperty("unsettled_amount", 0);
        d.addProperty("alipay_account", u.has("alipay_account") ? u.get("alipay_account").getAsString() : "");
        d.addProperty("alipay_real_name", u.has("alipay_real_name") ? u.get("alipay_real_name").getAsString() : "");
        d.add("withdraw_info", new JsonArray());
        return Backend.Reply.ok(d);
    }

    private Backend.Reply bindAlipay(Backend.Req req) {
        String account = req.get("alipay_account", "").trim();
        String name = req.get("alipay_real_name", "").trim();
        if (account.isEmpty() || name.isEmpty()) return Backend.Reply.fail(400, "请填写支付宝账号和姓名");
        synchronized (backend.store) {
            req.user.addProperty("alipay_account", account);
            req.user.addProperty("alipay_real_name", name);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** Takes the amount off the earned balance to the bound Alipay account; more than was earned is refused. */
    private Backend.Reply withdraw(Backend.Req req) {
        int amount;
        try {
            amount = Integer.parseInt(req.get("withdraw_amount", "").trim());
        } catch (NumberFormatException e) {
            return Backend.Reply.fail(400, "请输入提现金额");
        }
        if (!req.user.has("alipay_account")) return Backend.Reply.fail(400, "请先绑定支付宝");
        if (amount < MIN_WITHDRAW) return Backend.Reply.fail(400, "最低提现" + MIN_WITHDRAW);
        synchronized (backend.store) {
            int income = backend.store.income(req.userId());
            if (amount > income) return Backend.Reply.fail(400, "可提现余额不足");
            backend.store.earn(req.userId(), -amount);
        }
        backend.store.record(req.userId(), 4, amount, "提现到支付宝");
        return Backend.Reply.ok(new JsonObject());
    }

    /** Whether a record's type puts coins on the balance (recharge, earned, exchanged, given) rather than taking them off. */
    private static boolean credit(int type) {
        return type != 2 && type != 4;
    }

    /**
     * The caller's coin records (Store.records), newest first, one page at a time: account/details
     * (AccountRecord) keeps those of the asked type in the asked year and month; get_user_gold_coins
     * (GoldRecord) lists them all.
     */
    private Backend.Reply goldRecords(Backend.Req req) {
        boolean details = req.path.endsWith("account/details");
        String month = String.format(Locale.ROOT, "%04d-%02d", req.getInt("year", 0), req.getInt("month", 0));
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.store) {
            for (int i = backend.store.records.size() - 1; i >= 0; i--) {
                JsonObject rec = backend.store.records.get(i);
                int type = rec.get("type").getAsInt();
                String time = rec.get("time").getAsString();
                if (!rec.get("user_id").getAsString().equals(req.userId())) continue;
                if (details && (type != req.getInt("type", 0) || !time.startsWith(month))) continue;
                int coins = rec.get("coins").getAsInt();
                String signed = (credit(type) ? "+" : "-") + coins;
                JsonObject r = new JsonObject();
                r.add("id", rec.get("id"));
                r.add("subject", rec.get("subject"));
                r.addProperty("time", time);
                r.addProperty("golds_desc", signed);
                r.addProperty("golds", credit(type) ? coins : -coins);
                if (type == 4) r.addProperty("withdraw_status", "1");
                r.add("balance_title", rec.get("subject"));
                r.addProperty("balance_type", credit(type) ? "0" : "1");
                r.addProperty("created_at", time);
                r.addProperty("gold_coin_desc", signed + "金币");
                r.addProperty(credit(type) ? "income" : "expense", String.valueOf(coins));
                out.add(r);
            }
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        int from = Math.min(out.size(), (page - 1) * rows);
        return Backend.Reply.page(out.subList(from, Math.min(out.size(), from + rows)), out.size());
    }

    private Backend.Reply vipProducts(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (String[] p : VIP_PRODUCTS) {
            JsonObject t = new JsonObject();
            t.addProperty("id", p[0]);
            t.addProperty("effective_time", p[1]);
            t.addProperty("price_desc", p[2]);
            t.addProperty("tag_price", String.valueOf(Integer.parseInt(VIP_PRODUCTS[0][2]) * Integer.parseInt(p[1])));
            t.addProperty("tip", Integer.parseInt(p[2]) / Integer.parseInt(p[1]) + "元/月");
            t.addProperty("show_discount", 0);
            list.add(t);
        }
        JsonObject d = new JsonObject();
        d.addProperty("vip_level", req.user.get("vip_level").getAsInt());
        d.addProperty("vip_expiration_time", req.user.has("vip_expiration_time") ? req.user.get("vip_expiration_time").getAsString() : "");
        JsonArray powers = new JsonArray();
        for (String[] w : new String[][]{{"专属标识", "昵称旁显示会员标识"}, {"通话折扣", "视频通话享会员价"}, {"查看访客", "查看谁看过我"}}) {
            JsonObject power = new JsonObject();
            power.addProperty("icon", "");
            power.addProperty("title", w[0]);
            power.addProperty("content", w[1]);
            powers.add(power);
        }
        d.add("vip_info", powers);
        d.add("list", list);
        return Backend.Reply.ok(d);
    }

    /** A VIP order: paid, it makes the user VIP (level 1) for its months. */
    private Backend.Reply requestVip(Backend.Req req) {
        String id = req.get("product_id", "");
        for (String[] p : VIP_PRODUCTS) {
            if (!p[0].equals(id)) continue;
            Store.Order o = backend.store.createOrder(req.userId(), 0, p[2]);
            JsonObject user = req.user;
            int months = Integer.parseInt(p[1]);
            o.onPaid = () -> {
                user.addProperty("vip_level", 1);
                user.addProperty("vip_expiration_time", java.time.LocalDate.now().plusMonths(months).toString());
            };
            return Backend.Reply.ok(orderInfo(o, req));
        }
        return Backend.Reply.fail(400, "商品不存在");
    }

    private Backend.Reply diamondInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        int auth = req.user.has("auth_xz") ? req.user.get("auth_xz").getAsInt() : 0;
        d.addProperty("auth_diamond", auth);
        d.addProperty("auth_diamond_desc", "星钻权益");
        d.addProperty("price", DIAMOND_PRICE);
        d.addProperty("expiration_desc", auth == 1 ? "已开通" : "");
        JsonArray rights = new JsonArray();
        for (int i = 0; i < DIAMOND_RIGHTS.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("icon_url", "http://127.0.0.1:" + Backend.port() + "/app/img/xz_right_" + (i + 1) + ".png");
            r.addProperty("privilege_title", DIAMOND_RIGHTS[i][0]);
            r.addProperty("privilege_desc", DIAMOND_RIGHTS[i][1]);
            rights.add(r);
        }
        d.add("diamond_privileges", rights);
        return Backend.Reply.ok(d);
    }

    /**
     * A diamond order: paid, it gives the diamond rights (auth_xz). Pay type 7 pays from the coin
     * balance at once (DIAMOND_COINS, 203 when short).
     */
    private Backend.Reply requestDiamond(Backend.Req req) {
        if ("7".equals(req.get("pay_type", ""))) {
            if (!backend.store.spend(req.userId(), DIAMOND_COINS)) return Backend.Reply.fail(203, "金币不足");
            backend.store.record(req.userId(), 2, DIAMOND_COINS, "星钻权益");
            req.user.addProperty("auth_xz", 1);
            return Backend.Reply.ok(new JsonObject());
        }
        Store.Order o = backend.store.createOrder(req.userId(), 0, DIAMOND_PRICE);
        JsonObject user = req.user;
        o.onPaid = () -> user.addProperty("auth_xz", 1);
        return Backend.Reply.ok(orderInfo(o, req));
    }

    /** 礼物明细: the gifts the caller received (type 0) or sent (type 1) in the year and month asked. */
    private Backend.Reply giftDetails(Backend.Req req) {
        String month = String.format(Locale.ROOT, "%04d-%02d", req.getInt("year", 0), req.getInt("month", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : gifts("1".equals(req.get("type")) ? "from_user_id" : "to_user_id", req.userId())) {
            if (g.get("time").getAsString().startsWith(month)) out.add(g);
        }
        return Backend.Reply.page(out, out.size());
    }

    /** The gifts a user received, as the chat part stores them in {@link Store#gifts}. */
    private List<JsonObject> gifts(String userId) {
        return gifts("to_user_id", userId);
    }

    /** The gifts whose field (to_user_id: received, from_user_id: sent) is the user. */
    private List<JsonObject> gifts(String field, String userId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                if (g.has(field) && g.get(field).getAsString().equals(userId)) out.add(g);
            }
        }
        return out;
    }
}
