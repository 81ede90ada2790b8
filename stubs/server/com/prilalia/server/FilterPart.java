package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Filter and search: the talent types the filter offers
 * (stream/filter_argument_talent_templates) and the streams of the chosen types (stream/filter,
 * template_id = comma-separated type ids). The user search itself is TabsPart's user/search_users.
 * Also the music templates a slideshow post picks from (stream/music_templates), paged,
 * each with how many posted streams use it (their music_template_id).
 */
final class FilterPart implements Part {
    /** The talent types: id and name. */
    static final String[][] TYPES = {{"1", "唱歌"}, {"2", "跳舞"}, {"3", "乐器"}, {"4", "聊天"}};
    /** The music templates: id, name, author, length in seconds. */
    static final String[][] MUSIC = {{"1", "晴天", "周一", "180"}, {"2", "海边", "林二", "125"}, {"3", "夜曲", "陈三", "240"}};
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v2_0_0/stream/filter_argument_talent_templates", USER, r -> Backend.Reply.ok(types()));
        backend.post("api/v2_0_0/stream/filter", USER, this::filter);
        backend.post("api/v2_0_0/stream/music_templates", USER, this::musicTemplates);
    }

    /** One page (page from 1, rows) of the music templates; the files live under the server's music/. */
    private Backend.Reply musicTemplates(Backend.Req req) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> all = new ArrayList<>();
        for (String[] m : MUSIC) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(m[0]));
            o.addProperty("name", m[1]);
            o.addProperty("author", m[2]);
            o.addProperty("url", "http://127.0.0.1:" + Backend.port() + "/music/" + m[0] + ".mp3");
            o.addProperty("duration", Integer.parseInt(m[3]));
            o.addProperty("active", 1);
            o.addProperty("usageNumber", uses(m[0]));
            all.add(o);
        }
        int from = Math.min(all.size(), (page - 1) * rows);
        return Backend.Reply.page(all.subList(from, Math.min(all.size(), from + rows)), all.size());
    }

    /** How many posted streams use the music template. */
    private int uses(String musicId) {
        int n = 0;
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) {
                if (t.has("music_template_id") && musicId.equals(t.get("music_template_id").getAsString())) n++;
            }
        }
        return n;
    }

    private JsonArray types() {
        JsonArray out = new JsonArray();
        for (String[] t : TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(t[0]));
            o.addProperty("name", t[1]);
            o.addProperty("filter_off_icon", "");
            o.addProperty("filter_on_icon", "");
            out.add(o);
        }
        return out;
    }

    /** The streams whose talent is one of the asked types, newest first. */
    private Backend.Reply filter(Backend.Req req) {
        Set<String> ids = new HashSet<>(Arrays.asList(req.get("template_id", "").split(",")));
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        List<JsonObject> found = new ArrayList<>();
        synchronized (backend.store) {
            for (int i = backend.store.trends.size() - 1; i >= 0; i--) {
                JsonObject t = backend.store.trends.get(i);
                if (t.has("talent_id") && ids.contains(t.get("talent_id").getAsString())) found.add(t.deepCopy());
            }
        }
        int from = Math.min(found.size(), (page - 1) * rows);
        return Backend.Reply.page(found.subList(from, Math.min(found.size(), from + rows)), found.size());
    }
}
