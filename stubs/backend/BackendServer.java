// Stands in for the app's own backend at UrlCenter.baseUrl, which cannot be had: a small HTTP server on
// 127.0.0.1 (JDK HttpServer + Gson) that keeps users, tokens, SMS codes and the rest in memory, serves the
// lists of seed.json with placeholder images it draws itself, and answers in the app's envelope
// {"code":"200","status":200,"msg":..,"data":..}. Routes live in Accounts and Content.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Serves the app's requests from in-memory state, with every request handled while holding the
 * server's lock so that routes and the synchronized test methods never overlap. The constructor
 * loads the seed and creates one user per seeded author before registering routes, so those
 * authors take the lowest ids, starting at 1. handle parses the query, the form and any multipart
 * body into a Req, then picks a target by path prefix. Paths under /v1/ and the ad-point path go
 * to api, which looks up the Route that open or login registered. For paths registered through
 * login, api first checks the token, and a Fail becomes the envelope's status. Any other exception
 * gives a plain 500, and /img/ paths get a generated image that is cached per path.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** Time as the server sees it; a test may replace it (e.g. Clock.offset) to expire tokens or pass days. */
    public volatile Clock clock = Clock.systemDefaultZone();

    final HttpServer http;
    final JsonObject seed, config;
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> tokenPaths = new HashSet<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // mobile -> {code, expiry epoch ms}
    final Map<String, String> lastSms = new HashMap<>();
    final Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>(), emojiCollects = new LinkedHashSet<>(),
            follows = new LinkedHashSet<>(), unlocks = new HashSet<>(), apkDownloads = new HashSet<>(), appClaims = new HashSet<>();
    final Map<String, Integer> counters = new HashMap<>();        // "<what>:<id>" and "<uid>@<date>" download counts
    final Map<String, Map<String, Integer>> searches = new HashMap<>();
    final Map<String, JsonObject> adTransactions = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> records = new ArrayList<>();           // feedback, reports, comments
    final Map<String, byte[]> images = new HashMap<>();
    int nextUserId = 1;

    interface Route { Object run(Req r); }

    /** A business error: answered with HTTP 200 and the status in the envelope. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(String msg) { this(400, msg); }
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    static final class Token { int uid; long expires; String next; } // next: the token a refresh replaced it with

    static final class User {
        int id, sex, points, invitedBy, bonusFree, streak;
        String mobile, nickname, avatar, backimg = "", birthday = "", sign = "", salt, hash, inviteCode, realName, idCard;
        long vipUntil;
        boolean deleted;
        LocalDate lastSign, doubled;
        final Set<Integer> claimed = new HashSet<>();
    }

    /** One request: query, form and multipart fields in p, uploaded files, headers, and the token's user. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Headers headers;
        User user;
        String token;

        String s(String k) { String v = p.get(k); return v == null ? null : v.trim(); }
        String need(String k, String msg) { String v = s(k); if (v == null || v.isEmpty()) throw new Fail(msg); return v; }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; }
        }
    }

    BackendServer(int port) throws IOException {
        seed = loadSeed();
        config = seed.getAsJsonObject("config");
        for (JsonElement a : seed.getAsJsonArray("authors")) {
            JsonObject o = a.getAsJsonObject();
            User u = newUser(null, null);
            u.nickname = o.get("nickname").getAsString();
            u.sign = o.get("sign").getAsString();
            u.sex = o.get("sex").getAsInt();
        }
        Accounts.routes(this);
        Content.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException { return new BackendServer(0); }

    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    /** What UrlCenter.getInstance().baseUrl (and getHosts().set(0, ..)) should be set to. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this phone (what the user would read on the phone), or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    /** Test-only: makes the user of this phone VIP for the given days. No request can do this. */
    public synchronized void makeVip(String phone, int days) {
        User u = byMobile(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        u.vipUntil = Math.max(u.vipUntil, now()) + days * 86_400_000L;
    }

    /** The seed's config object (ad slots, switches, app version, open ad ...); a test may change it. */
    public JsonObject config() { return config; }

    static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(new File("stubs/backend/seed.json").toPath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void open(String path, Route r) { routes.put(path, r); }

    void login(String path, Route r) { routes.put(path, r); tokenPaths.add(path); }

    // ---- state helpers used by the routes

    long now() { return clock.millis(); }

    LocalDate today() { return LocalDate.now(clock); }

    String url(String path) { return baseUrl() + path; }

    User newUser(String mobile, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.nickname = mobile == null ? "用户" + u.id : "用户" + mobile.substring(7);
        if (password != null) setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    String avatar(User u) { return u.avatar != null ? u.avatar : url("/img/avatar/" + u.id + ".png"); }

    void setPassword(User u, String password) {
        u.salt = hex(bytes(16));
        u.hash = sha256(u.salt + ":" + password);
    }

    boolean passwordOk(User u, String password) { return u.hash != null && u.hash.equals(sha256(u.salt + ":" + password)); }

    User byMobile(String m) {
        for (User u : users.values()) if (!u.deleted && m != null && m.equals(u.mobile)) return u;
        return null;
    }

    User byNick(String n) {
        for (User u : users.values()) if (!u.deleted && n != null && n.equals(u.nickname)) return u;
        return null;
    }

    User user(int id) { User u = users.get(id); return u == null || u.deleted ? null : u; }

    /** The user a non-token call names in a uid/loginuid field, or null. */
    User uidParam(Req r, String key) { return user(r.i(key, 0)); }

    /** The user named by uid (type 1) or nickname (type 2), as followUser and getCategoryUsers send. */
    User target(Req r, String uidKey) { return r.i("type", 1) == 2 ? byNick(r.s("nickname")) : user(r.i(uidKey, 0)); }

    boolean vip(User u) { return u != null && u.vipUntil > now(); }

    JsonObject loginAnswer(User u) {
        Token t = new Token();
        t.uid = u.id;
        t.expires = now() + config.get("token_ttl_minutes").getAsLong() * 60_000L;
        String tok = hex(bytes(24));
        tokens.put(tok, t);
        return obj("token", tok, "uid", u.id, "expire_time", t.expires / 1000);
    }

    void revokeTokens(User u) { tokens.values().removeIf(t -> t.uid == u.id); }

    /** How often the server counted this (e.g. "emoji.down:3"); tests read it too. */
    public synchronized int count(String key) { return counters.getOrDefault(key, 0); }

    int bump(String key, int by) { return counters.merge(key, by, Integer::sum); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static byte[] bytes(int n) { byte[] b = new byte[n]; RANDOM.nextBytes(b); return b; }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static String digest(String alg, String s) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String sha256(String s) { return digest("SHA-256", s); }

    static String dateTime(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), java.time.ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                Req r = parse(ex);
                if (path.startsWith("/v1/")) api(ex, path.substring(4), r);
                else if (path.equals("/ad/point/adpoint")) api(ex, "ad/point/adpoint", r);
                else if (path.startsWith("/index.php/v4/new/")) Content.schoolBooks(this, ex, path.substring(18), r);
                else if (path.startsWith("/img/")) send(ex, 200, path.endsWith(".gif") ? "image/gif" : "image/png", image(path));
                else if (path.startsWith("/files/") || path.startsWith("/h5/")) Content.file(this, ex, path, r);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void api(HttpExchange ex, String name, Req r) throws IOException {
        Route route = routes.get(name);
        if (route == null) {
            send(ex, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject env;
        try {
            if (tokenPaths.contains(name)) auth(r, name.equals("publics/refreshtoken"));
            env = envelope(200, "ok", GSON.toJsonTree(route.run(r)));
        } catch (Fail f) {
            env = envelope(f.status, f.getMessage(), null);
        }
        sendJson(ex, env);
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = obj("code", String.valueOf(status), "status", status, "msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** The Bearer token of the authToken header: 421 when missing or unknown, 420 when expired or replaced by a refresh. */
    void auth(Req r, boolean expiredOk) {
        String h = r.headers.getFirst("authToken");
        if (h == null) h = r.headers.getFirst("Authorization");
        r.token = h == null ? null : h.replaceFirst("^Bearer\\s*", "").trim();
        Token t = r.token == null ? null : tokens.get(r.token);
        r.user = t == null ? null : user(t.uid);
        if (r.user == null) throw new Fail(421, "请先登录");
        if ((t.expires < now() || t.next != null) && !expiredOk) throw new Fail(420, "登录已过期");
    }

    User tokenUser(Headers h) {
        String v = h.getFirst("authToken");
        Token t = v == null ? null : tokens.get(v.replaceFirst("^Bearer\\s*", "").trim());
        return t == null || t.expires < now() || t.next != null ? null : user(t.uid);
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (body.length > 0) form(r.p, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.put(name, value);
                r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else r.p.put(name, new String(value, StandardCharsets.UTF_8));
            at = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD"); // the headers alone, with the body's length
        if (head) ex.getResponseHeaders().set("Content-Length", "" + body.length);
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    /** A solid 96x96 placeholder whose colour follows from its path, so every item looks different. */
    byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        float hue = (float) ((path.hashCode() & 0x7fffffff) * 0.618033988749895 % 1.0);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.6f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, path.endsWith(".gif") ? "gif" : "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }

    /** Upper-case MD5 over the sorted "k=v&" of the signed headers plus "key=YOUR_SIGN_KEY", as Api.sendSignedGet signs. */
    static String signOf(Headers h) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String k : new String[] {"uuid", "system_version", "device", "package", "from", "timestamp", "agentname",
                "userua", "mac_address", "appid", "verid", "sex_type", "token", "params"}) {
            String v = h.getFirst(k);
            sorted.put(k, v == null ? "" : v);
        }
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        return digest("MD5", sb + "key=YOUR_SIGN_KEY").toUpperCase();
    }
}
