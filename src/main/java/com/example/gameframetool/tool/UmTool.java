/*
 * Reports a named analytics event through MobclickAgent; null names are skipped silently.
 */
package com.example.gameframetool.tool;

import com.example.gameframetool.App;
import com.umeng.analytics.MobclickAgent;

public class UmTool {
    public static void reportEvent(String event) {
        if (event == null) return;
        MobclickAgent.onEvent(App.context, event);
    }
}
