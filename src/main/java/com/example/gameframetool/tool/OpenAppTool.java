/*
 * Launches another installed app by its package name. Any exception from looking up or starting
 * the intent shows a toast saying the app is not installed.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.content.Intent;

public class OpenAppTool {

    public void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().
                getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            //未安装
            ToastTool.show(context,"未安装该应用！");
        }
    }
}
