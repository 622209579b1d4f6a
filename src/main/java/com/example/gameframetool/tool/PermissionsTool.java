/*
 * Holds the storage permissions to request and turns grant or deny results into one boolean
 * listener call. Granted handlers report true and denied handlers report false; the permission
 * lists are accepted but never read. The plain granted and denied handlers skip a null listener,
 * while grantedAndInit and onPermissionsDeniedWithHint call it directly. The latter also shows a
 * toast naming the app and asking the user to enable storage access in settings.
 */
package com.example.gameframetool.tool;

import android.Manifest;
import android.content.Context;

import com.example.gameframetool.App;
import com.example.gameframetool.R;

import java.util.List;

public class PermissionsTool {

    public static String[] permissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public interface checkPermissionsListener {
        void onResult(boolean isPass);
    }

    public static void onPermissionsGranted(checkPermissionsListener listener, List<String> grantPermissions) {
        if (listener != null) {
            listener.onResult(true);
        }
    }

    public static void onPermissionsDenied(checkPermissionsListener listener, List<String> grantPermissions) {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public static void grantedAndInit(checkPermissionsListener listener, List<String> grantPermissions) {
        App.getInstance();
        listener.onResult(true);
    }

    public static void onPermissionsDeniedWithHint(checkPermissionsListener listener, Context context, List<String> grantPermissions) {

        listener.onResult(false);
        ToastTool.show(context, "请在手机设置中打开" + context.getString(R.string.app_name) + "的存储空间权限");
    }
}
