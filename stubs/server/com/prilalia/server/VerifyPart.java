package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.prilalia.server.Backend.Access.PUBLIC;
import static com.prilalia.server.Backend.Access.USER;

/**
 * Invites, talents and auth: coupon (invite) codes (mine/coupons, create_coupon, exchange_coupon:
 * redeeming another user's unused code makes the redeemer that user's invitee and pays the owner
 * {@link #INVITE_REWARD} fen of invite money; use_coupon, the entry paywall's, also gives the
 * diamond rights), the invite account, invitees, rewards, rankings,
 * invite withdrawals (refused above the invite balance or below the minimum) and the exchange of
 * invite money for coins; cities and careers; talent templates, applications (apply, list by user,
 * active switch, delete) and their service orders (order_service, services); the photo auth
 * (artist/apply_artist), the auth state (mine/get_auth_info) and the questionnaire's
 * service-provider auth (auth/complete_server_auth).
 */
final class VerifyPart implements Part {
    /** Fen of invite money the owner of a redeemed code receives. */
    static final int INVITE_REWARD = 500;
    /** Yuan an invite withdrawal needs at least. */
    static final int MIN_INVITE_WITHDRAW = 10;
    /** Coins one yuan of invite money buys. */
    static final int COINS_PER_YUAN = 10;
    /** id, name, need_videos, need_images, need_voices, duration options. */
    static final String[][] TEMPLATES = {
            {"1", "唱歌", "0", "0", "1", "15,30,60"},
            {"2", "游戏陪玩", "0", "1", "0", "30,60,120"},
            {"3", "舞蹈", "1", "0", "0", "15,30"},
    };

    /** public/init's talent_intro (达人介绍及其福利, the photo auth's intro): the talents a 达人 offers, from TEMPLATES. */
    static String talentIntro() {
        StringBuilder names = new StringBuilder();
        for (String[] t : TEMPLATES) names.append(names.length() == 0 ? "" : "、").append(t[1]);
        return "颜值认证需先完成实名认证，审核通过后成为达人：可申请才艺认证（" + names + "），开通付费才艺服务，接单获得收益。";
    }

    /** Trades: id, name, then the jobs' id and name pairs. */
    static final String[][] CAREERS = {
            {"1", "IT互联网", "101", "程序员", "102", "产品经理"}, {"2", "教育", "201", "教师"},
            {"3", "自由职业", "301", "自由职业"}};

    /** The jobs of all trades, the choices of the profile's career. */
    static JsonArray careerNames() {
        JsonArray names = new JsonArray();
        for (String[] trade : CAREERS) {
            for (int i = 3; i < trade.length; i += 2) names.add(trade[i]);
        }
        return names;
    }

    /**
     * The invite page (WebInit's web_share): its buttons call the app's bridge (DWebView's
     * _dsbridge), toInvite for the share sheet and myInvite for the invite earnings.
     */
    static final String INVITE_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body>"
            + "<p>好友兑换你的邀请码后，你可获得" + INVITE_REWARD / 100 + "元奖励</p>"
            + "<button onclick=\"_dsbridge.call('toInvite','{}','')\">邀请好友</button>"
            + "<button onclick=\"_dsbridge.call('myInvite','{}','')\">我的邀请</button>"
            + "</body></html>";

    private Backend backend;
    /** Coupon objects (MyInviteCode plus owner_id and used_by). */
    private final List<JsonObject> coupons = new ArrayList<>();
    /** Invitee records (InviteItem): inviter_id, invitee_id, the rewards in fen, register_at; listed with the invitee's current invitee_name. */
    private final List<JsonObject> invitees = new ArrayList<>();
    /** Invite withdrawals: user_id plus InviteWithDraw's fields. */
    private final List<JsonObject> withdraws = new ArrayList<>();
    /** Talent service orders: TalentOrder's fields plus buyer_id and seller_id. */
    private final List<JsonObject> orders = new ArrayList<>();
    /** Talent applications, as TalentRecode's JSON. */
    private final List<JsonObject> talents = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.file("app/page/invite.html", "text/html;charset=UTF-8", INVITE_PAGE.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        backend.post("api/v2_0_0/mine/coupons", USER, this::coupons);
        backend.post("api/v2_0_0/mine/create_coupon", USER, this::createCoupon);
        backend.post("api/v2_0_0/mine/exchange_coupon", USER, this::exchangeCoupon);
        backend.post("api/v2_0_0/mine/use_coupon", USER, this::useCoupon);
        backend.post("api/v1_1/invite/mine_account_info", USER, r -> Backend.Reply.ok(inviteAccount(r.user)));
        backend.post("api/v1_1/invite/mine_invitees", USER, r -> page(r, invitees(r)));
        backend.post("api/v1_1/invite/mine_received_rewards", USER, r -> page(r, invitees(r)));
        backend.post("api/v1_1/invite/received_rewards_detail", USER, this::rewardsDetail);
        backend.post("api/v1_1/invite/request_withdraw", USER, this::withdraw);
        backend.post("api/v1_1/invite/withdraws", USER, this::withdraws);
        backend.post("api/v1_1/invite/request_exchange", USER, this::exchange);
        backend.post("api/v1_1/invite/people_ranking", USER, r -> page(r, ranking(false)));
        backend.post("api/v1_1/invite/rewards_ranking", USER, r -> page(r, ranking(true)));
        backend.post("api/v1_1/invite/mine_people_info", USER, r -> Backend.Reply.ok(rankInfo(r.userId(), false)));
        backend.post("api/v1_1/invite/mine_rewards_info", USER, r -> Backend.Reply.ok(rankInfo(r.userId(), true)));
        backend.post("api/v1_1/public/get_cities", PUBLIC, r -> places(new String[][]{
                {"110000", "北京", "110100", "北京市"}, {"310000", "上海", "310100", "上海市"},
                {"440000", "广东", "440100", "广州市", "440300", "深圳市"}}, "code", "name"));
        backend.post("api/v1/auth/get_careers", PUBLIC, r -> places(CAREERS, "id", "career_name"));
        backend.post("api/v2_0_0/talent/templates", USER, r -> Backend.Reply.ok(templates()));
        backend.post("api/v2_0_0/talent/apply_talent", USER, this::applyTalent);
        backend.post("api/v2_0_0/talent/talents_by_user", USER,
                r -> Backend.Reply.ok(talents(r.get("target_user_id", r.userId()), "1".equals(r.get("contain_inactive")))));
        backend.post("api/v2_0_0/talent/applications", USER, r -> Backend.Reply.ok(talents(r.userId(), true)));
        backend.post("api/v2_0_0/talent/set_talent_active", USER, this::setActive);
        backend.post("api/v2_0_0/talent/del_talent", USER, this::deleteTalent);
        backend.post("api/v2_0_0/talent/order_service", USER, this::orderService);
        backend.post("api/v2_0_0/talent/services", USER, this::services);
        backend.post("api/v1_1/mine/my_data", USER, this::myData);
        backend.post("api/v1_1/auth/init_real_name", USER, this::initRealName);
        backend.post("api/v1_1/auth/get_real_name_result", USER, this::realNameResult);
        backend.post("api/v2_0_0/mine/get_auth_info", USER, this::authInfo);
        backend.post("api/v1_1/auth/complete_server_auth", USER, this::completeServerAuth);
        backend.post("api/v2_0_0/artist/apply_artist", USER, this::applyArtist);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static int inviteBalance(JsonObject user) {
        return user.has("invite_balance") ? user.get("invite_balance").getAsInt() : 0;
    }

    private static Backend.Reply page(Backend.Req req, List<JsonObject> all) {
        int rows = Math.max(1, req.getInt("rows", 20));
        int from = Math.max(0, req.getInt("page", 1) - 1) * rows;
        return Backend.Reply.page(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())), all.size());
    }

    /** MyInviteInfo: the caller's coupon codes, and the official WeChat account's QR picture. */
    private Backend.Reply coupons(Backend.Req req) {
        JsonArray list = new JsonArray();
        synchronized (backend.store) {
            for (JsonObject c : coupons) {
                if (c.get("owner_id").getAsString().equals(req.userId())) list.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("activity_status", 1);
        d.addProperty("coupon_intro", "好友兑换你的邀请码后，你可获得" + INVITE_REWARD / 100 + "元奖励");
        d.addProperty("expire_intro", "还没有邀请码，点此邀请好友");
        d.addProperty("expire_time_desc", "");
        d.addProperty("coupon_channel", "扫码关注官方微信，领取更多邀请码");
        d.addProperty("wechat_qrcode", "http://127.0.0.1:" + Backend.port() + "/app/img/wechat_qrcode.png");
        d.add("coupon_list", list);
        return Backend.Reply.ok(d);
    }

    private Backend.Reply createCoupon(Backend.Req req) {
        synchronized (backend.store) {
            JsonObject c = new JsonObject();
            int id = nextId++;
            c.addProperty("id", id);
            c.addProperty("coupon_code", "INV" + req.userId() + "X" + id);
            c.addProperty("coupon_status", 0);
            c.addProperty("expire_time", "");
            c.addProperty("copy_text", "我的邀请码：INV" + req.userId() + "X" + id);
            c.addProperty("owner_id", req.userId());
            coupons.add(c);
        }
        return coupons(req);
    }

    /** An unused code of another user: the caller becomes its owner's invitee, the owner is paid. */
    private Backend.Reply exchangeCoupon(Backend.Req req) {
        String code = req.get("coupon_code", "").trim();
        synchronized (backend.store) {
            for (JsonObject c : coupons) {
                if (!c.get("coupon_code").getAsString().equals(code)) continue;
                String owner = c.get("owner_id").getAsString();
                if (owner.equals(req.userId())) return Backend.Reply.fail(400, "不能兑换自己的邀请码");
                if (c.get("coupon_status").getAsInt() != 0) return Backend.Reply.fail(400, "邀请码已被使用");
                c.addProperty("coupon_status", 1);
                c.addProperty("used_by", req.userId());
                credit(backend.store.user(owner), req.user);
                JsonObject d = new JsonObject();
                d.addProperty("real_name_auth", req.user.get("real_name_auth").getAsString());
                return Backend.Reply.ok(d);
            }
        }
        return Backend.Reply.fail(400, "邀请码不存在");
    }

    /** The inviter earns INVITE_REWARD fen of invite money for the invitee, who is listed among the inviter's invitees. */
    private void credit(JsonObject inviter, JsonObject invitee) {
        inviter.addProperty("invite_balance", inviteBalance(inviter) + INVITE_REWARD);
        inviter.addProperty("invite_reward", (inviter.has("invite_reward") ? inviter.get("invite_reward").getAsInt() : 0) + INVITE_REWARD);
        JsonObject item = new JsonObject();
        item.addProperty("inviter_id", inviter.get("id").getAsString());
        item.addProperty("invitee_id", invitee.get("id").getAsString());
        item.addProperty("register_reward", INVITE_REWARD);
        item.addProperty("call_reward", 0);
        item.addProperty("recharge_reward", 0);
        item.addProperty("service_reward", 0);
        item.addProperty("register_at", now());
        invitees.add(item);
    }

    /** A new user who signed up with an invite code (auth/login's invite_code): the code's owner is credited. */
    void signedUp(JsonObject user, String code) {
        synchronized (backend.store) {
            for (JsonObject u : backend.store.users()) {
                if (u != user && Store.inviteCode(u.get("id").getAsString()).equals(code)) credit(u, user);
            }
        }
    }

    /** The entry paywall's coupon: a code redeemed as exchange_coupon redeems it gives the diamond rights (auth_xz). */
    private Backend.Reply useCoupon(Backend.Req req) {
        if (req.get("coupon_code", "").trim().isEmpty()) return Backend.Reply.fail(400, "请输入优惠券码");
        Backend.Reply r = exchangeCoupon(req);
        if (r.json.get("code").getAsInt() == 0) req.user.addProperty("auth_xz", 1);
        return r;
    }

    /** InviteAccount: invite money in fen; the minimum withdrawal in yuan. */
    private JsonObject inviteAccount(JsonObject user) {
        JsonObject d = new JsonObject();
        synchronized (backend.store) {
            int balance = inviteBalance(user);
            d.addProperty("id", user.get("id").getAsInt());
            d.addProperty("nickname", user.get("nickname").getAsString());
            d.addProperty("avatar", user.get("avatar").getAsString());
            d.addProperty("balance", balance);
            d.addProperty("balance_golds", String.valueOf(balance * COINS_PER_YUAN / 100));
            d.addProperty("accumulated_reward", user.has("invite_reward") ? user.get("invite_reward").getAsInt() : 0);
            d.addProperty("min_withdraw_amount", MIN_INVITE_WITHDRAW);
            d.addProperty("money_coin_rate", COINS_PER_YUAN);
            d.addProperty("alipay_account", user.has("alipay_account") ? user.get("alipay_account").getAsString() : "");
            d.addProperty("alipay_real_name", user.has("alipay_real_name") ? user.get("alipay_real_name").getAsString() : "");
        }
        return d;
    }

    private List<JsonObject> invitees(String inviterId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject i : invitees) {
                if (!i.get("inviter_id").getAsString().equals(inviterId)) continue;
                JsonObject row = i.deepCopy();
                row.addProperty("invitee_name", backend.store.user(i.get("invitee_id").getAsString()).get("nickname").getAsString());
                out.add(row);
            }
        }
        return out;
    }

    /** The caller's invitees of the asked gender (1 men, 2 women) who signed up in the asked time (type 0 today, 1 yesterday, else any). */
    private List<JsonObject> invitees(Backend.Req req) {
        int type = req.getInt("type", 2);
        String day = type > 1 ? "" : java.time.LocalDate.now().minusDays(type).toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : invitees(req.userId())) {
            JsonObject who = backend.store.user(i.get("invitee_id").getAsString());
            if (who.get("gender").getAsString().equals(req.get("gender", who.get("gender").getAsString())) && i.get("register_at").getAsString().startsWith(day)) out.add(i);
        }
        return out;
    }

    /** InviteDetail: the rewards one invitee of the caller brought in the given year and month. */
    private Backend.Reply rewardsDetail(Backend.Req req) {
        String month = String.format(Locale.ROOT, "%04d-%02d", req.getInt("year", 0), req.getInt("month", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : invitees(req.userId())) {
            if (!i.get("invitee_id").getAsString().equals(req.get("invitee_id", "")) || !i.get("register_at").getAsString().startsWith(month)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", "注册奖励");
            r.addProperty("time", i.get("register_at").getAsString());
            r.addProperty("money", new BigDecimal(i.get("register_reward").getAsInt()).movePointLeft(2).toPlainString());
            out.add(r);
        }
        return page(req, out);
    }

    /** The typed yuan amount leaves the invite balance; more than the balance is refused. */
    private Backend.Reply withdraw(Backend.Req req) {
        int fen;
        try {
            fen = new BigDecimal(req.get("withdraw_amount", "").trim()).movePointRight(2).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return Backend.Reply.fail(400, "请填写正确的提现金额");
        }
        String account = req.get("alipay_account", "").trim();
        if (account.isEmpty()) return Backend.Reply.fail(400, "请先绑定支付宝");
        if (fen < MIN_INVITE_WITHDRAW * 100) return Backend.Reply.fail(400, "满" + MIN_INVITE_WITHDRAW + "元才可提现");
        synchronized (backend.store) {
            int balance = inviteBalance(req.user);
            if (fen > balance) return Backend.Reply.fail(400, "可提现金额不足");
            req.user.addProperty("invite_balance", balance - fen);
            JsonObject w = new JsonObject();
            w.addProperty("user_id", req.userId());
            w.addProperty("type", "支付宝提现");
            w.addProperty("time", now());
            w.addProperty("money", new BigDecimal(fen).movePointLeft(2).toPlainString());
            w.addProperty("withdraw_status_desc", "审核中");
            w.addProperty("status", 0);
            withdraws.add(0, w);
        }
        return Backend.Reply.ok(inviteAccount(req.user));
    }

    private Backend.Reply withdraws(Backend.Req req) {
        String month = String.format(Locale.ROOT, "%04d-%02d", req.getInt("year", 0), req.getInt("month", 0));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject w : withdraws) {
                if (w.get("user_id").getAsString().equals(req.userId()) && w.get("time").getAsString().startsWith(month)) mine.add(w);
            }
        }
        return page(req, mine);
    }

    /** Buys the asked coins with invite money (COINS_PER_YUAN coins a yuan). */
    private Backend.Reply exchange(Backend.Req req) {
        int golds = req.getInt("golds", 0);
        if (golds <= 0) return Backend.Reply.fail(400, "请填写兑换数量");
        int cost = golds * 100 / COINS_PER_YUAN;
        synchronized (backend.store) {
            int balance = inviteBalance(req.user);
            if (cost > balance) return Backend.Reply.fail(400, "可兑换金额不足");
            req.user.addProperty("invite_balance", balance - cost);
            backend.store.add(req.userId(), golds, Store.EXCHANGED);
            backend.store.record(req.userId(), 5, golds, "邀请奖励兑换");
        }
        return Backend.Reply.ok(inviteAccount(req.user));
    }

    /** InviteRankUser: users with invitees, by invitee count or by reward, highest first. */
    private List<JsonObject> ranking(boolean byReward) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : backend.store.users()) {
            int people = invitees(u.get("id").getAsString()).size();
            if (people == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", u.get("id").getAsString());
            r.addProperty("nickname", u.get("nickname").getAsString());
            r.addProperty("avatar", u.get("avatar").getAsString());
            r.addProperty("people", people);
            r.addProperty("reward", u.has("invite_reward") ? u.get("invite_reward").getAsInt() : 0);
            out.add(r);
        }
        String key = byReward ? "reward" : "people";
        out.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("index", i + 1);
        return out;
    }

    /** InviteRkInfo: the caller's place in the ranking ("未上榜" outside it). */
    private JsonObject rankInfo(String userId, boolean byReward) {
        JsonObject d = new JsonObject();
        String place = "未上榜";
        int reward = 0;
        for (JsonObject r : ranking(byReward)) {
            if (r.get("id").getAsString().equals(userId)) {
                place = r.get("index").getAsString();
                reward = r.get("reward").getAsInt();
            }
        }
        d.addProperty("ranking", place);
        d.addProperty("people", String.valueOf(invitees(userId).size()));
        d.addProperty("reward", reward);
        d.addProperty("mine_in_rank", "未上榜".equals(place) ? 0 : 1);
        return d;
    }

    /** City / Job lists: rows of code, name, then the subs' code and name pairs. */
    private static Backend.Reply places(String[][] rows, String codeKey, String nameKey) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] row : rows) {
            JsonObject p = new JsonObject();
            p.addProperty(codeKey, row[0]);
            p.addProperty(nameKey, row[1]);
            JsonArray sub = new JsonArray();
            for (int i = 2; i + 1 < row.length; i += 2) {
                JsonObject s = new JsonObject();
                s.addProperty(codeKey, row[i]);
                s.addProperty(nameKey, row[i + 1]);
                sub.add(s);
            }
            p.add("child", sub);
            list.add(p);
        }
        return Backend.Reply.page(list, list.size());
    }

    private static JsonArray templates() {
        JsonArray list = new JsonArray();
        for (String[] t : TEMPLATES) list.add(template(t));
        return list;
    }

    private static JsonObject template(String[] t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(t[0]));
        o.addProperty("name", t[1]);
        o.addProperty("description", t[1] + "技能认证");
        o.addProperty("icon", "");
        o.addProperty("need_videos", Integer.parseInt(t[2]));
        o.addProperty("need_images", Integer.parseInt(t[3]));
        o.addProperty("need_voices", Integer.parseInt(t[4]));
        JsonArray durations = new JsonArray();
        for (String d : t[5].split(",")) durations.add(d);
        o.add("duration_options", durations);
        o.add("label_options", new JsonArray());
        return o;
    }

    private static JsonArray split(String joined) {
        JsonArray a = new JsonArray();
        if (joined == null || joined.isEmpty()) return a;
        for (String s : joined.split(",")) a.add(s);
        return a;
    }

    /** The object keys the app uploaded (get_sts), as the addresses the bucket serves them at; addresses stay. */
    private static JsonArray urls(String joined) {
        JsonArray a = new JsonArray();
        for (com.google.gson.JsonElement k : split(joined)) {
            a.add(k.getAsString().startsWith("http") ? k.getAsString() : "http://127.0.0.1:" + Backend.port() + "/" + SettingsPart.BUCKET + "/" + k.getAsString());
        }
        return a;
    }

    /** A new application (or a change of the caller's own, by talent_id) waiting for review. */
    private Backend.Reply applyTalent(Backend.Req req) {
        String[] template = null;
        for (String[] t : TEMPLATES) {
            if (t[0].equals(req.get("template_id", ""))) template = t;
        }
        if (template == null) return Backend.Reply.fail(400, "技能不存在");
        String duration = req.get("duration", "");
        if (!("," + template[5] + ",").contains("," + duration + ",") || duration.isEmpty()) {
            return Backend.Reply.fail(400, "请选择时长");
        }
        if ("1".equals(template[2]) && req.get("videos", "").isEmpty()) return Backend.Reply.fail(400, "请上传视频");
        if ("1".equals(template[3]) && req.get("images", "").isEmpty()) return Backend.Reply.fail(400, "请上传图片");
        if ("1".equals(template[4]) && req.get("voices", "").isEmpty()) return Backend.Reply.fail(400, "请上传语音");
        synchronized (backend.store) {
            JsonObject t = null;
            String talentId = req.get("talent_id");
            if (talentId != null && !talentId.isEmpty()) {
                t = talent(talentId);
                if (t == null || !t.get("user_id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "技能不存在");
            } else {
                t = new JsonObject();
                int id = nextId++;
                t.addProperty("id", id);
                t.addProperty("talent_id", id);
                t.addProperty("user_id", Integer.parseInt(req.userId()));
                t.addProperty("active", 1);
                t.addProperty("good_num", 0);
                t.addProperty("created_at", now());
                talents.add(t);
            }
            t.addProperty("template_id", Integer.parseInt(template[0]));
            t.addProperty("name", template[1]);
            t.addProperty("description", req.get("description", ""));
            t.addProperty("label", req.get("labels", ""));
            t.addProperty("duration", Integer.parseInt(duration));
            t.addProperty("price", req.getInt("golds", 0));
            t.add("images", urls(req.get("images")));
            t.add("videos", urls(req.get("videos")));
            t.add("video_thumbs", urls(req.get("video_thumbs")));
            t.add("voices", urls(req.get("voices")));
            t.add("voice_durations", split(req.get("voice_durations")));
            t.addProperty("check_status", 2); // waiting for review, as the photo auth (artist_auth 2)
            return Backend.Reply.ok(t);
        }
    }

    private JsonObject talent(String id) {
        for (JsonObject t : talents) {
            if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    JsonArray talents(String userId, boolean withInactive) {
        JsonArray list = new JsonArray();
        synchronized (backend.store) {
            for (JsonObject t : talents) {
                if (!t.get("user_id").getAsString().equals(userId)) continue;
                if (withInactive || t.get("active").getAsInt() == 1) list.add(t);
            }
        }
        return list;
    }

    private Backend.Reply setActive(Backend.Req req) {
        synchronized (backend.store) {
            JsonObject t = talent(req.get("talent_id", ""));
            if (t == null || !t.get("user_id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "技能不存在");
            t.addProperty("active", "1".equals(req.get("active")) ? 1 : 0);
            return Backend.Reply.ok(t);
        }
    }

    private Backend.Reply deleteTalent(Backend.Req req) {
        synchronized (backend.store) {
            JsonObject t = talent(req.get("talent_id", ""));
            if (t == null || !t.get("user_id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "技能不存在");
            talents.remove(t);
            return Backend.Reply.ok(new JsonObject());
        }
    }

    /**
     * Buys quantity turns of another user's active talent at its price in coins; 203 when the
     * buyer's coins are short. The order waits to be served (status 0).
     */
    private Backend.Reply orderService(Backend.Req req) {
        int quantity = req.getInt("quantity", 0);
        if (quantity <= 0) return Backend.Reply.fail(400, "请选择数量");
        synchronized (backend.store) {
            JsonObject t = talent(req.get("talent_id", ""));
            if (t == null || t.get("active").getAsInt() != 1) return Backend.Reply.fail(400, "技能不存在");
            String seller = t.get("user_id").getAsString();
            if (seller.equals(req.userId())) return Backend.Reply.fail(400, "不能购买自己的技能");
            int cost = t.get("price").getAsInt() * quantity;
            if (!backend.store.spend(req.userId(), cost)) return Backend.Reply.fail(203, "金币不足");
            backend.store.add(seller, cost);
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId++);
            o.addProperty("buyer_id", req.userId());
            o.addProperty("seller_id", seller);
            o.addProperty("name", t.get("name").getAsString());
            o.addProperty("label", t.get("label").getAsString());
            o.addProperty("icon", "");
            o.addProperty("created_at", now());
            o.addProperty("quantity", quantity);
            o.addProperty("duration", t.get("duration").getAsInt());
            o.addProperty("income_golds", String.valueOf(cost));
            o.addProperty("expend_golds", String.valueOf(cost));
            o.addProperty("status", 0);
            o.addProperty("rong_status", 0);
            orders.add(0, o);
            return Backend.Reply.ok(withUser(o, seller));
        }
    }

    /** The caller's talent orders: type 0 those bought (with the seller), 1 those received (with the buyer). */
    private Backend.Reply services(Backend.Req req) {
        boolean received = "1".equals(req.get("type"));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject o : orders) {
                if (!o.get(received ? "seller_id" : "buyer_id").getAsString().equals(req.userId())) continue;
                mine.add(withUser(o, o.get(received ? "buyer_id" : "seller_id").getAsString()));
            }
        }
        return page(req, mine);
    }

    /** The order with the other side as its user (FUser). */
    private JsonObject withUser(JsonObject order, String userId) {
        JsonObject u = backend.store.user(userId);
        JsonObject f = new JsonObject();
        f.addProperty("id", userId);
        f.addProperty("nickname", u.get("nickname").getAsString());
        f.addProperty("avatar", u.get("avatar").getAsString());
        f.addProperty("gender", u.get("gender").getAsString());
        JsonObject o = order.deepCopy();
        o.add("user", f);
        return o;
    }

    /** MyData rows: this week's (from Monday) gifts received, their worth, and the coin balance. */
    private Backend.Reply myData(Backend.Req req) {
        String monday = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).toString();
        int count = 0;
        int worth = 0;
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                if (!req.userId().equals(g.get("to_user_id").getAsString()) || g.get("time").getAsString().compareTo(monday) < 0) continue;
                count += g.has("goods_count") ? g.get("goods_count").getAsInt() : 1;
                worth += g.has("amount") ? g.get("amount").getAsInt() : 0;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(dataRow("本周礼物收益", worth, "金币", "本周收到的礼物价值"));
        rows.add(dataRow("本周收到礼物", count, "个", "本周收到的礼物数量"));
        rows.add(dataRow("金币余额", backend.store.coins(req.userId()), "金币", "当前可用金币"));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        return Backend.Reply.ok(list);
    }

    private static JsonObject dataRow(String name, int number, String unit, String hint) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("number", String.valueOf(number));
        r.addProperty("unit", unit);
        r.addProperty("hint", hint);
        return r;
    }

    /**
     * Real-name step 1: the name and 18-digit ID number start a face check; its certify id goes
     * back (Generic.CertifyId) and stays with the user until the result is asked for.
     */
    private Backend.Reply initRealName(Backend.Req req) {
        String name = req.get("real_name", "");
        String number = req.get("identify_number", "");
        if (name.trim().isEmpty() || number.length() != 18) return Backend.Reply.fail(400, "姓名或身份证号不正确");
        String certifyId = "cert" + req.userId() + "_" + System.nanoTime();
        req.user.addProperty("certify_id", certifyId);
        req.user.addProperty("certify_name", name);
        JsonObject d = new JsonObject();
        d.addProperty("CertifyId", certifyId);
        return Backend.Reply.ok(d);
    }

    /**
     * Real-name step 2, asked after the face SDK reported a pass: the user's pending check passes
     * and the account is real-name verified.
     */
    private Backend.Reply realNameResult(Backend.Req req) {
        String certifyId = req.get("certify_id", "");
        if (!req.user.has("certify_id") || !req.user.get("certify_id").getAsString().equals(certifyId)) {
            return Backend.Reply.fail(400, "认证未通过");
        }
        req.user.remove("certify_id");
        req.user.addProperty("real_name_auth", 1);
        JsonObject d = new JsonObject();
        d.addProperty("real_name_auth", "1");
        return Backend.Reply.ok(d);
    }

    /** The photo ("beautiful") auth, MyInfo/AuthInfo's auths_artist: 0 none, 2 waiting for review, 1 passed. */
    static int artistAuth(JsonObject user) {
        return user.has("artist_auth") ? user.get("artist_auth").getAsInt() : 0;
    }

    /**
     * The photo auth application (covers, photos, video thumbnails, the text): needs the real
     * name verified and at least one photo; it then waits for review.
     */
    private Backend.Reply applyArtist(Backend.Req req) {
        if (req.user.get("real_name_auth").getAsInt() != 1) return Backend.Reply.fail(400, "请先完成实名认证");
        if (req.get("images", "").isEmpty()) return Backend.Reply.fail(400, "请上传照片");
        synchronized (backend.store) {
            req.user.addProperty("artist_avatars", req.get("avatars", ""));
            req.user.addProperty("artist_images", req.get("images"));
            req.user.addProperty("artist_videos", req.get("videos", ""));
            req.user.addProperty("artist_auth", 2);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** The questionnaire done (QuestionDoneActivity): the user's service-provider auth is complete; the user goes back. */
    private Backend.Reply completeServerAuth(Backend.Req req) {
        JsonObject d;
        synchronized (backend.store) {
            req.user.addProperty("server_auth", 1);
            d = req.user.deepCopy();
        }
        d.remove("coins");
        d.remove("forbidden");
        return Backend.Reply.ok(d);
    }

    /** AuthInfo: real-name and photo auth from the user. */
    private Backend.Reply authInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("auth_real_name", req.user.get("real_name_auth").getAsInt());
        d.addProperty("auths_artist", artistAuth(req.user));
        d.addProperty("reject_reason_artist", "");
        return Backend.Reply.ok(d);
    }
}
