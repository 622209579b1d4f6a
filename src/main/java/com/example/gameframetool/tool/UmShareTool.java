/*
 * Shares files, images, web links and a follow-guide card through the Umeng ShareAction API, and
 * getType maps an int type to a SHARE_MEDIA platform. shareFile bypasses ShareAction for GIF files
 * sent to WeChat chat and sends an emoji message through the static IWXAPI instead. The share
 * methods that take a type return early for type 0. The ShareAction callbacks attached here have
 * empty bodies, so results, errors and cancels are not reported to the caller.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.gameframetool.App;
import com.example.gameframetool.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;

import org.apache.commons.lang3.Validate;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

/**
 * 使用友盟分享工具类
 */
public class UmShareTool {
    /**
     * Created when the class is first initialized, using App.context as it stands at that moment.
     */
    public static IWXAPI wxApi = WXAPIFactory.createWXAPI(App.context, "YOUR_WECHAT_APP_ID", false);
    /**
     * 分享文件
     *
     * @param type     2=QQ 1=微信 3=朋友圈
     */
    public static void shareFile(Activity activity, File file, int type) {
        if (type == 0) {//type=0 不分享
            return;
        }

        // 对GIF格式进行特殊处理
        if (getType(type) == SHARE_MEDIA.WEIXIN && file.getAbsolutePath().endsWith(".gif")) {

            try {

                // Only type 1 reaches this path, since getType maps 1 alone to WEIXIN. The ".gif"
                // match is case-sensitive, so "a.GIF" goes through ShareAction instead. The emoji
                // object points at the file path rather than carrying the file's bytes.
                WXEmojiObject emojiObject = new WXEmojiObject();
                emojiObject.emojiPath = file.getAbsolutePath();

                WXMediaMessage msg = new WXMediaMessage();
                msg.title = "title";
                msg.description = "description";
                msg.mediaObject = emojiObject;
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ad_play);

                // The buffer is sized with getByteCount so that copyPixelsToBuffer has room for
                // every pixel. thumbData then receives the raw pixel bytes of the ad_play
                // resource.
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(buffer);
                byte[] byData = buffer.array();


                msg.thumbData = byData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request a transaction string
                // different from earlier ones.
                req.transaction = "emoji" + System.currentTimeMillis();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                wxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning here keeps the GIF from also going through ShareAction below, including
            // when sending failed and the exception was only printed.
            return;
        }

        // The same file serves as both the image and its thumbnail.
        UMImage thumb = new UMImage(activity, file);
        UMImage image = new UMImage(activity, file);
        image.setThumb(thumb);

        new ShareAction(activity)
                .setPlatform(getType(type))
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * 分享网页
     */
    public static void shareWebLink(Activity activity, String url, String img, String title, String description, int type) {
        if (type == 0) {//type=0 不分享
            return;
        }
        // 链接添加时间戳
        if (url.contains("?")) {
            url += ("&time=" + System.currentTimeMillis());
        } else {
            url +=  "?time=" + System.currentTimeMillis();
        }

        UMImage thumb = new UMImage(activity, img);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription(description);//描述

        new ShareAction(activity).setPlatform(getType(type))
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * 分享关注公众号指引卡（无分享链接时，复制内容并直接打开微信）
     *
     * @param activity     调用分享的activity
     * @param qrCodeUrl    分享的链接
     * @param qrCode       缩略图
     * @param officialCode 需要复制的内容
     */
    public static void shareFollowGuide(Activity activity, String qrCodeUrl, String qrCode, String officialCode) {

        // TextUtils.isEmpty treats null and "" alike. Either one copies officialCode and launches
        // the app with package "com.tencent.mm" instead of sharing.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            CopyTool.copyText(activity, officialCode);
            new OpenAppTool().openApp(activity, "com.tencent.mm");
            return;
        }

        // 有分享链接时，才能分享；链接先按转义规则转换
        CharSequenceTranslator translator = StringEscapeUtils.UNESCAPE_JAVA;
        String url = null;
        if (qrCodeUrl != null) {
            try {
                // The loop below unescapes Java escape sequences in qrCodeUrl one position at a
                // time. Example: "a\tb" written with a real backslash becomes "a", a tab, "b",
                // because at index 1 the translator consumes the backslash and the t and writes a
                // tab.
                StringWriter writer = new StringWriter(qrCodeUrl.length() * 2);
                Validate.isTrue(true, "The Writer must not be null");
                int length = qrCodeUrl.length();
                int index = 0;
                while (index < length) {
                    int consumed = translator.translate(qrCodeUrl, index, writer);
                    // When the translator consumes nothing, the current char is copied unchanged.
                    // A high surrogate followed by a low surrogate is copied as a pair, so a
                    // supplementary character is not split.
                    if (consumed == 0) {
                        char current = qrCodeUrl.charAt(index);
                        writer.write(current);
                        index++;
                        if (Character.isHighSurrogate(current) && index < length) {
                            char next = qrCodeUrl.charAt(index);
                            if (Character.isLowSurrogate(next)) {
                                writer.write(next);
                                index++;
                            }
                        }
                        continue;
                    }
                    // consumed counts code points, so index advances by one or two chars per code
                    // point and stays on a character boundary.
                    for (int i = 0; i < consumed; i++) {
                        index += Character.charCount(Character.codePointAt(qrCodeUrl, index));
                    }
                }
                url = writer.toString();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // qrCodeUrl is non-empty once the early return above is passed, so url holds the unescaped
        // string here.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("👉点击关注公众号继续阅读👈");//标题
        UMImage thumb = new UMImage(activity, qrCode);
        umWeb.setThumb(thumb);  //缩略图

        // This method ignores the type convention used by the other methods: it always shares to
        // WEIXIN_CIRCLE, with no callback.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .share();
    }

    /**
     * 分享图片
     *
     * @param type     2=QQ 1=微信 3=朋友圈
     */
    public static void shareImage(Activity activity, String path, int type) {
        if (type == 0) {//type=0 不分享
            return;
        }

        // The same path serves as both the image and its thumbnail.
        UMImage thumb = new UMImage(activity, path);
        UMImage image = new UMImage(activity, path);
        image.setThumb(thumb);

        new ShareAction(activity).setPlatform(getType(type))
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * Returns null for 0 and for any value other than 1, 2 or 3. The share methods return early
     * only for 0.
     */
    public static SHARE_MEDIA getType(int type) {
        // 2=QQ 1=微信 3=朋友圈
        switch (type) {
            case 2:
                return SHARE_MEDIA.QQ;
            case 1:
                return SHARE_MEDIA.WEIXIN;
            case 3:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return null;
    }
}
