package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imlib.IMServer;

import static com.prilalia.server.Backend.Access.PUBLIC;
import static com.prilalia.server.Backend.Access.USER;

/**
 * Start-up, login and "mine" endpoints of the backend stand-in: public/init (SysInit),
 * public/user_init (UserInit), auth/send_code, auth/login (and sandbox/login), auth/logout,
 * public/will_reg_independent, public/photo_wall (the logged-out landing's pictures: the users'
 * avatars, profile photos and posted pictures), mine/home (MyInfo).
 */
final class StartPart implements Part {
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        // The release the server publishes, when one is given (-Dprilalia.release=VERSION,
        // -Dprilalia.must_update=true for a forced upgrade).
        if (System.getProperty("prilalia.release") != null) {
            backend.store.latestVersion = System.getProperty("prilalia.release");
            backend.store.mustUpdate = Boolean.getBoolean("prilalia.must_update");
        }
        backend.post("api/v2_0_0/public/init", PUBLIC, this::init);
        backend.post("api/v2_0_0/public/user_init", USER, this::userInit);
        backend.post("api/v1_1/global/user_init", USER, this::userInit);
        backend.post("api/v1_1/auth/send_code", PUBLIC, this::sendCode);
        backend.post("api/v1_1/auth/login", PUBLIC, this::login);
        backend.post("api/sandbox/login", PUBLIC, this::login);
        backend.post("api/v1_6/public/will_reg_independent", PUBLIC, this::willRegIndependent);
        backend.post("api/v1_1/auth/logout", PUBLIC, this::logout);
        backend.post("api/v1_1/public/photo_wall", PUBLIC, this::photoWall);
        backend.post("api/v2_0_0/mine/home", USER, this::mineHome);
        backend.post("api/v2_0_0/user/save_personal_info", USER, this::savePersonalInfo);
        backend.post("api/v2_0_0/user/request_base_data_v2", USER, this::baseData);
        backend.post("api/v2_0_0/user/save_expand_info", USER, this::saveExpandInfo);
    }

    private Backend.Reply init(Backend.Req req) {
        String base = "http://127.0.0.1:" + Backend.port() + "/";
        JsonObject d = req.user == null ? new JsonObject() : userInitData(req.user);
        d.addProperty("api_base_url", base);
        // the host the app puts its own pages' paths after (the fan circle's rules, web_host + "/app/page/fans.html")
        d.addProperty("web_host", "http://127.0.0.1:" + Backend.port());
        String latest = backend.store.latestVersion;
        d.addProperty("android_latest_version", latest != null ? latest : req.get("app_version", "0.5.0"));
        d.addProperty("android_must_update", latest != null && backend.store.mustUpdate ? "1" : "0");
        JsonArray versions = new JsonArray();
        if (latest != null) {
            d.addProperty("android_download_url", base + "app/download/prilalia-" + latest + ".apk");
            backend.file("app/download/prilalia-" + latest + ".apk", "application/vnd.android.package-archive", apk(latest));
            // the official channel's release (market 11), which About's update check compares
            JsonObject v = new JsonObject();
            v.addProperty("market", "11");
            v.addProperty("version", latest);
            v.addProperty("description", "新版本 " + latest);
            versions.add(v);
        }
        d.addProperty("privacy_policy_url", base + "app/page/privacy_android.html");
        d.addProperty("service_agreement_url", base + "app/page/agreement.html");
        d.addProperty("protect_status", 0);
        d.addProperty("activity_status", 0);
        d.addProperty("coupon_channel", "");
        d.addProperty("wechat_qrcode", "");
        d.addProperty("talent_intro", VerifyPart.talentIntro());
        d.addProperty("male_ai_match_video", base + "app/video/male_ai_match.mp4");
        d.addProperty("female_ai_match_video", base + "app/video/female_ai_match.mp4");
        for (Part p : Parts.ALL) if (p instanceof ChatPart) d.add("kefus", ((ChatPart) p).kefus());
        d.add("system_user", ChatPart.systemUsers(base));
        d.add("versions", versions);
        JsonObject webs = new JsonObject();
        webs.addProperty("rule_privacy", base + "app/page/privacy_android.html");
        webs.addProperty("rule_user", base + "app/page/agreement.html");
        webs.addProperty("web_vip", base + "app/page/vip.html");
        webs.addProperty("web_coin", base + "app/page/recharge.html");
        webs.addProperty("web_logout", base + "app/page/logout.html");
        webs.addProperty("web_share", base + "app/page/invite.html");
        webs.addProperty("web_share_after", base + "app/page/share.html");
        webs.addProperty("web_link", base + "app/page/contact.html");
        webs.addProperty("web_profile", base + "app/page/profile_list.html");
        webs.addProperty("web_third", base + "app/page/third_list.html");
        webs.addProperty("rule_anchor", base + "app/page/anchor_rule.html");
        webs.addProperty("rule_normal", base + "app/page/rule_normal.html");
        d.add("webs", webs);
        return Backend.Reply.ok(d);
    }

    /** The published release's package: a zip holding the version it is. */
    private static byte[] apk(String version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Backend.Reply userInit(Backend.Req req) {
        return Backend.Reply.ok(userInitData(req.user));
    }

    /** UserInit: the menu and the channels a user sees, by gender. */
    private static JsonObject userInitData(JsonObject user) {
        JsonObject d = new JsonObject();
        JsonObject menu = new JsonObject();
        menu.addProperty("name", "短视频");
        d.add("selected_menu", menu);
        JsonArray show = new JsonArray();
        String[] names = {"推荐", "附近", "心动连麦"};
        for (int i = 0; i < names.length; i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", i + 1);
            tab.addProperty("name", names[i]);
            tab.addProperty("sel", i == 0);
            // The tab strip's icons: their images and sizes (width/height scale the icon).
            String icon = "http://127.0.0.1:" + Backend.port() + "/resource/tab/channel_" + (i + 1);
            tab.addProperty("icon_selected", icon + "_s.png");
            tab.addProperty("icon_unselected", icon + "_n.png");
            tab.addProperty("icon_selected_weight", 104);
            tab.addProperty("icon_selected_height", 64);
            tab.addProperty("icon_unselected_weight", 104);
            tab.addProperty("icon_unselected_height", 64);
            show.add(tab);
        }
        d.add("can_show_channels", show);
        d.add("can_publish_channels", show.deepCopy());
        d.add("server_channels", new JsonArray());
        JsonObject beat = new JsonObject();
        beat.addProperty("available_count", 3);
        beat.addProperty("today_max_count", 3);
        beat.addProperty("tomorrow_max_count", 3);
        beat.addProperty("heartbeat_duration", 30);
        d.add("heartbeat_count_info", beat);
        d.addProperty("auths_artist", 0);
        d.addProperty("auths_diamond", 0);
        d.addProperty("hide_same_city_module", 0);
        return d;
    }

    private Backend.Reply sendCode(Backend.Req req) {
        String mobile = req.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return Backend.Reply.fail(400, "请输入正确的手机号");
        backend.store.sendCode(mobile);
        return Backend.Reply.ok(new JsonObject());
    }

    private Backend.Reply login(Backend.Req req) {
        String mobile = req.get("mobile");
        if (!"1".equals(req.get("login_type"))) return Backend.Reply.fail(400, "本机号码校验失败，请使用验证码登录");
        if (!backend.store.takeCode(mobile, req.get("sms_code"))) return Backend.Reply.fail(400, "验证码错误");
        JsonObject user;
        boolean signUp;
        synchronized (backend.store) {
            int before = backend.store.users().size();
            user = backend.store.userByMobile(mobile);
            signUp = backend.store.users().size() > before;
        }
        // a new user who came through a share link signs up with its inviter's code (the app sends what the link copied)
        for (Part p : Parts.ALL) if (signUp && p instanceof VerifyPart) ((VerifyPart) p).signedUp(user, req.get("invite_code", ""));
        if (user.get("forbidden").getAsInt() == 1) return Backend.Reply.fail(204, "账号已被封禁");
        JsonObject d = user.deepCopy();
        d.remove("coins");
        d.remove("forbidden");
        d.addProperty("bearer_token", backend.store.newToken(user));
        String rongToken = "rong_" + user.get("id").getAsString();
        IMServer.getInstance().registerToken(rongToken, user.get("id").getAsString());
        d.addProperty("rong_token", rongToken);
        return Backend.Reply.ok(d);
    }

    /** Generic: whether a new number registers on its own (this server: never). */
    private Backend.Reply willRegIndependent(Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("will_reg_independent", 0);
        return Backend.Reply.ok(d);
    }

    /**
     * FileUrl list: the users' pictures (avatar, profile photos, then the pictures they posted: trend types 2
     * and 5), newest users first, 18 at most.
     */
    private Backend.Reply photoWall(Backend.Req req) {
        JsonArray list = new JsonArray();
        Set<String> seen = new HashSet<>();
        List<JsonObject> users = backend.store.users();
        for (int i = users.size() - 1; i >= 0 && list.size() < 18; i--) {
            JsonObject u = users.get(i);
            StringBuilder pictures = new StringBuilder((u.has("avatar") ? u.get("avatar").getAsString() : "") + "," + (u.has("avatars") ? u.get("avatars").getAsString() : ""));
            synchronized (backend.store) {
                for (JsonObject t : backend.store.trends) {
                    if (!u.get("id").getAsString().equals(t.get("user_id").getAsString()) || !t.has("content") || !t.get("content").isJsonArray()) continue;
                    if (!t.has("type") || !("2".equals(t.get("type").getAsString()) || "5".equals(t.get("type").getAsString()))) continue;
                    for (com.google.gson.JsonElement f : t.getAsJsonArray("content")) pictures.append(',').append(f.getAsJsonObject().get("file_url").getAsString());
                }
            }
            for (String url : pictures.toString().split(",")) {
                if (url.isEmpty() || list.size() >= 18 || !seen.add(url)) continue;
                JsonObject f = new JsonObject();
                f.addProperty("file_url", url);
                list.add(f);
            }
        }
        return Backend.Reply.ok(list);
    }

    private Backend.Reply logout(Backend.Req req) {
        backend.store.dropToken(req.token);
        return Backend.Reply.ok(new JsonObject());
    }

    /** The set-up wizard's first page: nickname, gender (fixed once set) and birth date. */
    private Backend.Reply savePersonalInfo(Backend.Req req) {
        String nickname = req.get("nickname");
        if (nickname == null || nickname.trim().isEmpty()) return Backend.Reply.fail(400, "请输入名字");
        JsonObject u = req.user;
        synchronized (backend.store) {
            u.addProperty("nickname", nickname.trim());
            if (u.get("gender").getAsInt() == 0) u.addProperty("gender", Integer.parseInt(req.get("gender", "0")));
            u.addProperty("birth_date", req.get("birth_date", ""));
        }
        return Backend.Reply.ok(new JsonObject());
    }

    private static final String[] PURPOSES = {"交朋友", "找对象", "打发时间"};
    private static final String[] LABELS = {"温柔", "幽默", "运动", "旅行", "美食", "音乐"};
    private static final String[] TALENTS = {"唱歌", "跳舞", "乐器", "聊天"};

    /** SetupMeta: what the set-up wizard offers (purposes, labels, talent shows) and the entry offer. */
    private Backend.Reply baseData(Backend.Req req) {
        String base = "http://127.0.0.1:" + Backend.port() + "/";
        JsonObject d = new JsonObject();
        int users;
        synchronized (backend.store) {
            users = backend.store.users().size();
        }
        d.addProperty("fans_count", users);
        d.addProperty("join_community_count", users);
        // whole yuan, as the paywall reads it; its order (mine/request_diamond) charges this price
        d.addProperty("price", MoneyPart.DIAMOND_PRICE);
        d.addProperty("product_key", "entry_video");
        JsonArray purposes = new JsonArray();
        for (int i = 0; i < PURPOSES.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("purpose_id", i + 1);
            p.addProperty("purpose_title", PURPOSES[i]);
            p.addProperty("icon_url", base + "app/img/purpose_" + (i + 1) + ".png");
            p.addProperty("highlight_icon_url", base + "app/img/purpose_" + (i + 1) + "_on.png");
            p.addProperty("background_image_url", base + "app/img/purpose_bg.png");
            p.addProperty("selected_percentage", "0");
            p.addProperty("selected_user_count", 0);
            purposes.add(p);
        }
        d.add("purposes", purposes);
        d.add("labels", labels(LABELS, "label_id", "label_name", base));
        d.add("talent_shows", labels(TALENTS, "talent_show_id", "talent_show_name", base));
        d.addProperty("animation_image_url", base + "app/img/setup_anim.png");
        d.addProperty("animation_json_url", base + "app/anim/setup.json");
        return Backend.Reply.ok(d);
    }

    private static JsonArray labels(String[] names, String idKey, String nameKey, String base) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject l = new JsonObject();
            l.addProperty(idKey, i + 1);
            l.addProperty(nameKey, names[i]);
            l.addProperty("media_type", 1);
            l.addProperty("online_user_count", 0);
            l.addProperty("selected_user_count", 0);
            l.addProperty("text_image_url", base + "app/img/label_" + (i + 1) + ".png");
            l.addProperty("thumb_image_url", base + "app/img/label_" + (i + 1) + "_thumb.png");
            l.addProperty("video_url", "");
            a.add(l);
        }
        return a;
    }

    /** The wizard's last step: purposes, labels, talent shows, avatar and place; the profile is then set up. */
    private Backend.Reply saveExpandInfo(Backend.Req req) {
        JsonObject u = req.user;
        synchronized (backend.store) {
            for (String k : new String[]{"purpose_ids", "label_ids", "talent_show_ids", "avatar", "city", "longitude", "latitude"}) {
                String v = req.get(k);
                if (v != null && !v.isEmpty()) u.addProperty(k, v);
            }
            u.addProperty("complete", 0);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** MyInfo: the profile as saved, with the coin balance as "mine_balance", the fan-circle counts and the user's trends and their likes. */
    private Backend.Reply mineHome(Backend.Req req) {
        JsonObject u = req.user;
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "gender", "avatar", "nickname", "vip_level"}) d.add(k, u.get(k));
        d.addProperty("auth_real_name", u.get("real_name_auth").getAsInt());
        d.addProperty("auths_artist", VerifyPart.artistAuth(u));
        d.addProperty("mine_balance", String.valueOf(backend.store.coins(req.userId())));
        d.addProperty("follower_user_count", String.valueOf(SocialListsPart.find().memberCount(req.userId())));
        d.addProperty("my_follower_count", String.valueOf(SocialListsPart.find().joinedCount(req.userId())));
        int trends = 0, likes = 0;
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) {
                if (!req.userId().equals(t.get("user_id").getAsString())) continue;
                trends++;
                if (t.has("likes_number")) likes += Integer.parseInt(t.get("likes_number").getAsString());
            }
        }
        d.addProperty("trend_count", String.valueOf(trends));
        d.addProperty("trend_like_count", String.valueOf(likes));
        return Backend.Reply.ok(d);
    }
}
