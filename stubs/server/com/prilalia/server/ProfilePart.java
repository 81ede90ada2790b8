package com.prilalia.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Trend detail's likes tab: who liked a trend and when (trend/users_like_trend), from the likes the feed's
 * like_trend keeps (TabsPart), one page at a time in TrendsLikeUser's JSON keys (id, created_at).
 */
final class ProfilePart implements Part {
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_1/trend/users_like_trend", USER, this::likers);
    }

    private Backend.Reply likers(Backend.Req req) {
        String id = req.get("trend_id", "");
        boolean known = false;
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) known |= t.get("trend_id").getAsString().equals(id);
        }
        if (!known) return Backend.Reply.fail(400, "动态不存在");
        List<String> ids = new ArrayList<>();
        TabsPart tabs = null;
        for (Part p : Parts.ALL) {
            if (!(p instanceof TabsPart)) continue;
            tabs = (TabsPart) p;
            java.util.Set<String> who = tabs.likers(id);
            synchronized (who) {
                ids.addAll(who);
            }
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < ids.size() && out.size() < rows; i++) {
            JsonObject u = backend.store.user(ids.get(i));
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", ids.get(i));
            o.add("nickname", u.get("nickname"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("gender", u.get("gender").getAsString());
            o.addProperty("created_at", tabs.likedAt(id, ids.get(i)));
            out.add(o);
        }
        return Backend.Reply.page(out, ids.size());
    }
}
