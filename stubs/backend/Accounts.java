// Stands in for the account side of the app's backend: SMS codes, register/login (password and the Shanyan
// one-key token), token refresh, profile, follows, feedback/reports/comments, sign-in streaks, points, tasks,
// exchange, invite codes, app-download rewards, free download counts, real-name checks and ad-point rewards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static backend.BackendServer.obj;

final class Accounts {
    private Accounts() {}

    static void routes(BackendServer s) {
        s.open("publics/smsali", r -> {
            String m = mobile(r);
            String code = String.format("%06d", BackendServer.RANDOM.nextInt(1_000_000));
            s.sms.put(m, new String[] {code, "" + (s.now() + s.config.get("sms_ttl_minutes").getAsLong() * 60_000L)});
            s.lastSms.put(m, code);
            return obj("mobile", m);
        });
        s.open("auth/register", r -> {
            String a = r.s("member_login");
            if (a != null) { // the account form (Register2Activity): an account name of 6+ characters, no phone to text
                String pw = password(r, "member_pass");
                if (a.length() < 6) throw new BackendServer.Fail("账号不能少于6位数");
                if (s.byMobile(a) != null) throw new BackendServer.Fail("该账号已注册，请直接登录");
                BackendServer.User u = s.newUser(null, pw);
                u.mobile = a;
                return s.loginAnswer(u);
            }
            String m = mobile(r), pw = password(r, "password");
            checkSms(s, m, r.need("code", "请输入验证码"));
            if (s.byMobile(m) != null) throw new BackendServer.Fail("该手机号已注册，请直接登录");
            return s.loginAnswer(s.newUser(m, pw));
        });
        s.open("auth/login", r -> {
            BackendServer.User u = s.byMobile(r.s("mobile"));
            if (u == null || !s.passwordOk(u, r.need("password", "请输入密码"))) throw new BackendServer.Fail("手机号或密码错误");
            return s.loginAnswer(u);
        });
        s.open("auth/shanyan", r -> {
            String t = r.need("token", "一键登录失败");
            if (!"YOUR_SHANYAN_APP_ID".equals(r.s("sy_appid")) || !t.startsWith("sy-")) throw new BackendServer.Fail("一键登录失败");
            String m;
            try {
                // The stub reads the phone number straight out of the token (Base64 after a "sy-"
                // prefix) instead of exchanging the token with the one-key login service, which
                // hands out opaque tokens.
                m = new String(Base64.getDecoder().decode(t.substring(3)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) { throw new BackendServer.Fail("一键登录失败"); }
            if (!m.matches("1\\d{10}")) throw new BackendServer.Fail("一键登录失败");
            BackendServer.User u = s.byMobile(m);
            return s.loginAnswer(u != null ? u : s.newUser(m, null));
        });
        s.login("publics/refreshtoken", r -> {
            // the old token is retired; requests that expired together each refresh it, and a repeated
            // refresh, or one sent with the new token that is still valid, gets the current token
            String tok = r.token;
            while (s.tokens.get(tok).next != null) tok = s.tokens.get(tok).next;
            if (!tok.equals(r.token) || s.tokens.get(tok).expires >= s.now()) return obj("token", tok, "uid", r.user.id, "expire_time", s.tokens.get(tok).expires / 1000);
            JsonObject answer = s.loginAnswer(r.user);
            s.tokens.get(r.token).next = answer.get("token").getAsString();
            return answer;
        });
        s.open("publics/forgetpwd", r -> {
            String m = mobile(r), pw = password(r, "password");
            checkSms(s, m, r.need("code", "请输入验证码"));
            BackendServer.User u = s.byMobile(m);
            if (u == null) throw new BackendServer.Fail("该手机号未注册");
            s.setPassword(u, pw);
            s.revokeTokens(u);
            return null;
        });
        s.login("user/changepassword", r -> {
            if (!s.passwordOk(r.user, r.need("old_password", "请输入原密码"))) throw new BackendServer.Fail("原密码错误");
            s.setPassword(r.user, password(r, "password"));
            return null;
        });
        s.login("user/deleteuser", r -> {
            r.user.deleted = true;
            s.revokeTokens(r.user);
            return null;
        });
        s.login("user/info", r -> {
            JsonObject o = userInfo(s, r.user);
            boolean vip = s.vip(r.user);
            o.addProperty("mobile", r.user.mobile);
            o.addProperty("birthday", r.user.birthday);
            o.addProperty("vip_status", vip ? 1 : 0);
            if (vip) o.addProperty("vip_time", BackendServer.dateTime(r.user.vipUntil));
            return o;
        });
        s.login("user/editinfo", r -> {
            BackendServer.User u = r.user;
            String nick = r.s("nickname");
            if (nick != null && !nick.isEmpty() && !nick.equals(u.nickname)) {
                if (nick.length() > 16) throw new BackendServer.Fail("昵称最多16个字");
                if (s.byNick(nick) != null) throw new BackendServer.Fail("昵称已被使用");
                u.nickname = nick;
            }
            if (r.s("avatar") != null && !r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
            if (r.s("backimg") != null) u.backimg = r.s("backimg");
            if (r.s("birthday") != null) u.birthday = r.s("birthday");
            if (r.s("sign") != null) u.sign = r.s("sign");
            u.sex = r.i("sex", u.sex);
            return userInfo(s, u);
        });
        s.login("publics/uploadimg", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new BackendServer.Fail("请选择图片");
            String name = r.fileNames.get("file"), ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            String path = "/files/upload/" + (s.uploads.size() + 1) + ext.replaceAll("[^.A-Za-z0-9]", "");
            s.uploads.put(path, file);
            return obj("url", s.url(path), "httpUrl", s.url(path));
        });
        s.open("publics/userbaseinfo", r -> {
            BackendServer.User u = r.p.containsKey("nickname") || r.p.containsKey("type") ? s.target(r, "uid") : s.uidParam(r, "uid");
            if (u == null) throw new BackendServer.Fail("用户不存在");
            BackendServer.User me = s.uidParam(r, "loginuid");
            int bags = 0, zan = 0, fans = 0, follow = 0;
            for (JsonObject b : Content.items(s, "bags"))
                if (b.get("uid").getAsInt() == u.id) { bags++; zan += Content.likeNum(s, b); }
            for (String f : s.follows) {
                if (f.endsWith(":" + u.id)) fans++;
                if (f.startsWith(u.id + ":")) follow++;
            }
            return obj("userInfo", userInfo(s, u), "is_follow", me != null && s.follows.contains(me.id + ":" + u.id) ? 1 : 0,
                    "pyq_count", bags, "fans_count", fans, "follow_count", follow, "zan_count", zan);
        });
        s.login("user/follow", r -> {
            BackendServer.User other = s.target(r, "follow_uid");
            if (other == null) throw new BackendServer.Fail("用户不存在");
            if (other.id == r.user.id) throw new BackendServer.Fail("不能关注自己");
            if (r.i("status", 1) == 1) s.follows.add(r.user.id + ":" + other.id);
            else s.follows.remove(r.user.id + ":" + other.id);
            return null;
        });
        s.login("user/followlist", r -> {
            boolean fans = r.i("type", 1) == 2;
            List<JsonObject> list = new ArrayList<>();
            for (String f : s.follows) {
                String[] ab = f.split(":");
                if (Integer.parseInt(ab[fans ? 1 : 0]) != r.user.id) continue;
                BackendServer.User other = s.user(Integer.parseInt(ab[fans ? 0 : 1]));
                if (other != null) list.add(obj("fansUserInfo", userInfo(s, other),
                        "is_follow", s.follows.contains(r.user.id + ":" + other.id) ? 1 : 0));
            }
            return Content.page(list, r);
        });
        s.login("user/feedback", r -> record(s, r, "feedback", "content", "请填写反馈内容"));
        s.login("user/jubao", r -> {
            String id = r.need("id", "举报内容不存在"), type = r.need("type", "举报类型错误");
            int reason = r.i("reason_type", 0);
            boolean known = false;
            for (JsonElement e : s.config.getAsJsonObject("initdata").getAsJsonArray("jubao_reason"))
                known |= e.getAsJsonObject().get("id").getAsInt() == reason;
            if (!known) throw new BackendServer.Fail("请选择举报原因");
            if (r.i("type", 0) == 4 && Content.find(s, "bags", r.i("id", 0)) == null) throw new BackendServer.Fail("内容不存在");
            for (JsonObject o : s.records)
                if ("report".equals(o.get("kind").getAsString()) && o.get("uid").getAsInt() == r.user.id
                        && id.equals(o.get("id").getAsString()) && type.equals(o.get("type").getAsString()))
                    throw new BackendServer.Fail("你已经举报过了");
            return record(s, r, "report", "id", "举报内容不存在");
        });
        s.login("user/postmomentcomment", r -> record(s, r, "comment", "content", "请输入评论内容"));

        // ---- sign-in and points
        s.login("user/qiandaoinfo", r -> {
            BackendServer.User u = r.user;
            int days = streak(s, u);
            JsonArray daysJson = new JsonArray();
            for (JsonElement e : s.config.getAsJsonArray("sign_days")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("is_get", days > 0 && u.claimed.contains(d.get("day").getAsInt()) ? 1 : 0);
                d.addProperty("type", 0);
                d.addProperty("timetext", "");
                daysJson.add(d);
            }
            return obj("total_point", "" + u.points, "days", days, "is_today_qiandao", s.today().equals(u.lastSign) ? 1 : 0,
                    "is_double_sign", s.today().equals(u.doubled) ? 1 : 0, "now_date", s.today().toString(), "now_time", s.now() / 1000,
                    "qiandao_baseinfo", obj("content", s.config.get("sign_content").getAsString(), "days_json", daysJson,
                            "point", s.config.get("sign_point").getAsString()));
        });
        s.login("user/qiandao", r -> {
            BackendServer.User u = r.user;
            LocalDate today = s.today();
            if (today.equals(u.lastSign)) throw new BackendServer.Fail("今天已经签到过了");
            JsonArray days = s.config.getAsJsonArray("sign_days");
            int lastDay = days.get(days.size() - 1).getAsJsonObject().get("day").getAsInt();
            if (today.minusDays(1).equals(u.lastSign) && u.streak < lastDay) u.streak++;
            else { u.streak = 1; u.claimed.clear(); }
            u.lastSign = today;
            int p = s.config.get("sign_point").getAsInt();
            u.points += p;
            return obj("point", "" + p, "msg", "签到成功");
        });
        s.login("user/qiandaodaypoint", r -> {
            BackendServer.User u = r.user;
            int day = r.i("day", 0);
            for (JsonElement e : s.config.getAsJsonArray("sign_days")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("day").getAsInt() != day) continue;
                if (streak(s, u) < day) throw new BackendServer.Fail("连续签到天数不足");
                if (!u.claimed.add(day)) throw new BackendServer.Fail("已经领取过了");
                u.points += d.get("day_point").getAsInt();
                return obj("point", d.get("day_point").getAsString());
            }
            throw new BackendServer.Fail("没有这一天的奖励");
        });
        s.login("jifen/getactivityindex", r -> {
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement e : s.config.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean full = "see_ad_gold".equals(t.get("url").getAsString()) && adsToday(s, r.user) >= s.config.get("day_max_ad_times").getAsInt();
                t.addProperty("click_status", full ? 2 : 1);
                t.addProperty("img", s.url("/img/task/" + ++n + ".png"));
                list.add(t);
            }
            return obj("my_point", r.user.points, "list", list);
        });
        s.login("jifen/getactivitydesc", r -> {
            JsonArray jifen = new JsonArray();
            for (JsonElement e : s.config.getAsJsonArray("exchange")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("img", s.url("/img/gift/" + x.get("id").getAsInt() + ".png"));
                jifen.add(x);
            }
            return obj("my_point", r.user.points, "desc", obj("jifen", jifen));
        });
        s.login("jifen/exchangeget", r -> {
            for (JsonElement e : s.config.getAsJsonArray("exchange")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("id").getAsInt() != r.i("id", 0)) continue;
                if (r.user.points < x.get("point").getAsInt()) throw new BackendServer.Fail("积分不足");
                r.user.points -= x.get("point").getAsInt();
                r.user.bonusFree += x.get("free_times").getAsInt();
                return obj("my_point", r.user.points, "freetimes", freeTimes(s, r.user));
            }
            throw new BackendServer.Fail("兑换的物品不存在");
        });
        s.login("user/getdayfreedownloadtimes", r -> obj("freetimes", freeTimes(s, r.user)));
        s.login("jifen/getappdownlist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : Content.items(s, "apps")) {
                int id = a.get("id").getAsInt();
                String apk = s.url("/files/apk/" + id + "/" + r.user.id + "/" + a.get("app_name").getAsString() + ".apk");
                a.addProperty("img", s.url("/img/app/" + id + ".png"));
                a.addProperty("url", apk);
                a.addProperty("web_url", apk);
                a.addProperty("is_down", s.appClaims.contains(r.user.id + ":" + id) ? 1 : 0);
                list.add(a);
            }
            return Content.page(list, r);
        });
        s.login("jifen/getappdownpoint", r -> {
            JsonObject a = Content.find(s, "apps", r.i("down_id", 0));
            if (a == null) throw new BackendServer.Fail("任务不存在");
            String key = r.user.id + ":" + a.get("id").getAsInt();
            if (s.appClaims.contains(key)) throw new BackendServer.Fail("已经领取过了");
            if (!s.apkDownloads.contains(key)) throw new BackendServer.Fail("请先下载安装应用");
            s.appClaims.add(key);
            r.user.points += a.get("point").getAsInt();
            return obj("point", a.get("point").getAsInt());
        });

        // ---- invite codes
        s.login("user/myinvitationcode", r -> {
            String code = inviteCode(s, r.user);
            int invited = 0;
            for (BackendServer.User u : s.users.values()) if (u.invitedBy == r.user.id) invited++;
            JsonObject notes = s.config.getAsJsonObject("invite_notes").deepCopy();
            notes.addProperty("yaoqing", invited);
            notes.addProperty("beiyaoqing", r.user.invitedBy > 0 ? 1 : 0);
            return obj("code", code, "param", code, "share_url", s.url("/files/apk/0/0/app.apk?invite=" + code), "notes", notes);
        });
        s.login("user/isinputinvitationcode", r -> r.user.invitedBy > 0 ? 1 : 0);
        s.login("jifen/inputinvitationcode", r -> {
            String code = r.need("code", "请输入邀请码").toUpperCase();
            BackendServer.User owner = null;
            for (BackendServer.User u : s.users.values()) if (!u.deleted && code.equals(u.inviteCode)) owner = u;
            if (owner == null) throw new BackendServer.Fail("邀请码不存在");
            if (owner.id == r.user.id) throw new BackendServer.Fail("不能填写自己的邀请码");
            if (r.user.invitedBy > 0) throw new BackendServer.Fail("你已经填写过邀请码了");
            int p = s.config.get("invite_point").getAsInt();
            r.user.invitedBy = owner.id;
            r.user.points += p;
            owner.points += p;
            return obj("point", p);
        });

        // ---- real name
        s.login("user/userIdentifyInfo", r -> {
            BackendServer.User u = r.user;
            boolean done = u.idCard != null;
            return obj("uid", u.id, "is_auth", done ? 2 : 1, "real_name", done ? u.realName : "",
                    "id_card", done ? u.idCard.substring(0, 6) + "********" + u.idCard.substring(14) : "", "age", done ? age(s, u.idCard) : 0);
        });
        s.login("user/userIdentify", r -> {
            if (r.user.idCard != null) throw new BackendServer.Fail("已完成实名认证");
            String name = r.need("real_name", "请输入真实姓名"), id = r.need("id_card", "请输入身份证号").toUpperCase();
            if (name.length() < 2 || name.length() > 20) throw new BackendServer.Fail("请输入真实姓名");
            if (!idCardOk(id)) throw new BackendServer.Fail("身份证号不正确");
            r.user.realName = name;
            r.user.idCard = id;
            return obj("is_auth", 2, "age", age(s, id));
        });

        // ---- ad rewards (no token: the uid field names the user, the sign proves the trace id)
        s.open("ad/point/adpoint", r -> {
            BackendServer.User u = s.uidParam(r, "uid");
            if (u == null) throw new BackendServer.Fail("请先登录");
            String trans = r.s("trans_id") == null ? "" : r.s("trans_id");
            if (!BackendServer.sha256("YOUR_APP_SECRET:" + trans).equals(r.s("sign"))) throw new BackendServer.Fail("签名错误");
            if (!trans.isEmpty() && s.adTransactions.containsKey(trans)) throw new BackendServer.Fail("奖励已经发放过了");
            if (r.i("ad_type", 0) != 1 && r.i("ad_type", 0) != 2) throw new BackendServer.Fail("广告类型错误");
            int p;
            if ("pangle_incentivevideo_sign".equals(r.s("extra"))) {
                if (!s.today().equals(u.lastSign)) throw new BackendServer.Fail("请先签到");
                if (s.today().equals(u.doubled)) throw new BackendServer.Fail("今天已经翻倍过了");
                u.doubled = s.today();
                p = s.config.get("sign_point").getAsInt();
            } else if ("pangle_incentivevideo".equals(r.s("extra"))) {
                if (adsToday(s, u) >= s.config.get("day_max_ad_times").getAsInt()) throw new BackendServer.Fail("今天的观看次数已用完");
                p = s.config.get("ad_point").getAsInt();
            } else throw new BackendServer.Fail("未知的奖励");
            u.points += p;
            s.adTransactions.put(trans.isEmpty() ? "local-" + s.adTransactions.size() : trans, obj("date_v", s.today().toString(),
                    "point", p, "trans_id", trans, "uid", u.id, "extra", r.s("extra")));
            return obj("point", p);
        });
        s.login("jifen/getlastincentivevideopoint", r -> {
            JsonObject last = null;
            for (JsonObject t : s.adTransactions.values()) if (t.get("uid").getAsInt() == r.user.id) last = t;
            return obj("day_max_times", s.config.get("day_max_ad_times").getAsInt(), "today_video_count", adsToday(s, r.user), "info", last);
        });
    }

    static String mobile(BackendServer.Req r) {
        String m = r.s("mobile");
        if (m == null || !m.matches("1\\d{10}")) throw new BackendServer.Fail("请输入正确的手机号");
        return m;
    }

    static String password(BackendServer.Req r, String key) {
        String pw = r.s(key);
        if (pw == null || pw.length() < 6) throw new BackendServer.Fail("密码至少6位");
        return pw;
    }

    static void checkSms(BackendServer s, String mobile, String code) {
        String[] sent = s.sms.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < s.now()) throw new BackendServer.Fail("验证码错误或已过期");
        s.sms.remove(mobile);
    }

    static JsonObject userInfo(BackendServer s, BackendServer.User u) {
        return obj("id", u.id, "nickname", u.nickname, "avatar", s.avatar(u), "sex", u.sex, "sign", u.sign, "backimg", u.backimg);
    }

    static Object record(BackendServer s, BackendServer.Req r, String kind, String required, String msg) {
        r.need(required, msg);
        JsonObject o = BackendServer.GSON.toJsonTree(r.p).getAsJsonObject();
        o.addProperty("kind", kind);
        o.addProperty("uid", r.user.id);
        o.addProperty("time", s.now());
        s.records.add(o);
        return null;
    }

    /** The running streak: kept while the last sign-in was today or yesterday, otherwise 0. */
    static int streak(BackendServer s, BackendServer.User u) {
        return u.lastSign != null && !u.lastSign.isBefore(s.today().minusDays(1)) ? u.streak : 0;
    }

    static int adsToday(BackendServer s, BackendServer.User u) {
        int n = 0;
        for (JsonObject t : s.adTransactions.values())
            if (t.get("uid").getAsInt() == u.id && "pangle_incentivevideo".equals(t.get("extra").getAsString())
                    && s.today().toString().equals(t.get("date_v").getAsString())) n++;
        return n;
    }

    /** Today's free downloads left plus those exchanged for points; a VIP is not counted. */
    static int freeTimes(BackendServer s, BackendServer.User u) {
        if (s.vip(u)) return 999;
        return Math.max(0, s.config.get("day_free_times").getAsInt() - s.count(u.id + "@" + s.today())) + u.bonusFree;
    }

    /** Uses up one free download of the user (today's first, then exchanged ones). */
    static void useDownload(BackendServer s, BackendServer.User u) {
        if (u == null || s.vip(u)) return;
        if (s.count(u.id + "@" + s.today()) >= s.config.get("day_free_times").getAsInt() && u.bonusFree > 0) u.bonusFree--;
        else s.bump(u.id + "@" + s.today(), 1);
    }

    static String inviteCode(BackendServer s, BackendServer.User u) {
        while (u.inviteCode == null) {
            String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(abc.charAt(BackendServer.RANDOM.nextInt(abc.length())));
            boolean taken = false;
            for (BackendServer.User o : s.users.values()) taken |= sb.toString().equals(o.inviteCode);
            if (!taken) u.inviteCode = sb.toString();
        }
        return u.inviteCode;
    }

    /** GB 11643: 17 digits, a valid birth date and the weighted check character. */
    static boolean idCardOk(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) { return false; }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static int age(BackendServer s, String id) {
        return Period.between(LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), s.today()).getYears();
    }
}
