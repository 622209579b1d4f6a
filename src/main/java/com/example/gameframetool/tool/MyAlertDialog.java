/*
 * Shows prompt dialogs and gates an action behind storage permission and a stored login token:
 * runIfAuthorized checks permission, then checkLogin either prompts to log in or runs the
 * listener.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.example.gameframetool.LoginActivity;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.layer.PowerApplyLayer;

public class MyAlertDialog {
    public static MyAlertDialog instance;

    public static MyAlertDialog getInstance() {
        if (instance == null) {
            instance = new MyAlertDialog();
        }
        return instance;
    }

    /**
     * Every dialog gets the shared title and starts non-cancelable; checkLogin turns cancelable
     * back on.
     */
    public AlertDialog.Builder createBuilder(Context me) {
        AlertDialog.Builder builder = new AlertDialog.Builder(me);
        builder.setTitle("提示")
                .setCancelable(false);
        return builder;
    }

    public void checkLogin(Context me, DialogInterface.OnClickListener listener) {
        String token = LocalDb.getInstance().getToken();
        // An empty token shows a login prompt whose confirm button starts one-key login, and the
        // listener is not run.
        if (token.equals("")) {
            createBuilder(me).setMessage("请先登录!")
                    .setPositiveButton("确定", (dialog, which) -> LoginActivity.startOneKeyLogin(me))
                    .setNegativeButton("取消", null)
                    .setCancelable(true)
                    .show();
        } else {
            // The listener is called with a null dialog and 0 for which.
            if (listener != null)
                listener.onClick(null, 0);
        }
    }

    public void runIfAuthorized(Context me, DialogInterface.OnClickListener listener) {
        // Stops here, skipping the login check, when the permission check fails.
        if (!PowerApplyLayer.checkStoragePermission(me)) {
            return;
        }
        checkLogin(me, listener);
    }

}
