// Stands in for the content side of the app's backend: emoji sets, emoji bags (the video feed), doutu, topics
// (zhuanti), stickers (sucaiimg), banners, tags, search and hot words, likes/collects, download counts, init data,
// open ad, share, agreement pages, app version, the VIP page, the signed-GET school books, and the files
// (APKs, book texts, placeholder videos, uploads) that the lists point at.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendServer.obj;

final class Content {
    private Content() {}

    static void routes(BackendServer s) {
        // ---- emoji sets
        s.open("emoji/category", r -> page(images(s, items(s, "emoji_categories"), "ecat"), r));
        BackendServer.Route emojiList = r -> {
            if (r.p.containsKey("id") && !r.p.containsKey("page")) return emoji(s, need(s, "emojis", r.i("id", 0)), s.uidParam(r, "loginuid"));
            int cat = r.i("category_id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : items(s, "emojis"))
                if (cat > 0 ? e.get("category_id").getAsInt() == cat : e.get("recommend").getAsInt() == 1) list.add(emoji(s, e, s.uidParam(r, "loginuid")));
            return page(list, r);
        };
        s.open("emoji/", emojiList);
        s.open("emoji/recommendlist", emojiList);
        s.open("emoji/search", r -> page(search(s, r, "emojis", e -> emoji(s, e, s.uidParam(r, "uid"))), r));
        s.open("emoji/hotlist", r -> hot(s, "emojis"));
        s.open("emoji/categoryclicktimes", r -> s.bump("emoji.category.click:" + need(s, "emoji_categories", r.i("id", 0)).get("id"), 1));
        s.open("emoji/downtimes", r -> download(s, r, "emojis"));
        s.open("emoji/collecttimes", r -> s.bump("emojis.collecttimes:" + need(s, "emojis", r.i("id", 0)).get("id"), r.i("status", 1) == 2 ? -1 : 1));
        s.login("emoji/collectemoji", r -> toggle(s, r, s.emojiCollects, "emojis", r.p.containsKey("emoji_id") ? "emoji_id" : "id"));
        s.login("user/collect_emoji_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String k : s.emojiCollects)
                if (k.startsWith(r.user.id + ":")) list.add(0, emoji(s, find(s, "emojis", Integer.parseInt(k.split(":")[1])), r.user));
            return page(list, r);
        });

        // ---- emoji bags (the video feed)
        s.open("emojibag/category", r -> page(images(s, items(s, "bag_categories"), "bcat"), r));
        s.open("emojibag/list", r -> {
            BackendServer.User viewer = s.uidParam(r, "uid");
            List<String> types = r.s("types") == null || r.s("types").isEmpty() ? null : Arrays.asList(r.s("types").split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : items(s, "bags")) {
                boolean in = r.i("guanzhu", 0) == 1
                        ? viewer != null && s.follows.contains(viewer.id + ":" + b.get("uid").getAsInt())
                        : (r.i("recommended", 0) != 1 || b.get("recommend").getAsInt() == 1)
                        && (types == null || types.contains(b.get("category_id").getAsString()));
                if (in) list.add(bag(s, b, viewer));
            }
            return page(list, r);
        });
        s.open("emojibag/search", r -> page(search(s, r, "bags", b -> bag(s, b, s.uidParam(r, "uid"))), r));
        s.open("emojibag/hotlist", r -> hot(s, "bags"));
        s.open("publics/usercategorylist2", r -> {
            BackendServer.User author = s.target(r, "uid");
            if (author == null) throw new BackendServer.Fail("用户不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : items(s, "bags"))
                if (b.get("uid").getAsInt() == author.id) list.add(bag(s, b, s.uidParam(r, "loginuid")));
            return page(list, r);
        });
        s.login("user/like_emojibag", r -> toggle(s, r, s.likes, "bags", "emojibag_id"));
        s.login("user/collect_emojibag", r -> toggle(s, r, s.collects, "bags", "emojibag_id"));
        s.login("user/like_emojibag_list", r -> page(mine(s, r, s.likes), r));
        s.login("user/collect_emojibag_list", r -> page(mine(s, r, s.collects), r));
        s.open("emojibag/shareemojibagtimes", r -> s.bump("bags.share:" + need(s, "bags", r.i("emojibag_id", 0)).get("id"), 1));
        s.open("emojibag/downloadtimes", r -> download(s, r, "bags"));
        s.open("publics/categorylogtimes", r -> s.bump("bag_categories.type" + r.i("type", 1) + ":"
                + need(s, "bag_categories", r.i("category_id", 0)).get("id"), 1));
        s.open("tags", r -> page(items(s, "tags"), r));

        // ---- doutu, topics, stickers, banners
        s.open("sougoudoutu/getcategory", r -> page(images(s, items(s, "sg_categories"), "sgcat"), r));
        s.open("sougoudoutu/getcategorylist", r -> {
            int cat = r.i("category_id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : items(s, "sg_items"))
                if (cat == 0 || o.get("category_id").getAsInt() == cat) {
                    o.addProperty("img", s.url("/img/sg/" + o.get("id").getAsInt() + ".gif"));
                    o.addProperty("ad_open", 0);
                    list.add(o);
                }
            return page(list, r);
        });
        s.open("sougoudoutu/viewtimes", r -> s.bump("sg_items.view:" + need(s, "sg_items", r.i("id", 0)).get("id"), 1));
        s.open("zhuanti/getindex", r -> page(images(s, items(s, "zt_categories"), "ztcat"), r));
        s.open("zhuanti/list", r -> {
            JsonObject zt = need(s, "zt_categories", r.i("zt_id", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : items(s, "zt_topics"))
                if (t.get("zt_id").getAsInt() == zt.get("id").getAsInt()) list.add(pics(s, t, "zt", ".png"));
            return obj("id", zt.get("id").getAsInt(), "title", zt.get("title").getAsString(), "children", page(list, r));
        });
        s.open("zhuanti/downtimes", r -> download(s, r, "zt_topics"));
        s.open("sucaiimg/getcategoryindex", r -> page(images(s, items(s, "sucai_categories"), "sucaicat"), r));
        s.open("sucaiimg/getcategorymore", r -> {
            BackendServer.User u = s.uidParam(r, "uid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : items(s, "sucai"))
                if (o.get("category_id").getAsInt() == r.i("category_id", 0)) {
                    o.addProperty("img", s.url("/img/sucai/" + o.get("id").getAsInt() + ".png"));
                    o.addProperty("ad_open", u != null && s.unlocks.contains(u.id + ":" + o.get("id").getAsInt()) ? 1 : 0);
                    list.add(o);
                }
            return page(list, r);
        });
        s.login("sucaiimg/adopensource", r -> {
            s.unlocks.add(r.user.id + ":" + need(s, "sucai", r.i("id", 0)).get("id").getAsInt());
            return obj("ad_open", 1);
        });
        s.open("banner", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : images(s, items(s, "banners"), "banner"))
                if (r.s("location") == null || r.s("location").equals(b.get("location").getAsString())) list.add(b);
            return list;
        });

        // ---- start-up data, pages, version
        s.open("base/initdata", r -> {
            JsonObject init = s.config.getAsJsonObject("initdata"), ads = new JsonObject();
            for (JsonElement slot : init.getAsJsonArray("ad_slots"))
                ads.add(slot.getAsString(), obj("type", slot.getAsString().startsWith("reward_") ? init.get("reward_ad_type").getAsInt() : 0,
                        "adList", new JsonArray(), "videoList", new JsonArray()));
            // slots the config sets itself (e.g. "find": type 1 with a videoList of in-feed video ads)
            if (init.has("ads")) for (Map.Entry<String, JsonElement> e : init.getAsJsonObject("ads").entrySet()) ads.add(e.getKey(), e.getValue());
            return obj("advertisement", ads, "appmodel", init.get("appmodel"), "jifen", init.get("jifen"), "jubao_reason", init.get("jubao_reason"),
                    "kefu_qq", init.get("kefu_qq").getAsString(), "kefu_time", init.get("kefu_time").getAsString());
        });
        s.open("publics/openad", r -> {
            if (!s.config.get("openad").isJsonObject()) return null;
            JsonObject o = s.config.getAsJsonObject("openad").deepCopy();
            o.addProperty("img", s.url("/img/openad/1.png"));
            return o;
        });
        s.open("publics/sharedownload", r -> {
            JsonObject share = s.config.getAsJsonObject("share");
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement t : share.getAsJsonArray("titles")) list.add(obj("title", t.getAsString(), "img", s.url("/img/share/" + ++n + ".png")));
            return obj("list", list, "share_type", share.get("share_type").getAsInt(), "download_url", s.url("/files/apk/0/0/app.apk"));
        });
        s.open("about/xieyi", r -> obj("content", s.config.get("xieyi").getAsString()));
        s.open("about/yingsi", r -> obj("content", s.config.get("yingsi").getAsString()));
        s.open("publics/appversion", r -> {
            JsonObject v = s.config.getAsJsonObject("appversion").deepCopy();
            v.addProperty("url", s.url("/files/apk/0/0/app-" + v.get("version").getAsString() + ".apk"));
            return v;
        });
    }

    /** Deep copies of a seed list, so answers can be decorated per request. */
    static List<JsonObject> items(BackendServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray(key)) list.add(e.getAsJsonObject().deepCopy());
        return list;
    }

    static JsonObject find(BackendServer s, String key, int id) {
        for (JsonObject o : items(s, key)) if (o.get("id").getAsString().equals("" + id)) return o;
        return null;
    }

    static JsonObject need(BackendServer s, String key, int id) {
        JsonObject o = find(s, key, id);
        if (o == null) throw new BackendServer.Fail("内容不存在");
        return o;
    }

    /** The page-th slice of limit items (page from 1, limit 20 unless sent). */
    static <T> List<T> page(List<T> list, BackendServer.Req r) {
        int limit = Math.max(1, r.i("limit", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * limit;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static List<JsonObject> images(BackendServer s, List<JsonObject> list, String kind) {
        for (JsonObject o : list) o.addProperty("img", s.url("/img/" + kind + "/" + o.get("id").getAsInt() + ".png"));
        return list;
    }

    /** Adds img (cover) and pic[] (the pictures, GIFs) to a seed item with a "pics" count. */
    static JsonObject pics(BackendServer s, JsonObject o, String kind, String coverExt) {
        int id = o.get("id").getAsInt();
        JsonArray pic = new JsonArray();
        for (int i = 1; i <= o.get("pics").getAsInt(); i++) pic.add(s.url("/img/" + kind + "/" + id + "-" + i + ".gif"));
        o.addProperty("img", s.url("/img/" + kind + "/" + id + coverExt));
        o.add("pic", pic);
        o.addProperty("down_num", s.count(kind + ".down:" + id));
        return o;
    }

    static JsonObject emoji(BackendServer s, JsonObject e, BackendServer.User viewer) {
        pics(s, e, "emoji", ".png");
        e.addProperty("is_collect", viewer != null && s.emojiCollects.contains(viewer.id + ":" + e.get("id").getAsInt()) ? 1 : 0);
        return e;
    }

    static int likeNum(BackendServer s, JsonObject b) {
        int n = b.get("likes").getAsInt();
        for (String k : s.likes) if (k.endsWith(":" + b.get("id").getAsInt())) n++;
        return n;
    }

    static JsonObject bag(BackendServer s, JsonObject b, BackendServer.User viewer) {
        int id = b.get("id").getAsInt();
        BackendServer.User author = s.users.get(b.get("uid").getAsInt());
        pics(s, b, "bag", ".png");
        b.addProperty("image", b.get("img").getAsString());
        b.addProperty("video_url", s.url("/files/video/" + id + ".mp4"));
        b.addProperty("nickname", author.nickname);
        b.addProperty("avatar", s.avatar(author));
        b.addProperty("like_num", likeNum(s, b));
        b.addProperty("is_zan", viewer != null && s.likes.contains(viewer.id + ":" + id) ? 1 : 0);
        b.addProperty("is_collect", viewer != null && s.collects.contains(viewer.id + ":" + id) ? 1 : 0);
        return b;
    }

    static List<JsonObject> mine(BackendServer s, BackendServer.Req r, Iterable<String> rel) {
        List<JsonObject> list = new ArrayList<>();
        for (String k : rel) if (k.startsWith(r.user.id + ":")) list.add(0, bag(s, find(s, "bags", Integer.parseInt(k.split(":")[1])), r.user));
        return list;
    }

    /** Status 1 adds the user's like/collect of the item named by idKey, 2 takes it back. */
    static Object toggle(BackendServer s, BackendServer.Req r, java.util.Set<String> rel, String key, String idKey) {
        String k = r.user.id + ":" + need(s, key, r.i(idKey, 0)).get("id").getAsInt();
        if (r.i("status", 1) == 1) rel.add(k);
        else rel.remove(k);
        return null;
    }

    /** Counts a download of the item and uses up one of the uid's free downloads. */
    static Object download(BackendServer s, BackendServer.Req r, String key) {
        JsonObject o = need(s, key, r.i("id", 0));
        s.bump((key.equals("emojis") ? "emoji" : key.equals("bags") ? "bag" : "zt") + ".down:" + o.get("id").getAsInt(), 1);
        BackendServer.User u = s.uidParam(r, "uid");
        Accounts.useDownload(s, u);
        return u == null ? null : obj("freetimes", Accounts.freeTimes(s, u));
    }

    interface Decorate { JsonObject apply(JsonObject o); }

    /** Items whose title or description holds the keywords (case-insensitive); the keyword counts toward the hot list. */
    static List<JsonObject> search(BackendServer s, BackendServer.Req r, String key, Decorate d) {
        String kw = r.need("keywords", "请输入关键词").toLowerCase();
        s.searches.computeIfAbsent(key, k -> new HashMap<>()).merge(kw, 1, Integer::sum);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items(s, key)) {
            String text = (o.get("title").getAsString() + " " + (o.has("description") ? o.get("description").getAsString() : "")).toLowerCase();
            if (text.contains(kw)) list.add(d.apply(o));
        }
        return list;
    }

    /** The ten most searched words; before any search, the titles downloaded most. */
    static List<String> hot(BackendServer s, String key) {
        List<String> words = new ArrayList<>();
        Map<String, Integer> counts = s.searches.get(key);
        if (counts != null) {
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).forEach(e -> words.add(e.getKey()));
            return words;
        }
        List<JsonObject> list = items(s, key);
        String kind = key.equals("emojis") ? "emoji" : "bag";
        list.sort((a, b) -> s.count(kind + ".down:" + b.get("id").getAsInt()) - s.count(kind + ".down:" + a.get("id").getAsInt()));
        for (JsonObject o : list.subList(0, Math.min(10, list.size()))) words.add(o.get("title").getAsString());
        return words;
    }

    // ---- signed GET for the school books (Api.sendSignedGet): parameters and sign travel in headers

    static void schoolBooks(BackendServer s, HttpExchange ex, String path, BackendServer.Req r) throws IOException {
        JsonObject env;
        // the signed fields come as headers or, as the app's okgo request.f(map) sends them, as query parameters
        com.sun.net.httpserver.Headers h = new com.sun.net.httpserver.Headers();
        r.p.forEach((k, v) -> h.add(k, v));
        h.putAll(r.headers);
        r.headers = h;
        try {
            if (!BackendServer.signOf(r.headers).equals(r.headers.getFirst("sign"))) throw new BackendServer.Fail("签名错误");
            JsonObject params = JsonParser.parseString(r.headers.getFirst("params")).getAsJsonObject();
            int sex = Integer.parseInt(r.headers.getFirst("sex_type"));
            Object data;
            if (path.equals("school/book")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : items(s, "books")) if (sex == 0 || b.get("sex").getAsInt() == sex) list.add(book(s, b));
                r.p.put("page", params.has("page") ? params.get("page").getAsString() : "1");
                r.p.put("limit", "10");
                data = page(list, r);
            } else if (path.equals("school/viewBook")) {
                JsonObject b = find(s, "books", params.get("id").getAsInt());
                if (b == null) throw new BackendServer.Fail("书籍不存在");
                s.bump("books.view:" + b.get("id").getAsString(), 1);
                data = book(s, b);
            } else {
                BackendServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            env = BackendServer.envelope(200, "ok", BackendServer.GSON.toJsonTree(data));
        } catch (BackendServer.Fail f) {
            env = BackendServer.envelope(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            env = BackendServer.envelope(400, "参数错误", null);
        }
        BackendServer.sendJson(ex, env);
    }

    static JsonObject book(BackendServer s, JsonObject b) {
        String id = b.get("id").getAsString();
        b.remove("text");
        b.addProperty("title", b.get("book_name").getAsString().replace(".txt", ""));
        b.addProperty("image", s.url("/img/book/" + id + ".png"));
        b.addProperty("book_url", s.url("/files/book/" + id + ".txt"));
        b.addProperty("h5_url", s.url("/h5/novel?id=" + id));
        if (!b.has("content")) b.addProperty("content", "");
        for (String k : new String[] {"wechat_title", "wechat_name", "wechat_id", "wechat_keyword", "share"}) if (!b.has(k)) b.addProperty(k, "");
        // the account's avatar is a placeholder image here; the seed's share link is a path on this server
        b.addProperty("wxoa", b.get("wechat_id").getAsString().isEmpty() ? "" : s.url("/img/wxoa/" + id + ".png"));
        if (!b.get("share").getAsString().isEmpty()) b.addProperty("share", s.url(b.get("share").getAsString()));
        return b;
    }

    // ---- files and pages the answers point at

    static void file(BackendServer s, HttpExchange ex, String path, BackendServer.Req r) throws IOException {
        String[] seg = path.split("/");
        if (path.startsWith("/files/apk/") && seg.length == 6) {
            // /files/apk/<task id>/<uid>/<name>.apk: fetching it (not a HEAD) records that the user downloaded the task's app
            if (!ex.getRequestMethod().equals("HEAD")) s.apkDownloads.add(seg[4] + ":" + seg[3]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"" + seg[5].replace(".apk", "") + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            }
            BackendServer.send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        } else if (path.startsWith("/files/book/") && path.endsWith(".txt")) {
            JsonObject b = find(s, "books", Integer.parseInt(seg[3].replace(".txt", "")));
            if (b == null) BackendServer.send(ex, 404, "text/plain", new byte[0]);
            else BackendServer.send(ex, 200, "text/plain; charset=utf-8", b.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/video/")) {
            // an MP4 header box only: there is no video to decode, the player stand-in plays nothing
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            BackendServer.send(ex, 200, "video/mp4", ftyp);
        } else if (s.uploads.containsKey(path)) {
            BackendServer.send(ex, 200, path.endsWith(".gif") ? "image/gif" : path.endsWith(".jpg") ? "image/jpeg" : "image/png", s.uploads.get(path));
        } else if (path.equals("/h5/vip/buyindex")) {
            // The VIP page answers unpaid: it shows the member's state and sells nothing.
            BackendServer.User u = s.tokenUser(r.headers);
            String state = u == null ? "请先登录" : s.vip(u) ? "VIP 有效期至 " + BackendServer.dateTime(u.vipUntil) : "未开通 VIP";
            html(ex, "会员中心", "<p>" + state + "</p><p>暂不支持在线支付，未发生任何扣款。</p>");
        } else if (path.equals("/h5/novel")) {
            JsonObject b = find(s, "books", r.i("id", 0));
            if (b == null) BackendServer.send(ex, 404, "text/plain", new byte[0]);
            else html(ex, b.get("book_name").getAsString().replace(".txt", ""), "<p>" + b.get("author").getAsString() + "</p><p>"
                    + b.get("description").getAsString() + "</p><pre>" + b.get("text").getAsString() + "</pre>"
                    + "<p><a href=\"javascript:lb.jumpWx()\">去微信看全文</a></p>"); // the app's page bridge copies the keyword and shares
        } else BackendServer.send(ex, 404, "text/plain", new byte[0]);
    }

    static void html(HttpExchange ex, String title, String body) throws IOException {
        BackendServer.send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
