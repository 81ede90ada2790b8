package com.prilalia.server;

import com.dx.prilalia.jni.JniUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's own backend (the API server behind app/network/ApiService and
 * ApiService2, which can't be had): an HTTP server on 127.0.0.1 holding its data in memory
 * ({@link Store}). Its port is the setting {@code prilalia.api.port} (a system property, default
 * {@value #DEFAULT_PORT}); the app's ApiClient reads the same setting. Form posts arrive as the
 * app's ApiInterceptor kind 0 makes them (AES/CBC "payload" signed with HMAC-SHA256), decrypted
 * with the key of the native stand-in libJNIJialai. Replies are the app's {code, message, data}
 * with HTTP 200, also for an endpoint no part has (code 404) or a handler that failed (code 500).
 * The endpoints come from the parts listed in {@link Parts}; each part registers its own.
 * Run on its own: {@code main} starts it and prints each SMS code it "sends".
 */
public final class Backend {
    public static final String PORT_SETTING = "prilalia.api.port";
    public static final int DEFAULT_PORT = 18765;

    /** Who may call an endpoint: anyone; a logged-in user; a logged-in user who has set a gender. */
    public enum Access { PUBLIC, USER, GENDER }

    /** An endpoint's work: reads the request, returns a reply. */
    public interface Handler {
        Reply handle(Req req);
    }

    /** One request: its path, its (decrypted) form fields, and the user its token names. */
    public static final class Req {
        public final String path;
        public final Map<String, String> form;
        public final String token;
        public final JsonObject user;

        Req(String path, Map<String, String> form, String token, JsonObject user) {
            this.path = path;
            this.form = form;
            this.token = token;
            this.user = user;
        }

        public String get(String name) {
            return form.get(name);
        }

        public String get(String name, String fallback) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String userId() {
            return user == null ? null : user.get("id").getAsString();
        }
    }

    /** A reply in the app's shapes: CodeResult {code, message, data}; data may be a list. */
    public static final class Reply {
        final JsonObject json = new JsonObject();

        public static Reply ok(Object data) {
            Reply r = new Reply();
            r.json.addProperty("code", 0);
            r.json.addProperty("message", "ok");
            if (data != null) r.json.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return r;
        }

        /** ListTotalResult: data {list, total}. */
        public static Reply page(List<?> list, int total) {
            JsonObject d = new JsonObject();
            d.add("list", GSON.toJsonTree(list));
            d.addProperty("total", total);
            return ok(d);
        }

        public static Reply fail(int code, String message) {
            Reply r = new Reply();
            r.json.addProperty("code", code);
            r.json.addProperty("message", message);
            return r;
        }
    }

    static final Gson GSON = new Gson();
    private static Backend running;

    public final Store store = new Store();
    private final Map<String, Access> access = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Files served as they are (web pages, uploaded objects): path -> content type and body. */
    private final Map<String, Object[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private Upload upload;
    private HttpServer http;
    private String aesKey;
    private String aesIv;

    /** Registers an endpoint; path as ApiService names it, with or without the leading '/'. */
    public void post(String path, Access who, Handler handler) {
        path = path.startsWith("/") ? path.substring(1) : path;
        access.put(path, who);
        handlers.put(path, handler);
    }

    /** Whether a PUT of an object (the app's OSS uploads) may store its body at that path. */
    public interface Upload {
        boolean allowed(String path, com.sun.net.httpserver.Headers headers);
    }

    /** Serves body at path (no leading '/') to a GET. */
    public void file(String path, String contentType, byte[] body) {
        files.put(path, new Object[]{contentType == null ? "application/octet-stream" : contentType, body});
    }

    /** Sets the check of uploads; without one every PUT is refused. */
    public void uploads(Upload check) {
        upload = check;
    }

    public static int port() {
        return Integer.getInteger(PORT_SETTING, DEFAULT_PORT);
    }

    /**
     * The running server, started once per JVM (tests and AppRun call this). Without the port
     * setting it takes the default port, or a free one when another run holds that, and sets the
     * setting to it so that the app (ApiClient) finds it.
     */
    public static synchronized Backend start() {
        if (running == null) {
            Backend b = new Backend();
            try {
                try {
                    b.open(port());
                } catch (java.net.BindException busy) {
                    if (System.getProperty(PORT_SETTING) != null) throw busy;
                    b.open(0);
                }
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't listen on 127.0.0.1:" + port(), e);
            }
            System.setProperty(PORT_SETTING, String.valueOf(b.http.getAddress().getPort()));
            log("listening on http://127.0.0.1:" + port() + "/");
            running = b;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    private void open(int port) throws IOException {
        System.loadLibrary("JNIJialai");
        aesKey = JniUtils.getJniAesKey("1");
        aesIv = JniUtils.getJniAesIV("1");
        if (handlers.isEmpty()) for (Part part : Parts.ALL) part.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        byte[] in = ex.getRequestBody().readAllBytes();
        if ("PUT".equals(ex.getRequestMethod())) {
            boolean ok = upload != null && upload.allowed(path, ex.getRequestHeaders());
            if (ok) file(path, ex.getRequestHeaders().getFirst("Content-Type"), in);
            log("PUT " + path + " (" + in.length + " bytes) -> " + (ok ? 200 : 403));
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(in)) md5.append(String.format("%02X", b));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.sendResponseHeaders(ok ? 200 : 403, -1);
            ex.close();
            return;
        }
        Object[] file = files.get(path);
        if (file != null) {
            byte[] body = (byte[]) file[1];
            ex.getResponseHeaders().set("Content-Type", (String) file[0]);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
            return;
        }
        byte[] media = Media.file(path);
        if (media != null) {
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json" : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".jpg") ? "image/jpeg" : "image/png");
            ex.sendResponseHeaders(200, media.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(media);
            }
            return;
        }
        Reply reply;
        try {
            Map<String, String> form = parseForm(new String(in, StandardCharsets.UTF_8));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form.putAll(parseForm(query));
            if (form.containsKey("payload")) form = decrypt(form.get("payload"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : form == null ? null : form.get("token");
            Handler h = handlers.get(path);
            if (h == null) {
                reply = Reply.fail(404, "no such endpoint: " + path);
            } else if (form == null) {
                reply = Reply.fail(400, "sign error");
            } else {
                JsonObject user = store.userByToken(token);
                reply = guard(access.get(path), user);
                if (reply == null) reply = h.handle(new Req(path, form, token, user));
                // a user refused for short coins is offered the recharge packs (MoneyPart.packs)
                if (user != null && reply.json.get("code").getAsInt() == 203) user.addProperty("coins_short", 1);
            }
        } catch (RuntimeException e) {
            reply = Reply.fail(500, String.valueOf(e));
        }
        log(path + " -> " + reply.json);
        byte[] out = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The status codes the app routes: 201 token expired, 204 forbidden, 205 cancelling, 202 gender needed. */
    private Reply guard(Access who, JsonObject user) {
        if (who == Access.PUBLIC) return null;
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        if (user.get("forbidden").getAsInt() == 1) return Reply.fail(204, "账号已被封禁");
        if (user.get("unsubscribe_status").getAsInt() == 1) return Reply.fail(205, "账号注销中");
        if (who == Access.GENDER && user.get("gender").getAsInt() == 0) return Reply.fail(202, "请先选择性别");
        return null;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Undoes ApiInterceptor kind 0; null when the signature does not match. */
    private Map<String, String> decrypt(String payload) {
        try {
            byte[] key = new byte[16];
            byte[] raw = Base64.getMimeDecoder().decode(aesKey);
            System.arraycopy(raw, 0, key, 0, Math.min(raw.length, 16));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
            String json = new String(c.doFinal(Base64.getMimeDecoder().decode(payload)), StandardCharsets.UTF_8);
            JsonObject o = GSON.fromJson(json, JsonObject.class);
            TreeMap<String, String> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getKey().equals("sign")) sorted.put(e.getKey(), e.getValue().getAsString());
            }
            List<String> parts = new ArrayList<>();
            for (Map.Entry<String, String> e : sorted.entrySet()) parts.add(e.getKey() + "=" + e.getValue());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(String.join("&", parts).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            if (!o.has("sign") || !hex.toString().equals(o.get("sign").getAsString())) return null;
            return new LinkedHashMap<>(sorted);
        } catch (Exception e) {
            return null;
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
