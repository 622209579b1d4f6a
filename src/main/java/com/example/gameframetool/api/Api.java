/*
 * Builds and sends the app's HTTP calls. Each endpoint method looks up a path on UrlCenter, fills
 * a MyMap of form fields and passes it to postRequest, postWithCache or postWithCacheExpiry, and
 * all three build their request through createPostRequest. createPostRequest matches the path
 * against UrlCenter's adPointPaths and loginRequiredPaths to pick the URL shape and decide whether
 * a Bearer token header is added, then merges in PhoneInfo's common fields. The cache variants
 * first read an object stored in LocalDb under "http_" plus a key and may answer the callback from
 * it. sendSignedGet instead builds a GET to a separately chosen host, carrying device headers and
 * an MD5 signature, and uploadImage may downscale an image before attaching it as a multipart
 * part.
 */
package com.example.gameframetool.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.example.gameframetool.App;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.MD5;
import com.example.gameframetool.tool.MyMap;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Shared client reached through getInstance, which creates it lazily on first use. Besides
 * pageSize it keeps no per-request state. Every endpoint method returns void and reports only
 * through the JsonCallback it is given.
 */
public class Api {

    public static Api instance;
    /**
     * No-op callback shared by the counter and report calls whose reply is ignored. Because
     * createPostRequest calls setPostRequest on the callback it receives, this one object is
     * handed each of those requests in turn.
     */
    public static JsonCallback emptyCallback = new JsonCallback() {
        @Override
        public void myOnSuccess(Response response) {
        }
    };

    public static Api getInstance() {
        if(instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * Sent as "limit" by the paged calls getZtList, searchByKeyword and getCategoryUsers. Those
     * calls pass the page number separately.
     */
    public int pageSize = 20;

    // how long a cached response stays valid for postWithCacheExpiry, in milliseconds
    public static long cacheDuration;

    public void verifyCode(String code, JsonCallback callback) {
        String url = UrlCenter.getInstance().inputInvitationCodePath;
        MyMap params = new MyMap();
        params.put("code", code);
        postRequest(url, params, callback);
    }

    public <T> void resetPassword(String phone, String password, String code, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().forgetPasswordPath;
        MyMap params = new MyMap();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("code", code);
        postRequest(url, params, callback);
    }

    public <T> void loginWithMobile(String phone, String password, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().loginPath;
        MyMap params = new MyMap();
        params.put("mobile", phone);
        params.put("password", password);
        postRequest(url, params, callback);
    }

    /**
     * Posts to registerPath rather than loginPath. It adds the verification code and jumplogin=1
     * to the mobile and password fields.
     */
    public <T> void loginByMobile(String phone, String password, String code, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().registerPath;
        MyMap params = new MyMap();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("code", code);
        params.putInt("jumplogin", 1);
        postRequest(url, params, callback);
    }

    /**
     * Also posts to registerPath, but sends the credentials as member_login and member_pass
     * instead of mobile and password.
     */
    public <T> void login(String userName, String password, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().registerPath;
        MyMap params = new MyMap();
        params.put("member_login", userName);
        params.put("member_pass", password);
        postRequest(url, params, callback);
    }

    public <T> void deleteUser(JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().deleteUserPath;
        MyMap params = new MyMap();
        postRequest(url, params, callback);
    }

    public void exchange(int id, JsonCallback callback) {
        // An exception thrown while building the request is printed and swallowed here, and this
        // method does not call the callback in that case. fetchByDay, fetchHomeData and
        // reportAdTransaction use the same pattern.
        try {
            String url = UrlCenter.getInstance().exchangePath;
            MyMap params = new MyMap();
            params.putInt("id", id);
            postRequest(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void verifyIdentity(String realName, String idCard, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().userIdentifyPath;
        MyMap params = new MyMap();
        // loginuid comes from the cached member info, so it is 0 until a profile has been cached
        // (see getCurrentUserId).
        params.putInt("loginuid", getCurrentUserId());
        params.put("real_name", realName);
        params.put("id_card", idCard);
        postRequest(url, params, callback);
    }

    public <T> void changePassword(String oldPwd, String pwd, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().changePasswordPath;
        MyMap params = new MyMap();
        params.put("old_password", oldPwd);
        params.put("password", pwd);
        postRequest(url, params, callback);
    }

    public <T> void updateProfile(String nickname, String avatar, String backImg, String birthday, int sex, String intro,
                                  JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().editUserInfoPath;
        MyMap params = new MyMap();
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("backimg", backImg);
        params.put("birthday", birthday);
        params.putInt("sex", sex);
        params.put("sign", intro);
        postRequest(url, params, callback);
    }

    public <T> void getMemberInfo(JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().userInfoPath;
        MyMap params = new MyMap();
        // The cache key "memberInfo" makes postWithCache read the LocalDb entry "http_memberInfo".
        // That is the same entry getCurrentUserId reads the user id from.
        postWithCache(url, params, callback, "memberInfo");
    }

    public <T> void submitFeedback(String content, String weChat, String qq, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().feedbackPath;
        MyMap params = new MyMap();
        params.put("content", content);
        params.put("weixin", weChat);
        params.put("qq", qq);
        postRequest(url, params, callback);
    }

    public <T> void getSgCategories(JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().sougouCategoryPath;
        MyMap params = new MyMap();
        // A limit of 999 asks for the whole category list in one page. That single response is
        // what gets cached under "getSgCategory".
        params.putInt("limit", 999);
        postWithCache(url, params, callback, "getSgCategory");
    }

    public void getDayFreeDownloadTimes(JsonCallback callback) {
        String url = UrlCenter.getInstance().dayFreeDownloadTimesPath;
        MyMap params = new MyMap();
        postRequest(url, params, callback);
    }

    public <T> void setEmojiBagStatus(int id, boolean status, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().collectEmojiBagPath;
        MyMap params = new MyMap();
        params.putInt("emojibag_id", id);
        // true is sent as status 1 and false as status 2. updateEmojiBagStatus, updateCategoryType
        // and followUser use the same 1/2 encoding.
        params.putInt("status", status ? 1 : 2);
        postRequest(url, params, callback);
    }

    public <T> void loadShared(int type, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().shareDownloadPath;
        MyMap params = new MyMap();
        // With type 0, a cached copy is accepted only while it is younger than cacheDuration, and
        // a fresh copy skips the network. Any other type shows the cached copy at once and still
        // refreshes it. Both branches use the same "shared2" entry.
        if(type == 0)
            postWithCacheExpiry(url, params, callback, "shared2");
        else
            postWithCache(url, params, callback, "shared2");
    }

    public <T> void updateEmojiBagStatus(int id, boolean status, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().likeEmojiBagPath;
        MyMap params = new MyMap();
        params.putInt("emojibag_id", id);
        params.putInt("status", status ? 1 : 2);
        postRequest(url, params, callback);
    }

    public <T> void reportContent(int id, int dataType, int reportType, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().reportPath;
        MyMap params = new MyMap();
        params.putInt("id", id);
        params.putInt("type", dataType);
        params.putInt("reason_type", reportType);
        postRequest(url, params, callback);
    }

    /**
     * 上传图片资源
     *
     * @param path     local image file
     * @param width    longest side after scaling; 0 or less uploads the original file
     * @param callback result callback
     */
    public <T> void uploadImage(String path, int width, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().uploadImagePath;
        DrawableTool tool = DrawableTool.getInstance();
        File file;
        try {
            // A width of zero or less uploads the file unchanged. Otherwise the image is decoded,
            // and a null decode result also falls back to the original file.
            if(width <= 0)
                file = new File(path);
            else {
                Bitmap bitmap = tool.loadBitmap(path);
                if(bitmap == null)
                    file = new File(path);
                else {
                    // contentW ends up as the longer side. For example, 3000x2000 gives 3000 and
                    // 1500x4000 gives 4000.
                    int contentW = bitmap.getWidth();
                    if(bitmap.getWidth() > bitmap.getHeight())
                        contentW = bitmap.getWidth();
                    else
                        contentW = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Images taller than they are wide are rotated by -90 degrees before scaling.
                    if (bitmap.getHeight() > bitmap.getWidth())
                        matrix.postRotate(-90);
                    // Images are never enlarged. Otherwise scale = width / longer side: for
                    // example, width 1080 on a 4000x3000 image gives 0.27, so the output is about
                    // 1080x810.
                    if(width > contentW)
                        matrix.postScale(1, 1);
                    else {
                        float scale = (float)width / (float)contentW;
                        matrix.postScale(scale, scale, bitmap.getWidth() / 2,bitmap.getHeight() / 2);
                    }
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true);
                    File cacheDir = App.instance.getExternalCacheDir();
                    // The cache file is named after the MD5 of the source path. Repeated uploads
                    // of the same path therefore overwrite a single file in the external cache
                    // directory.
                    String imgPath = new File(cacheDir.getAbsolutePath(), "IMG_" + MD5.md5(path) + ".png").getAbsolutePath();
                    file = new File(imgPath);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Bitmap.compress ignores the quality argument for PNG, because that
                        // format is lossless.
                        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 40, out);
                        out.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If writing the scaled copy fails, the original file is uploaded instead,
                        // so the upload still goes ahead.
                        file = new File(path);
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure in decoding, rotating or scaling falls back to the untouched
            // original file. This includes a null external cache directory, which throws when its
            // path is read.
            e.printStackTrace();
            file = new File(path);
        }
        MyMap params = new MyMap();
        // The upload is built by createPostRequest like any other post. It therefore gets the
        // common device fields and, if its path is listed, the token header; the file part is
        // added to that request afterwards.
        params.put("type", "upload");
        com.lzy.okgo.request.base.Request request = createPostRequest(url, params, callback);
        // add the file as multipart part "file", with its mime type guessed from the file name
        HttpParams httpParams = request.i;
        String fileName = file.getName();
        // "#" is stripped only for the MIME lookup, not from the part's file name. An unmapped
        // extension returns null, which the next line handles.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""));
        MediaType mediaType = contentType == null ? HttpParams.c : MediaType.parse(contentType);
        List<HttpParams.FileWrapper> fileList = httpParams.b_4.get("file");
        // The list for key "file" is created only when absent. An existing list is appended to
        // rather than replaced.
        if (fileList == null) {
            fileList = new ArrayList<>();
            httpParams.b_4.put("file", fileList);
        }
        fileList.add(new HttpParams.FileWrapper(file, fileName, mediaType));
        request.a(callback);
    }

    public <T> void getZtList(int id, int page, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().specialTopicListPath;
        MyMap params = new MyMap();
        params.putInt("zt_id", id);
        params.putInt("limit", pageSize);
        params.putInt("page", page);
        postRequest(url, params, callback);
    }

    public void requestEmojiBag(int id) {
        String url = UrlCenter.getInstance().shareEmojiBagTimesPath;
        MyMap params = new MyMap();
        params.putInt("emojibag_id", id);
        // Counter call whose reply is sent to emptyCallback and dropped.
        postRequest(url, params, emptyCallback);
    }

    public void getBanner(JsonCallback callback) {
        String url = UrlCenter.getInstance().bannerPath;
        MyMap params = new MyMap();
        params.put("location", "find_top_banner");
        postWithCache(url, params, callback, "banner");
    }

    public <T> void postJsonById(String id, JsonCallback<T> callback) {
        try {
            String urlPath = UrlCenter.getInstance().schoolViewBookPath;
            JSONObject param = new JSONObject();
            param.put("id", id);
            // The id travels inside a JSON object that sendSignedGet puts into the signed "params"
            // header. The unused second argument is null and gender is 0.
            sendSignedGet(urlPath, null, param, callback, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCategoryType(int id, boolean status) {
        String url = UrlCenter.getInstance().categoryLogTimesPath;
        MyMap params = new MyMap();
        params.putInt("category_id", id);
        params.putInt("type", status ? 1 : 2);
        postRequest(url, params, emptyCallback);
    }

    public void countSpecialTopicDownload(int id) {
        String url = UrlCenter.getInstance().specialTopicDownTimesPath;
        MyMap params = new MyMap();
        params.putInt("id", id);
        params.putInt("uid", getCurrentUserId());
        postRequest(url, params, emptyCallback);
    }

    public void countEmojiBagDownload(int id) {
        String url = UrlCenter.getInstance().emojiBagDownloadTimesPath;
        MyMap params = new MyMap();
        params.putInt("id", id);
        params.putInt("uid", getCurrentUserId());
        postRequest(url, params, emptyCallback);
    }


    public void countEmojiDownload(int id) {
        String url = UrlCenter.getInstance().emojiDownTimesPath;
        MyMap params = new MyMap();
        params.putInt("id", id);
        params.putInt("uid", getCurrentUserId());
        postRequest(url, params, emptyCallback);
    }

    public <T> void searchByKeyword(String keyword, int page, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().emojiSearchPath;
        MyMap params = new MyMap();
        params.putInt("limit", pageSize);
        params.putInt("page", page);
        params.put("keywords", keyword);
        params.putInt("uid", getCurrentUserId());
        postRequest(url, params, callback);
    }

    public <T> void followUser(int id, String nickname, boolean status, JsonCallback<T> callback) {
        MyMap params = new MyMap();
        // An id of 0 means the target is named by nickname (type 2). Any non-zero id is sent as
        // follow_uid (type 1). getCategoryUsers uses the same switch for uid.
        if(id == 0) {
            params.put("nickname", nickname);
            params.putInt("type", 2);
        } else {
            params.putInt("follow_uid", id);
            params.putInt("type", 1);
        }
        String url = UrlCenter.getInstance().followPath;
        params.putInt("status", status ? 1 : 2);
        postRequest(url, params, callback);
    }

    public <T> void getCategoryUsers(int uid, String nickname, int category, int page, JsonCallback<T> callback) {
        MyMap params = new MyMap();
        params.putInt("category", category);
        if(uid == 0) {
            params.put("nickname", nickname);
            params.putInt("type", 2);
        } else {
            params.putInt("uid", uid);
            params.putInt("type", 1);
        }
        String url = UrlCenter.getInstance().userCategoryListPath;
        params.putInt("limit", pageSize);
        params.putInt("page", page);
        params.putInt("loginuid", getCurrentUserId());
        postRequest(url, params, callback);
    }

    public void fetchByDay(int day, JsonCallback callback) {
        try {
            String url = UrlCenter.getInstance().checkInDayPointPath;
            MyMap params = new MyMap();
            params.putInt("day", day);
            postRequest(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void postComment(int momentId, String content, JsonCallback<T> callback) {
        String url = UrlCenter.getInstance().postMomentCommentPath;
        MyMap params = new MyMap();
        params.putInt("moment_id", momentId);
        params.put("content", content);
        params.put("type", "1");
        postRequest(url, params, callback);
    }

    public void fetchHomeData(JsonCallback callback) {
        try {
            String url = UrlCenter.getInstance().checkInPath;
            MyMap params = new MyMap();
            postRequest(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAdTransaction(String transId, String extra, int adType, String sign, JsonCallback callback) {
        try {
            String url = UrlCenter.getInstance().adPointPath;
            MyMap params = new MyMap();
            // A null transId is sent as an empty string. A null extra or sign is passed to
            // MyMap.put as it stands.
            params.put("trans_id", transId == null ? "" : transId);
            params.put("extra", extra);
            params.putInt("ad_type", adType);
            params.put("sign", sign);
            params.putInt("uid", getCurrentUserId());
            postRequest(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload travels in headers, not in the query string. Device, app and time headers plus
     * the JSON params are sorted by key, and together with the secret they produce the MD5 "sign"
     * header.
     */
    public <T> void sendSignedGet(String path, Object ignored, JSONObject params, JsonCallback<T> callback, int gender) {
        String cdn = LocalDb.getInstance().getLoveHttp();
        // The host is the LocalDb override when it is non-empty, otherwise the first entry of
        // UrlCenter's host list. indexPhpPath and the path are appended to it.
        String url = (!TextUtils.isEmpty(cdn) ? cdn : UrlCenter.getInstance().getHosts().get(0)) + UrlCenter.getInstance().indexPhpPath + path;
        com.lzy.okgo.request.base.Request request = new GetRequest(url);
        String secretKey = "YOUR_SIGN_KEY";
        String sign = "";
        request.d = null;
        PhoneInfo phoneInfo = PhoneInfo.getInstance();
        HashMap<String, String> headers = new HashMap<>();
        String deviceId = phoneInfo.getDeviceId();
        headers.put("uuid", deviceId);
        String sysVersion = "";
        try {
            sysVersion = "Android " + Build.VERSION.RELEASE;
        } catch (Exception ignored1) {
        }
        headers.put("system_version", sysVersion);
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception ignored2) {
        }
        headers.put("device", model);
        String packageName = "";
        try {
            packageName = phoneInfo.getContext().getPackageName();
        } catch (Exception ignored3) {
        }
        headers.put("package", packageName);
        headers.put("from", "3");
        // Cutting the last three digits of epoch milliseconds gives whole seconds; for example,
        // 1234567890123 becomes 1234567890.
        String timestamp = "" + new Date().getTime();
        timestamp = timestamp.substring(0, timestamp.length() - 3);
        headers.put("timestamp", timestamp);
        String agentName = phoneInfo.getChannel();
        headers.put("agentname", agentName);
        String uaString = PhoneInfo.userAgent;
        // The WebView user agent is read once and kept in the static PhoneInfo.userAgent. If that
        // read fails, an empty value is sent and userAgent stays null, so the next call tries
        // again.
        if(uaString == null) {
            try {
                WebView webView = new WebView(phoneInfo.getContext());
                webView.layout(0, 0, 0, 0);
                uaString = webView.getSettings().getUserAgentString();
                PhoneInfo.userAgent = uaString;
            } catch (Exception e2) {
                e2.printStackTrace();
                uaString = "";
            }
        }
        headers.put("userua", uaString);
        String macAddress = phoneInfo.macAddress;
        // The MAC lookup runs only while phoneInfo.macAddress is null. It first reads the wlan0
        // address file through a shell process, then tries WifiManager if that produced nothing.
        if(macAddress == null) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                InputStreamReader ir = new InputStreamReader(process.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                String macStr = "";
                // The loop stops at the first non-null line. A process that prints nothing leaves
                // phoneInfo.macAddress null, which sends the code on to the WifiManager branch.
                while(macStr != null) {
                    macStr = input.readLine();
                    if(macStr != null) {
                        phoneInfo.macAddress = macStr.trim();
                        break;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                phoneInfo.macAddress = "";
            } finally {
                // The process is destroyed whether the read succeeded or threw.
                if (process != null)
                    process.destroy();
            }
            if(!TextUtils.isEmpty(phoneInfo.macAddress))
                macAddress = phoneInfo.macAddress;
            else {
                // "1" is what gets sent if the WifiManager step throws before assigning, for
                // example when info is still null.
                macAddress = "1";
                WifiInfo info = null;
                try {
                    WifiManager wifi = (WifiManager)phoneInfo.getContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifi != null) {
                        info = wifi.getConnectionInfo();
                    }
                    // On success the value is cached on phoneInfo, and a null result is stored as
                    // an empty string. Later calls then see a non-null field and skip the whole
                    // lookup.
                    macAddress = phoneInfo.macAddress = info.getMacAddress();
                    if(macAddress == null)
                        phoneInfo.macAddress = "";
                    macAddress = phoneInfo.macAddress;
                } catch (Exception ignored4) {

                }
            }
        }
        headers.put("mac_address", macAddress);
        String appId = "YOUR_APP_ID";
        headers.put("appid", appId);
        String version = phoneInfo.versionCache;
        // The versionCode is read once and cached in versionCache. On failure an empty string is
        // sent and nothing is cached.
        if(version == null) {
            try {
                version = "" + phoneInfo.getContext().getPackageManager().getPackageInfo(phoneInfo.getContext().getPackageName(), 0).versionCode;
                phoneInfo.versionCache = version;
            } catch (Exception e) {
                e.printStackTrace();
                version = "";
            }
        }
        headers.put("verid", version);
        headers.put("sex_type", "" + gender);
        // This "{}" is replaced below by the real params JSON before signing, so only the real
        // JSON is part of the signature.
        headers.put("params", "{}");
        String token = "0";
        headers.put("token", token);
        headers.put("params", params.toString());
        // sign: upper-case MD5 of all "key=value&" pairs in key order, followed by the secret key
        Set<String> set = headers.keySet();
        // Sorting gives a fixed order, producing for example
        // "agentname=a&appid=b&...&verid=z&key=<secret>" before hashing. The sign header is added
        // only after hashing, so it never hashes itself.
        ArrayList<String> allKeys = new ArrayList<>(set);
        Collections.sort(allKeys);
        for (String key : allKeys) {
            sign += key + "=" + headers.get(key) + "&";
        }
        sign += "key=" + secretKey;
        sign = MD5.md5(sign).toUpperCase();
        headers.put("sign", sign);
        request.f(headers);
        request.a(callback);
    }

    /**
     * Chooses one of three request shapes by exact string match on path. A path in adPointPaths
     * goes to baseUrl + path. A path in loginRequiredPaths gets apiVersionPath and an authToken
     * header, and any other path gets apiVersionPath only. In every case addCommonParams writes
     * into the caller's map.
     */
    public <T> PostRequest createPostRequest(String path, Map<String, String> params, JsonCallback<T> callback) {
        com.lzy.okgo.request.base.Request post;
        boolean tuiGuang = false;
        boolean client = false;
        for(String x : UrlCenter.getInstance().adPointPaths) {
            if(x.equals(path)) {
                tuiGuang = true;
                break;
            }
        }
        if (tuiGuang) {
            // Promotion paths are appended to baseUrl without apiVersionPath.
            String url = UrlCenter.getInstance().baseUrl + path;
            post = new PostRequest<T>(url);
            PhoneInfo.getInstance().addCommonParams(params);
            post.f(params);
            // these requests are not attached to the callback
            return (PostRequest) post;
        } else {
            // Only checked when the path is not a promotion path, so a path found in both lists is
            // handled as promotion.
            for(String authPath : UrlCenter.getInstance().loginRequiredPaths) {
                if(authPath.equals(path)) {
                    client = true;
                    break;
                }
            }
            if (client) {
                String url = UrlCenter.getInstance().baseUrl + UrlCenter.getInstance().apiVersionPath + path;
                post = new PostRequest<T>(url);
                // Only paths listed in loginRequiredPaths carry the stored token as a Bearer value.
                post.e("authToken", "Bearer " + LocalDb.getInstance().getToken());
                PhoneInfo.getInstance().addCommonParams(params);
                post.f(params);
            } else {
                String url = UrlCenter.getInstance().baseUrl + UrlCenter.getInstance().apiVersionPath + path;
                post = new PostRequest<T>(url);
                PhoneInfo.getInstance().addCommonParams(params);
                post.f(params);
            }
        }
        // Each non-promotion request is passed to the callback's setPostRequest before being
        // returned.
        callback.setPostRequest((PostRequest) post);
        return (PostRequest) post;
    }

    /**
     * Building and sending are split into two steps so that uploadImage can add its file part to
     * the built request before passing the callback.
     */
    public <T> void postRequest(String path, Map<String, String> params, JsonCallback<T> callback) {
        PostRequest<T> post = createPostRequest(path, params, callback);
        post.a(callback);
    }

    /**
     * A cached object under "http_" + key is delivered to onSuccess first, and the network request
     * is sent afterwards in every case, so the callback can receive success twice. callback.key is
     * set before either step. Cache read errors are printed, and the request still goes out.
     */
    public <T> void postWithCache(String path, Map<String, String> params, JsonCallback<T> callback, String key) {
        try {
            callback.key = key;
            Object localCache = LocalDb.getInstance().readObject("http_" + key);
            if (localCache != null)
                callback.onSuccess(localCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<T> post = createPostRequest(path, params, callback);
        post.a(callback);
    }

    /**
     * The stored HttpEntity is used only if getLocalData() plus cacheDuration is later than now.
     * For example, an entry saved at t with cacheDuration 600000 serves until t+600000 ms, and
     * onSuccess and onFinish then run without a request. A missing, expired or uncastable entry
     * falls through to the network. With cacheDuration left at 0, an entry stamped at or before
     * now never counts as fresh.
     */
    public <T> void postWithCacheExpiry(String path, Map<String, String> params, JsonCallback<T> callback, String key) {
        try {
            callback.key = key;
            HttpEntity localData = (HttpEntity) LocalDb.getInstance().readObject("http_" + key);
            if (localData != null && localData.getLocalData() + cacheDuration > new Date().getTime()) {
                callback.onSuccess(localData);
                callback.onFinish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<T> post = createPostRequest(path, params, callback);
        post.a(callback);
    }

    /**
     * Reads the member info cached under "http_memberInfo". Returns 0 when nothing is cached, and
     * also when the read, the cast or getData fails; a null data body, for example, throws and is
     * caught.
     */
    public int getCurrentUserId() {
        try {
            HttpEntity<MemberInfoEntity> cache = (HttpEntity<MemberInfoEntity>) LocalDb.getInstance().readObject("http_memberInfo");
            return cache == null ? 0 : cache.getData().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
