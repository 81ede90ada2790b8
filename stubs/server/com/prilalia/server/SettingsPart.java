package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.prilalia.server.Backend.Access.PUBLIC;
import static com.prilalia.server.Backend.Access.USER;

/**
 * Profile editing and settings endpoints of the backend stand-in: mine/request_edit and
 * complete_edit (the profile as saved, with the choices the pickers offer: labels_options and the
 * other *_options), mine/save_social_media and remove_social_media (the profile's links to the
 * user's pages on other apps, shown as social_media), user/save_setting (the user's switches, kept) and
 * get_setting (those, with the price and topic options), set/feedback
 * (kept per user), set/request_change_mobile (code sent to the current number) and
 * set/change_mobile (code sent to the new one), set/request_unsubscribe and cancel_unsubscribe;
 * public/get_sts (upload credentials for the app's OSS client: the objects it PUTs under the bucket
 * with a security token given here are kept and served at the bucket's URL), and the web pages the
 * start's web links name (app/page/*.html: a title and a line, the title handed to the app's web
 * bridge, getTitle).
 */
final class SettingsPart implements Part {
    private static final String[] EDIT_FIELDS = {"avatars", "nickname", "birth_date", "city", "description", "height",
            "weight", "career", "annual_income", "labels", "hometown", "education", "property", "car"};
    private static final String[] SWITCHES = {"disturb_switch", "vibrate_switch", "sound_switch", "friend_notice_switch",
            "visit_notice_switch", "new_notice_switch", "match_switch", "add_friend_switch", "audio_switch", "audio_price",
            "video_switch", "video_price", "video_meet_switch", "video_meet_price", "video_meet_topic"};
    private static final String[] VOICE_LINES = {"你好，很高兴认识你，希望我们能成为朋友。", "今天的天气真不错，适合出去走走。",
            "我喜欢听音乐，也喜欢和有趣的人聊天。", "如果你也喜欢旅行，我们可以聊聊去过的地方。"};
    /** SettingInfo's options: the call prices (coins a minute), the video date prices and the date topics. */
    private static final String[] CALL_PRICES = {"30", "60", "90", "120", "150"};
    private static final String[] MEET_PRICES = {"100", "200", "300"};
    private static final String[] MEET_TOPICS = {"一起看场电影", "聊聊去过的地方", "分享今天的美食", "听我唱首歌"};
    static final String BUCKET = "prilalia";
    /** The choices the edit screen's pickers offer, by the reply's key. */
    private static final String[][] OPTIONS = {{"labels_options", "温柔", "幽默", "运动", "旅行", "美食", "音乐", "阅读", "电影"},
            {"education_options", "高中及以下", "大专", "本科", "硕士", "博士"}, {"annual_income_options", "5万以下", "5-10万", "10-20万", "20-50万", "50万以上"},
            {"property_options", "已购房", "租房", "与父母同住"}, {"car_options", "已购车", "未购车"}};
    /** The apps a profile links to (SocialMedia's keys). */
    private static final java.util.List<String> SOCIAL_APPS = java.util.List.of("douyin", "kuaishou", "xiaohongshu", "bilibili", "weibo");
    private static final String[][] PAGES = {{"privacy_android", "隐私政策"}, {"agreement", "用户协议"},
            {"vip", "会员服务协议"}, {"recharge", "充值协议"}, {"logout", "注销须知"}, {"share", "分享"}, {"contact", "联系我们"},
            {"profile_list", "个人信息收集清单"}, {"third_list", "第三方信息共享清单"}, {"anchor_rule", "主播管理规范"},
            {"rule_normal", "帮助中心"}, {"fans", "粉丝圈规则"}};
    /** Security tokens given out by get_sts -> the user's id. */
    private final Map<String, String> stsTokens = new ConcurrentHashMap<>();
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_3/mine/request_edit", USER, this::requestEdit);
        backend.post("api/v1_1/mine/complete_edit", USER, this::completeEdit);
        backend.post("api/v1/user/save_setting", USER, this::saveSetting);
        backend.post("api/v1/user/get_setting", USER, this::getSetting);
        backend.post("api/v2_0_0/mine/save_social_media", USER, r -> socialMedia(r, r.get("homepage_url", "")));
        backend.post("api/v2_0_0/mine/remove_social_media", USER, r -> socialMedia(r, null));
        backend.post("api/v1_1/set/feedback", USER, this::feedback);
        backend.post("api/v1_1/set/request_change_mobile", USER, this::requestChangeMobile);
        backend.post("api/v1_1/set/change_mobile", USER, this::changeMobile);
        backend.post("api/v1_3/voice_sign/templates", USER, this::voiceSignTemplates);
        backend.post("api/v1_3/voice_sign/create", USER, this::createVoiceSign);
        backend.post("api/v2_0_0/public/get_sts", USER, this::sts);
        backend.uploads((path, headers) -> path.startsWith(BUCKET + "/")
                && stsTokens.containsKey(String.valueOf(headers.getFirst("x-oss-security-token"))));
        for (String[] page : PAGES) {
            backend.file("app/page/" + page[0] + ".html", "text/html;charset=UTF-8", page(page[1]).getBytes(StandardCharsets.UTF_8));
        }
        backend.post("api/v1_1/set/request_unsubscribe", USER, req -> unsubscribe(req, 1));
        // Withdrawing is what an account pending cancellation may still do (USER routes answer it 205).
        backend.post("api/v1_1/set/cancel_unsubscribe", PUBLIC,
                req -> req.user == null ? Backend.Reply.fail(201, "登录已过期，请重新登录") : unsubscribe(req, 0));
    }

    private Backend.Reply requestEdit(Backend.Req req) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "nickname", "avatar", "gender", "mobile"}) d.add(k, req.user.get(k));
        for (String k : EDIT_FIELDS) if (req.user.has(k)) d.add(k, req.user.get(k));
        if (req.user.has("voice_sign")) d.add("voice_sign", req.user.get("voice_sign"));
        // the photos (saved as their URLs joined by commas) and the labels go out as lists
        JsonArray avatars = new JsonArray();
        String urls = req.user.has("avatars") ? req.user.get("avatars").getAsString()
                : req.user.has("avatar") && !req.user.get("avatar").isJsonNull() ? req.user.get("avatar").getAsString() : "";
        for (String url : urls.split(",")) {
            if (url.isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.addProperty("url", url);
            a.addProperty("order", avatars.size());
            a.addProperty("type", avatars.size() == 0 ? 1 : 2);
            a.addProperty("checkStatus", 1);
            avatars.add(a);
        }
        d.add("avatars", avatars);
        d.add("labels", labels(req.user));
        d.add("career_options", VerifyPart.careerNames());
        for (String[] o : OPTIONS) {
            JsonArray a = new JsonArray();
            for (int i = 1; i < o.length; i++) a.add(o[i]);
            d.add(o[0], a);
        }
        if (req.user.has("social_media")) d.add("social_media", req.user.get("social_media"));
        return Backend.Reply.ok(d);
    }

    /** The user's labels, kept as complete_edit sent them (joined by commas), as the list the profiles read. */
    static JsonArray labels(JsonObject user) {
        JsonArray labels = new JsonArray();
        if (user.has("labels")) for (String l : user.get("labels").getAsString().split(",")) if (!l.isEmpty()) labels.add(l);
        return labels;
    }

    /** Links the user's page on an app (url), or drops the link (url null); a link must be a web address. */
    private Backend.Reply socialMedia(Backend.Req req, String url) {
        String app = req.get("social_media_type", "");
        if (!SOCIAL_APPS.contains(app)) return Backend.Reply.fail(400, "不支持的平台");
        if (url != null && !url.startsWith("http")) return Backend.Reply.fail(400, "输入个人主页链接不正确");
        synchronized (backend.store) {
            JsonObject links = req.user.has("social_media") ? req.user.getAsJsonObject("social_media") : new JsonObject();
            if (url == null) links.remove(app);
            else links.addProperty(app, url);
            req.user.add("social_media", links);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** Saves the fields sent; an empty nickname is refused. */
    private Backend.Reply completeEdit(Backend.Req req) {
        String nickname = req.get("nickname");
        if (nickname != null && nickname.trim().isEmpty()) return Backend.Reply.fail(400, "昵称不能为空");
        for (String k : EDIT_FIELDS) {
            String v = req.get(k);
            if (v != null) req.user.addProperty(k, v);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /**
     * SettingInfo: the switches and prices save_setting kept (a price as the settings screen shows it,
     * its option a minute; the call switches on and the call prices at what calls bill until saved),
     * and the options.
     */
    private Backend.Reply getSetting(Backend.Req req) {
        JsonObject d = req.user.has("settings") ? req.user.getAsJsonObject("settings").deepCopy() : new JsonObject();
        String[][] defaults = {{"audio_switch", "1"}, {"video_switch", "1"}, {"audio_price", String.valueOf(CallsPart.VOICE_PRICE)},
                {"video_price", String.valueOf(CallsPart.VIDEO_PRICE)}};
        for (String[] k : defaults) if (!d.has(k[0])) d.addProperty(k[0], k[1]);
        for (String k : new String[]{"audio_price", "video_price", "video_meet_price"}) {
            if (d.has(k)) d.addProperty(k, d.get(k).getAsString() + "金币/分钟");
        }
        d.add("audio_video_prices", options(CALL_PRICES, true));
        d.add("video_meet_prices", options(MEET_PRICES, true));
        d.add("video_meet_topics", options(MEET_TOPICS, false));
        return Backend.Reply.ok(d);
    }

    /** DictItems: a price's key is its coins, its value the coins shown; a topic's key is its number. */
    private static JsonArray options(String[] values, boolean prices) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("dict_key", prices ? values[i] : String.valueOf(i + 1));
            o.addProperty("dict_value", prices ? values[i] + "金币" : values[i]);
            a.add(o);
        }
        return a;
    }

    private Backend.Reply saveSetting(Backend.Req req) {
        JsonObject settings = req.user.has("settings") ? req.user.getAsJsonObject("settings") : new JsonObject();
        for (String k : SWITCHES) {
            String v = req.get(k);
            if (v != null) settings.addProperty(k, v);
        }
        req.user.add("settings", settings);
        JsonObject d = new JsonObject();
        d.addProperty("request_id", req.userId());
        return Backend.Reply.ok(d);
    }

    private Backend.Reply feedback(Backend.Req req) {
        String content = req.get("content");
        if (content == null || content.trim().isEmpty()) return Backend.Reply.fail(400, "请输入反馈内容");
        JsonArray list = req.user.has("feedback") ? req.user.getAsJsonArray("feedback") : new JsonArray();
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("attachment", req.get("attachment", ""));
        list.add(f);
        req.user.add("feedback", list);
        JsonObject d = new JsonObject();
        d.addProperty("request_id", String.valueOf(list.size()));
        return Backend.Reply.ok(d);
    }

    /** Step 1: the code sent to the current number proves the owner. */
    private Backend.Reply requestChangeMobile(Backend.Req req) {
        if (!backend.store.takeCode(req.user.get("mobile").getAsString(), req.get("sms_code"))) {
            return Backend.Reply.fail(400, "验证码错误");
        }
        req.user.addProperty("change_mobile_verified", 1);
        return Backend.Reply.ok(new JsonObject());
    }

    /** Step 2: the code sent to the new number moves the account to it. */
    private Backend.Reply changeMobile(Backend.Req req) {
        String mobile = req.get("mobile");
        if (!req.user.has("change_mobile_verified")) return Backend.Reply.fail(400, "请先验证原手机号");
        if (!backend.store.takeCode(mobile, req.get("sms_code"))) return Backend.Reply.fail(400, "验证码错误");
        if (!backend.store.changeMobile(req.user, mobile)) return Backend.Reply.fail(400, "该手机号已被绑定");
        req.user.remove("change_mobile_verified");
        return Backend.Reply.ok(new JsonObject());
    }

    /** The lines offered to read for a voice signature; count (default all) picks how many. */
    private Backend.Reply voiceSignTemplates(Backend.Req req) {
        int count = VOICE_LINES.length;
        try {
            count = Math.min(count, Integer.parseInt(req.get("count", String.valueOf(count))));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("content", VOICE_LINES[i]);
            list.add(t);
        }
        return Backend.Reply.ok(list);
    }

    /** Keeps the uploaded recording as the user's voice signature, waiting for review (check_status 2). */
    private Backend.Reply createVoiceSign(Backend.Req req) {
        String attachment = req.get("attachment", "");
        if (attachment.isEmpty()) return Backend.Reply.fail(400, "请先录制语音");
        JsonObject v = new JsonObject();
        v.addProperty("id", req.user.has("voice_sign") ? req.user.getAsJsonObject("voice_sign").get("id").getAsInt() + 1 : 1);
        v.addProperty("attachment", attachment);
        v.addProperty("during", Integer.parseInt(req.get("during", "0")));
        v.addProperty("check_status", 2);
        req.user.add("voice_sign", v);
        return Backend.Reply.ok(v);
    }

    /** Upload credentials for an hour; the URL is where the bucket's objects are read. */
    private Backend.Reply sts(Backend.Req req) {
        String token = UUID.randomUUID().toString();
        stsTokens.put(token, req.userId());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject c = new JsonObject();
        c.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        c.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("SecurityToken", token);
        c.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        JsonObject d = new JsonObject();
        d.addProperty("bucket", BUCKET);
        d.add("Credentials", c);
        d.addProperty("url", "http://127.0.0.1:" + Backend.port() + "/" + BUCKET + "/");
        return Backend.Reply.ok(d);
    }

    /** A page with its title, which it hands to the app through the bridge the app adds (_dsbridge). */
    private static String page(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + title + "的内容。</p><script>if (window._dsbridge) _dsbridge.call(\"getTitle\", '{\"title\":\""
                + title + "\"}', \"\");</script></body></html>";
    }

    private Backend.Reply unsubscribe(Backend.Req req, int status) {
        req.user.addProperty("unsubscribe_status", status);
        // When the cancellation was asked for; the pending-cancellation notice shows it.
        if (status == 1) req.user.addProperty("unsubscribe_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        else req.user.remove("unsubscribe_time");
        return Backend.Reply.ok(new JsonObject());
    }
}
