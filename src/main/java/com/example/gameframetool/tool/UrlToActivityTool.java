package com.example.gameframetool.tool;

import android.app.Activity;
import android.content.Intent;

import com.example.gameframetool.download.DownloadApk;

import java.net.URI;

public class UrlToActivityTool {

    public static boolean openUrl(Activity context, String url, String mTitle) {
        return handleUrl(context, url, mTitle, true);
    }

    /**
     * @param isJump  true=打开链接，false=下载
     */
    public static boolean handleUrl(Activity context, String url, String mTitle, boolean isJump) {
        // Null input counts as handled and does nothing.
        if (url == null || context == null) {
            return true;
        }
        if (url.toLowerCase().startsWith("activity://")) {// activity://com.example.gameframetool.activitys.LogoutActivity?id=1&time=2020
            MyAlertDialog.getInstance().checkLogin(context, (dialog, which) -> {
                try {
                    URI uri = URI.create(url);
                    Intent intent = new Intent(context, Class.forName(uri.getHost()));
                    String query = uri.getQuery();
                    try {
                        if (query != null && !query.isEmpty()) {
                            intent.putExtra("title", mTitle);
                            for (String split : query.split("&")) {
                                String key = MyPattern.extractGroup("(.*)=", split);
                                // Only a value made entirely of digits counts as an int, so
                                // "id=-1" is passed as the String "-1". A digit string too large
                                // for int throws inside the inner try. That skips the remaining
                                // pairs, but the activity is still started.
                                boolean isInt = split.matches(".*=\\d+");
                                if (isInt) {
                                    int value = Integer.parseInt(MyPattern.extractGroup("=(.*)", split));
                                    intent.putExtra(key, value);
                                } else {
                                    String value = MyPattern.extractGroup("=(.*)", split);
                                    intent.putExtra(key, value);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.startActivityForResult(intent, 99);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when Class.forName fails or startActivityForResult throws.
                    ToastTool.show(context, "该页面不存在！");
                }
            });
        } else if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            if (isJump) {
                UrlOpenTool.openUrl(context, url);
            } else {
                DownloadApk.startDownload(context, url);
            }
        } else {
            return false;
        }
        return true;
    }
}
