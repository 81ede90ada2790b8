package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Profiles, moments and the social lists: a user's profile (user/profile, with the caller's like,
 * block and fan-circle state from {@link SocialListsPart}, the gifts the user received and the talents shown; each view leaves a footmark), liking, subscribing, joining a user's fans
 * (fans/add_user_fans, with a notice to the user that opens their 密友 lists; the user agrees or refuses, fans/agree_follow,
 * fans/reject_follow) and the fans/follow lists, the blacklist, report reasons and reports,
 * posting trends (trend/create) and streams (stream/create; their author edits them with
 * stream/save_stream) into the shared trends list, a user's trends, trend detail,
 * comments and replies with their likes, the visitors list (with each visitor's count), the interactions (msg/get_my_interacts,
 * get_interact_mes: the likes, comments and visits on a user's trends and profile) and the 密友 setting (fans/get_setting, opened by fans/apply_fans). Relations are kept per user id:
 * "a likes b" is likes[a] holding b, and so on.
 */
final class SocialPart implements Part {
    static final String[] REPORT_REASONS = {"色情低俗", "广告骚扰", "诈骗", "辱骂攻击", "其他"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Backend backend;
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** The 密友 requests, oldest first: fans_record_id, user_id (who asks), target_user_id, check_status (2 asked, 1 agreed, 3 refused). */
    private final List<JsonObject> fanRecords = new ArrayList<>();
    private final Map<String, Set<String>> blacks = new HashMap<>();
    private final Map<String, Set<String>> subscribed = new HashMap<>();
    /** Per user id: visitor id to {visits, last visit time}, latest visitor last. */
    private final Map<String, Map<String, String[]>> visitorsOf = new HashMap<>();
    /** Per user id: the interaction ids the user removed from their lists. */
    private final Map<String, Set<String>> removedInteracts = new HashMap<>();
    private final Map<String, Set<String>> commentLikes = new HashMap<>();
    /** Per trend id: its comments, oldest first; a reply carries the top comment it stands under (comment_id). */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** The reports made: reporter, target, reason, content. */
    final List<JsonObject> reports = new ArrayList<>();
    private int nextTrendId = 1;
    /** The optional post fields kept as sent (stream/create sends them all, trend/create the channel). */
    private static final String[] STREAM_FIELDS = {"channel_id", "talent_id", "can_call", "music_template_id", "width", "height"};
    private int nextCommentId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v2_0_0/user/profile", USER, this::profile);
        backend.post("api/v1_1/user/like_user", USER, r -> toggle(likes, r, "target_user_id"));
        backend.post("api/v1_5/user/subscribe_user", USER, r -> toggle(subscribed, r, "target_user_id"));
        backend.post("api/v1_5/user/subscribe_status", USER, this::subscribeStatus);
        backend.post("api/v1_1/chat/others_like", USER, r -> users(r, whoHas(likes, r.userId())));
        backend.post("api/v1_1/chat/like_others", USER, r -> users(r, of(likes, r.userId())));
        backend.post("api/v2_0_0/fans/add_user_fans", USER, this::addFans);
        backend.post("api/v2_0_0/fans/follow_users", USER, r -> fanRows(r, true));
        backend.post("api/v2_0_0/fans/my_follows", USER, r -> fanRows(r, false));
        backend.post("api/v2_0_0/fans/agree_follow", USER, r -> answerFan(r, 1));
        backend.post("api/v2_0_0/fans/reject_follow", USER, r -> answerFan(r, 3));
        backend.post("api/v2_0_0/fans/get_setting", USER, this::fansSetting);
        backend.post("api/v2_0_0/fans/apply_fans", USER, this::applyFans);
        backend.post("api/v1_1/user/add_black", USER, this::addBlack);
        backend.post("api/v1_1/user/remove_black", USER, this::removeBlack);
        backend.post("api/v1_1/set/blacks", USER, r -> users(r, of(blacks, r.userId())));
        backend.post("api/v1_1/mine/others_footmark", USER, this::footmarks);
        backend.post("api/v1/msg/get_my_interacts", USER, r -> interacts(r, true));
        backend.post("api/v1/msg/get_interact_mes", USER, r -> interacts(r, false));
        backend.post("api/v1/msg/remove_interact", USER, this::removeInteract);
        backend.post("api/v1_1/user/get_report_reasons", USER, r -> Backend.Reply.page(List.of(REPORT_REASONS), REPORT_REASONS.length));
        backend.post("api/v1_1/user/report", USER, this::report);
        backend.post("api/v1_1/trend/create", USER, this::createTrend);
        backend.post("api/v2_0_0/stream/create", USER, this::createTrend);
        backend.post("api/v2_0_0/stream/save_stream", USER, this::saveStream);
        backend.post("api/v2_0_0/user/trends", USER, r -> trends(r, r.get("target_user_id", r.userId())));
        backend.post("api/v1_1/trend/list", USER, r -> trends(r, r.get("target_user_id", null)));
        backend.post("api/v2_0_0/trend/detail", USER, this::trendDetail);
        backend.post("api/v1_1/trend/delete", USER, this::deleteTrend);
        backend.post("api/v2_0_0/trend/reply_trend", USER, r -> comment(r, null));
        backend.post("api/v2_0_0/trend/reply_comment", USER, r -> comment(r, r.get("comment_id", "")));
        backend.post("api/v2_0_0/trend/trend_comments", USER, this::trendComments);
        backend.post("api/v2_0_0/trend/comment_comments", USER, this::commentReplies);
        backend.post("api/v2_0_0/trend/like_comment", USER, this::likeComment);
    }

    private synchronized Set<String> of(Map<String, Set<String>> rel, String id) {
        return rel.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** The ids the user likes (for the other parts' lists). */
    synchronized Set<String> liked(String id) {
        return new LinkedHashSet<>(of(likes, id));
    }

    /** The ids whose set in rel holds id (e.g. who likes id). */
    private synchronized Set<String> whoHas(Map<String, Set<String>> rel, String id) {
        Set<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : rel.entrySet()) if (e.getValue().contains(id)) out.add(e.getKey());
        return out;
    }

    private JsonObject target(Backend.Req req) {
        return backend.store.user(req.get("target_user_id", ""));
    }

    /** Adds the target to the caller's set, or takes it out when it is there: status (and type) 1 = now in. */
    private Backend.Reply toggle(Map<String, Set<String>> rel, Backend.Req req, String field) {
        String id = req.get(field, "");
        if (backend.store.user(id) == null) return Backend.Reply.fail(400, "用户不存在");
        boolean in;
        synchronized (this) {
            Set<String> s = of(rel, req.userId());
            in = s.add(id) || !s.remove(id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", in ? 1 : 0);
        d.addProperty("type", in ? 1 : 0);
        return Backend.Reply.ok(d);
    }

    private Backend.Reply subscribeStatus(Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("status", of(subscribed, req.userId()).contains(req.get("target_user_id", "")) ? 1 : 0);
        return Backend.Reply.ok(d);
    }

    /** The profile the caller sees: the user's fields with the caller's like/block/fan state. */
    private Backend.Reply profile(Backend.Req req) {
        JsonObject u = target(req);
        if (u == null) return Backend.Reply.fail(400, "用户不存在");
        String id = u.get("id").getAsString();
        if (!id.equals(req.userId())) visited(id, req.userId());
        JsonObject h = u.deepCopy();
        h.remove("mobile");
        h.add("labels", SettingsPart.labels(u));
        h.addProperty("is_like", of(likes, req.userId()).contains(id) ? "1" : "0");
        h.addProperty("is_black", of(blacks, req.userId()).contains(id) ? "1" : "0");
        String[] fan = SocialListsPart.find().membership(id, req.userId());
        h.addProperty("is_follower", fan != null ? 1 : 0);
        h.addProperty("follower_user_count", String.valueOf(SocialListsPart.find().memberCount(id)));
        if (fan != null) h.addProperty("expiration_date", fan[1]);
        JsonArray avatars = new JsonArray();
        String photos = u.has("avatars") ? u.get("avatars").getAsString() : u.get("avatar").getAsString();
        for (String url : photos.split(",")) {
            if (url.trim().isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.addProperty("file_url", url.trim());
            avatars.add(a);
        }
        h.add("avatars", avatars);
        // the gifts the user received (the profile's gift row, which opens TaGiftActivity)
        JsonArray gifts = new JsonArray();
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) if (g.get("to_user_id").getAsString().equals(id)) gifts.add(g);
        }
        h.add("received_gifts", gifts);
        // the user's shown talents (the profile's talent row, whose rows open the order dialog)
        for (Part p : Parts.ALL) if (p instanceof VerifyPart) h.add("talents", ((VerifyPart) p).talents(id, false));
        return Backend.Reply.ok(h);
    }

    /** Counts a visit of visitor to id's profile and when it was (the latest visitor goes last). */
    private synchronized void visited(String id, String visitor) {
        Map<String, String[]> in = visitorsOf.computeIfAbsent(id, k -> new java.util.LinkedHashMap<>());
        String[] v = in.remove(visitor);
        int n = v == null ? 0 : Integer.parseInt(v[0]);
        in.put(visitor, new String[]{String.valueOf(n + 1), LocalDateTime.now().format(TIME)});
    }

    /** RecentUser rows: who opened the caller's profile, latest first, with their visits (visit_counts) and the last one's time. */
    private Backend.Reply footmarks(Backend.Req req) {
        List<JsonObject> list = new ArrayList<>();
        Map<String, String[]> visits;
        synchronized (this) {
            visits = new java.util.LinkedHashMap<>(visitorsOf.getOrDefault(req.userId(), new HashMap<>()));
        }
        for (Map.Entry<String, String[]> e : visits.entrySet()) {
            JsonObject u = backend.store.user(e.getKey());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.add("nickname", u.get("nickname"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("visit_counts", Integer.parseInt(e.getValue()[0]));
            o.addProperty("updated_at", e.getValue()[1]);
            list.add(0, o);
        }
        return page(req, list);
    }

    /**
     * InteractsUser rows: the likes, comments and visits others made on the caller's trends and profile
     * (mine false), or those the caller made on others' (mine true), latest first; user is the other one,
     * target_id what was touched (a trend, or the profile's user), target_user_id its owner.
     */
    private Backend.Reply interacts(Backend.Req req, boolean mine) {
        List<JsonObject> trends;
        synchronized (backend.store) {
            trends = new ArrayList<>(backend.store.trends);
        }
        // each: id, who, owner, what was touched, when
        List<String[]> all = new ArrayList<>();
        for (JsonObject t : trends) {
            if (!t.has("id") || !t.has("user_id")) continue;
            String owner = t.get("user_id").getAsString(), id = t.get("id").getAsString();
            for (Part p : Parts.ALL) {
                if (!(p instanceof TabsPart)) continue;
                Set<String> who = ((TabsPart) p).likers(id);
                synchronized (who) {
                    for (String w : who) all.add(new String[]{"l" + id + "_" + w, w, owner, id, ""});
                }
            }
            synchronized (this) {
                for (JsonObject c : comments.getOrDefault(id, new ArrayList<>())) {
                    all.add(new String[]{"c" + c.get("id").getAsString(), c.get("user_id").getAsString(), owner, id, c.get("created_at").getAsString()});
                }
            }
        }
        Set<String> removed;
        synchronized (this) {
            for (Map.Entry<String, Map<String, String[]>> e : visitorsOf.entrySet()) {
                for (Map.Entry<String, String[]> v : e.getValue().entrySet()) all.add(new String[]{"v" + e.getKey() + "_" + v.getKey(), v.getKey(), e.getKey(), e.getKey(), v.getValue()[1]});
            }
            removed = new LinkedHashSet<>(of(removedInteracts, req.userId()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String[] x : all) if (!removed.contains(x[0])) interact(rows, req.userId(), mine, x[0], x[1], x[2], x[3], x[4]);
        rows.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return page(req, rows);
    }

    /** Adds the interaction of who on owner's target when the caller is its actor (mine) or owner (not mine); none on one's own. */
    private void interact(List<JsonObject> rows, String me, boolean mine, String id, String who, String owner, String target, String time) {
        if (who.equals(owner) || !(mine ? who : owner).equals(me)) return;
        JsonObject u = backend.store.user(mine ? owner : who);
        if (u == null) return;
        JsonObject x = new JsonObject();
        x.addProperty("id", id);
        x.add("user_id", u.get("id"));
        for (String f : new String[]{"nickname", "avatar", "gender", "real_name_auth"}) x.add(f, u.get(f));
        x.addProperty("brief", u.has("description") ? u.get("description").getAsString() : "");
        JsonArray tags = new JsonArray();
        if (u.has("labels")) for (String l : u.get("labels").getAsString().split(",")) if (!l.isEmpty()) tags.add(l);
        x.add("tags", tags);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", "1");
        o.addProperty("target_id", target);
        o.addProperty("target_user_id", owner);
        o.addProperty("created_at", time);
        o.addProperty("time_desc", time);
        o.add("user", x);
        rows.add(o);
    }

    /** Takes an interaction off the caller's lists (the 移除 key). */
    private Backend.Reply removeInteract(Backend.Req req) {
        String id = req.get("interact_id", "");
        if (id.isEmpty()) return Backend.Reply.fail(400, "互动不存在");
        of(removedInteracts, req.userId()).add(id);
        return Backend.Reply.ok(new JsonObject());
    }

    /** The caller's 密友 setting: 1 once the user applied to open 密友 with a WeChat id (fans/apply_fans), with its price; 0 before. */
    private Backend.Reply fansSetting(Backend.Req req) {
        JsonObject d = new JsonObject();
        boolean open = req.user.has("wechat_id");
        d.addProperty("check_status", open ? 1 : 0);
        d.addProperty("price", open ? SocialListsPart.FAN_TIERS[0][2] : "");
        d.addProperty("wechat_id", req.user.has("wechat_id") ? req.user.get("wechat_id").getAsString() : "");
        return Backend.Reply.ok(d);
    }

    /** The application to open 密友 (ApplyEditFansActivity's 提交): kept with its WeChat id, and passed (this server has no reviewer). */
    private Backend.Reply applyFans(Backend.Req req) {
        String wechat = req.get("wechat_id", "").trim();
        if (wechat.isEmpty()) return Backend.Reply.fail(400, "请填写微信号");
        req.user.addProperty("wechat_id", wechat);
        return Backend.Reply.ok(new JsonObject());
    }

    /** The caller joins the target's fans; one cannot be one's own fan. */
    private Backend.Reply addFans(Backend.Req req) {
        JsonObject u = target(req);
        if (u == null) return Backend.Reply.fail(400, "用户不存在");
        if (u.get("id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "不能关注自己");
        synchronized (this) {
            String to = u.get("id").getAsString();
            if (fanRecords.stream().noneMatch(f -> f.get("user_id").getAsString().equals(req.userId()) && f.get("target_user_id").getAsString().equals(to)
                    && f.get("check_status").getAsInt() != 3)) {
                JsonObject f = new JsonObject();
                f.addProperty("fans_record_id", fanRecords.size() + 1);
                f.addProperty("user_id", req.userId());
                f.addProperty("target_user_id", to);
                f.addProperty("check_status", 2);
                fanRecords.add(f);
            }
        }
        // the notice opens the user's 密友 lists (target_page 20: MyFansActivity)
        backend.store.notice(u.get("id").getAsString(), "新的密友", req.user.get("nickname").getAsString() + "想和你成为密友", 20);
        return Backend.Reply.ok(new JsonObject());
    }

    private Backend.Reply addBlack(Backend.Req req) {
        if (target(req) == null) return Backend.Reply.fail(400, "用户不存在");
        of(blacks, req.userId()).add(req.get("target_user_id"));
        return Backend.Reply.ok(new JsonObject());
    }

    private Backend.Reply removeBlack(Backend.Req req) {
        of(blacks, req.userId()).remove(req.get("target_user_id", ""));
        return Backend.Reply.ok(new JsonObject());
    }

    /** FollowUser rows: the 密友 requests to the caller (toMe) or the caller's own, latest first, with the other one's profile. */
    private Backend.Reply fanRows(Backend.Req req, boolean toMe) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (this) {
            for (JsonObject f : fanRecords) {
                if (!f.get(toMe ? "target_user_id" : "user_id").getAsString().equals(req.userId())) continue;
                JsonObject u = backend.store.user(f.get(toMe ? "user_id" : "target_user_id").getAsString());
                JsonObject o = f.deepCopy();
                o.add("user_id", u.get("id"));
                for (String k : new String[]{"nickname", "avatar", "gender"}) o.add(k, u.get(k));
                o.addProperty("age", u.has("age") ? u.get("age").getAsString() : "");
                o.addProperty("apply_desc", "想和你成为密友");
                list.add(0, o);
            }
        }
        return page(req, list);
    }

    /** The caller agrees (1) or refuses (3) a 密友 request made to them, once. */
    private Backend.Reply answerFan(Backend.Req req, int status) {
        synchronized (this) {
            for (JsonObject f : fanRecords) {
                if (!f.get("fans_record_id").getAsString().equals(req.get("fans_record_id", "")) || !f.get("target_user_id").getAsString().equals(req.userId())) continue;
                if (f.get("check_status").getAsInt() != 2) return Backend.Reply.fail(400, "该申请已处理");
                f.addProperty("check_status", status);
                return Backend.Reply.ok(new JsonObject());
            }
        }
        return Backend.Reply.fail(400, "申请不存在");
    }

    private static Backend.Reply page(Backend.Req req, List<JsonObject> list) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        int from = Math.min(list.size(), (page - 1) * rows);
        return Backend.Reply.page(list.subList(from, Math.min(list.size(), from + rows)), list.size());
    }

    /** A page (page from 1, rows) of the users of ids, in the LikeUser/FollowUser field names. */
    private Backend.Reply users(Backend.Req req, Set<String> ids) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> list = new ArrayList<>();
        synchronized (this) {
            for (String id : ids) {
                JsonObject u = backend.store.user(id);
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("user_id", id);
                o.add("nickname", u.get("nickname"));
                o.add("avatar", u.get("avatar"));
                o.add("gender", u.get("gender"));
                list.add(o);
            }
        }
        int from = Math.min(list.size(), (page - 1) * rows);
        return Backend.Reply.page(list.subList(from, Math.min(list.size(), from + rows)), list.size());
    }

    /**
     * A report needs a reason; a target, when named, must exist (the settings' report centre names
     * none). With is_black 1 the named target is blocked too.
     */
    private Backend.Reply report(Backend.Req req) {
        boolean named = !req.get("target_user_id", "").isEmpty();
        if (named && target(req) == null) return Backend.Reply.fail(400, "用户不存在");
        String reason = req.get("reason", "");
        if (reason.isEmpty()) return Backend.Reply.fail(400, "请选择举报原因");
        JsonObject r = new JsonObject();
        r.addProperty("user_id", req.userId());
        r.addProperty("target_user_id", req.get("target_user_id", ""));
        r.addProperty("reason", reason);
        r.addProperty("content", req.get("content", ""));
        r.addProperty("attachment", req.get("attachment", ""));
        synchronized (this) {
            reports.add(r);
        }
        if (named && "1".equals(req.get("is_black"))) of(blacks, req.userId()).add(req.get("target_user_id"));
        return Backend.Reply.ok(new JsonObject());
    }

    /** A new trend of the caller: type 1 text, 2 images, 3 video; content is the comma-joined media urls. */
    private Backend.Reply createTrend(Backend.Req req) {
        String title = req.get("title", "");
        String content = req.get("content", "");
        if (title.isEmpty() && content.isEmpty()) return Backend.Reply.fail(400, "内容不能为空");
        JsonObject t = new JsonObject();
        String id;
        synchronized (this) {
            id = String.valueOf(nextTrendId++);
        }
        t.addProperty("id", id);
        t.addProperty("trend_id", id);
        t.addProperty("user_id", req.userId());
        t.add("user_nickname", req.user.get("nickname"));
        t.add("user_avatar", req.user.get("avatar"));
        t.addProperty("type", req.get("type", "1"));
        t.addProperty("title", title);
        JsonArray files = new JsonArray();
        for (String url : content.split(",")) {
            if (url.isEmpty()) continue;
            JsonObject f = new JsonObject();
            f.addProperty("file_url", url);
            files.add(f);
        }
        t.add("content", files);
        // a picture post's cover is its first picture (types 2 and 5), unless the post names one
        boolean pictures = ("2".equals(req.get("type")) || "5".equals(req.get("type"))) && files.size() > 0;
        t.addProperty("thumb", req.get("thumb", pictures ? files.get(0).getAsJsonObject().get("file_url").getAsString() : ""));
        t.addProperty("video_time", req.get("video_time", "0"));
        for (String k : STREAM_FIELDS) if (!req.get(k, "").isEmpty()) t.addProperty(k, req.get(k));
        t.addProperty("likes_number", "0");
        t.addProperty("comments_number", "0");
        t.addProperty("shares_number", "0");
        t.addProperty("created_at", LocalDateTime.now().format(TIME));
        synchronized (backend.store) {
            backend.store.trends.add(t);
        }
        return Backend.Reply.ok(t);
    }

    /** Its author changes a stream's title, channel, call setting and talent; media stay as posted. */
    private Backend.Reply saveStream(Backend.Req req) {
        JsonObject t = trend(req.get("stream_id", ""));
        if (t == null) return Backend.Reply.fail(400, "动态不存在");
        if (!t.get("user_id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "只能编辑自己的动态");
        synchronized (backend.store) {
            t.addProperty("title", req.get("title", ""));
            for (String k : STREAM_FIELDS) if (!req.get(k, "").isEmpty()) t.addProperty(k, req.get(k));
        }
        return Backend.Reply.ok(new JsonObject());
    }

    private JsonObject trend(String id) {
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    /** One page of the trends (of one user when userId is given), newest first. */
    private Backend.Reply trends(Backend.Req req, String userId) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<JsonObject> all = new ArrayList<>();
        synchronized (backend.store) {
            for (int i = backend.store.trends.size() - 1; i >= 0; i--) {
                JsonObject t = backend.store.trends.get(i);
                if (!t.has("id") || (userId != null && !userId.equals(t.get("user_id").getAsString()))) continue;
                JsonObject o = liked(t, req.userId());
                // type 1 (同城's 赞过): only the trends the caller liked
                if (userId != null || !"1".equals(req.get("type", "0")) || "1".equals(o.get("is_like").getAsString())) all.add(o);
            }
        }
        int from = Math.min(all.size(), (page - 1) * rows);
        return Backend.Reply.page(all.subList(from, Math.min(all.size(), from + rows)), all.size());
    }

    private Backend.Reply trendDetail(Backend.Req req) {
        JsonObject t = trend(req.get("trend_id", ""));
        return t == null ? Backend.Reply.fail(400, "动态不存在") : Backend.Reply.ok(liked(t, req.userId()));
    }

    /** A copy of the trend with the caller's like (is_like, from trend/like_trend's likers). */
    private static JsonObject liked(JsonObject t, String userId) {
        JsonObject o = t.deepCopy();
        for (Part p : Parts.ALL) {
            if (p instanceof TabsPart) o.addProperty("is_like", ((TabsPart) p).likers(t.get("id").getAsString()).contains(userId) ? "1" : "0");
        }
        return o;
    }

    /** Only its author deletes a trend. */
    private Backend.Reply deleteTrend(Backend.Req req) {
        JsonObject t = trend(req.get("trend_id", ""));
        if (t == null) return Backend.Reply.fail(400, "动态不存在");
        if (!t.get("user_id").getAsString().equals(req.userId())) return Backend.Reply.fail(400, "只能删除自己的动态");
        synchronized (backend.store) {
            backend.store.trends.remove(t);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** A comment on a trend, or (commentId set) a reply to one of its comments. */
    private Backend.Reply comment(Backend.Req req, String commentId) {
        JsonObject t = trend(req.get("trend_id", ""));
        if (t == null) return Backend.Reply.fail(400, "动态不存在");
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return Backend.Reply.fail(400, "评论内容不能为空");
        List<JsonObject> list = comments.computeIfAbsent(t.get("id").getAsString(), k -> new ArrayList<>());
        JsonObject c = new JsonObject();
        synchronized (this) {
            JsonObject to = commentId == null ? null : list.stream().filter(o -> o.get("id").getAsString().equals(commentId)).findFirst().orElse(null);
            if (commentId != null && to == null) {
                return Backend.Reply.fail(400, "评论不存在");
            }
            String id = String.valueOf(nextCommentId++);
            c.addProperty("id", id);
            // comment_id: the top comment a reply stands under (a reply to a reply joins its thread), "0" on a top comment
            c.addProperty("comment_id", to == null ? "0" : "0".equals(to.get("comment_id").getAsString()) ? commentId : to.get("comment_id").getAsString());
            c.addProperty("trend_id", t.get("id").getAsString());
            c.addProperty("content", content);
            c.addProperty("user_id", req.userId());
            c.add("user_nickname", req.user.get("nickname"));
            c.add("user_avatar", req.user.get("avatar"));
            c.addProperty("created_at", LocalDateTime.now().format(TIME));
            c.addProperty("likes_number", 0);
            c.addProperty("is_like", "0");
            list.add(c);
            t.addProperty("comments_number", String.valueOf(list.size()));
        }
        return Backend.Reply.ok(c);
    }

    /** The trend's top-level comments, each with its replies, the caller's like and the counts. */
    private Backend.Reply trendComments(Backend.Req req) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> top = new ArrayList<>();
        synchronized (this) {
            List<JsonObject> all = comments.getOrDefault(req.get("trend_id", ""), new ArrayList<>());
            for (JsonObject c : all) {
                if (!"0".equals(c.get("comment_id").getAsString())) continue;
                JsonObject o = view(c, req.userId());
                JsonArray replies = new JsonArray();
                for (JsonObject r : all) if (r.get("comment_id").equals(c.get("id"))) replies.add(view(r, req.userId()));
                o.add("reply_lists", replies);
                o.addProperty("comments_number", replies.size());
                top.add(o);
            }
        }
        int from = Math.min(top.size(), (page - 1) * rows);
        return Backend.Reply.page(top.subList(from, Math.min(top.size(), from + rows)), top.size());
    }

    private Backend.Reply commentReplies(Backend.Req req) {
        String id = req.get("comment_id", "");
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            for (List<JsonObject> all : comments.values())
                for (JsonObject r : all) if (r.get("comment_id").getAsString().equals(id)) out.add(view(r, req.userId()));
        }
        return Backend.Reply.page(out, out.size());
    }

    private JsonObject view(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        Set<String> who = of(commentLikes, c.get("id").getAsString());
        o.addProperty("likes_number", who.size());
        o.addProperty("is_like", who.contains(userId) ? "1" : "0");
        return o;
    }

    /** Likes a comment, or takes the like back. */
    private Backend.Reply likeComment(Backend.Req req) {
        String id = req.get("comment_id", "");
        boolean known = false;
        synchronized (this) {
            for (List<JsonObject> all : comments.values()) for (JsonObject c : all) known |= c.get("id").getAsString().equals(id);
        }
        if (!known) return Backend.Reply.fail(400, "评论不存在");
        boolean liked;
        synchronized (this) {
            Set<String> who = of(commentLikes, id);
            liked = who.add(req.userId()) || !who.remove(req.userId());
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", liked ? 1 : 0);
        return Backend.Reply.ok(d);
    }
}
