/*
 * Shares the app's download link through UmShareTool. shareByType reads the HttpEntity stored in
 * LocalDb under "http_shared2", shows a toast and stops when it or its data is missing, and
 * otherwise hands the download URL to shareByUrl. shareByUrl passes that URL, the app name and two
 * empty strings on.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.content.Context;

import com.example.gameframetool.R;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.ShareEntity;

/**
 * Shares the app's download link. type as UmShareTool.getType: 1 WeChat, 2 QQ, 3 Moments.
 */
public class ShareTool {
    public static ShareTool instance;

    /**
     * Lazily creates a single shared instance on the first call; later calls return that one.
     */
    public static ShareTool getInstance() {
        if (instance == null) {
            instance = new ShareTool();
        }
        return instance;
    }

    /**
     * The link comes from the share info MainActivity keeps under "shared2".
     */
    public void shareByType(Context context, int type) {
        HttpEntity<ShareEntity> shared = (HttpEntity<ShareEntity>) LocalDb.getInstance().readObject("http_shared2");
        if (shared == null || shared.getData() == null) {
            ToastTool.show(context, "分享信息获取失败，请稍后再试");
            return;
        }
        shareByUrl(context, shared.getData().getDownload_url(), type);
    }

    public void shareByUrl(Context context, String url, int type) {
        // context is cast to Activity, so it must be one.
        UmShareTool.shareWebLink((Activity) context, url, "", context.getString(R.string.app_name), "", type);
    }
}
