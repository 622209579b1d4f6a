/*
 * Wraps the one-key login SDK: hasPermission caches a phone-state permission check, handleResult
 * routes an SDK result code to a click listener, and loginByToken posts the token found in a
 * result JSON to the server and stores the returned app token in LocalDb. The init and pre-fetch
 * listeners declared here have empty bodies, so init and pre-fetch results cause no reaction.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.example.gameframetool.App;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

public class SySdkTool {
    public static InitListener initListener = new InitListener() {
        @Override
        public void onInitStatus(int code, String result) {
        }
    };

    public static class PreLoginListener implements GetPhoneInfoListener {
        @Override
        public void onPhoneInfoStatus(int code, String result) {
        }
    }

    // -1 = 未检查，0 = 无权限，1 = 有权限
    public static int permissionState = -1;
    /**
     * The permission is checked only on the first call; later calls return the cached answer. A
     * grant made after that first check is seen only once a caller sets the public permissionState
     * back to -1.
     */
    public static boolean hasPermission() {
        if (permissionState == -1) {
            if (PowerApplyLayer.hasPhoneStatePermission(App.context)) {
                permissionState = 1;
                return true;
            }
            permissionState = 0;
            return false;
        }
        if (permissionState == 1) {
            return true;
        }
        return false;
    }


    /**
     * Code 1000 does nothing. Every other code calls listener with a null view, so the listener
     * must not use its argument. Codes other than 1023 also log result, and result + "" logs
     * "null" rather than failing when result is null.
     */
    public static void handleResult(final View.OnClickListener listener, final Context context, int code, String result) {
        if (1000 == code) {

        } else if (1023 == code) {
            listener.onClick(null);
        } else {
            listener.onClick(null);
            MyLog.logError("showToast", result + "");
        }
    }

    /**
     * 一键登录
     */
    public static void loginByToken(final Context context, int code1011, String result) {

        // Only code 1000 sends a request; 1011 and every other code return without action.
        if (1011 == code1011) {

        } else if (1000 == code1011) {
            // If result is not JSON or lacks a "token" key, the exception is printed and no
            // request is sent. The "shanyan" switch is already set by then.
            try {
                LocalDb.getInstance().setSwitch("shanyan", true);
                String loginToken = new JSONObject(result).getString("token");
                final Api api = Api.getInstance();
                JsonCallback<HttpEntity<LoginEntity>> callback = new JsonCallback<HttpEntity<LoginEntity>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                        if (isErr(response.body(), context)) return;
                        LocalDb.getInstance().setToken(response.body().getData().getToken());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closing happens in onFinish rather than in myOnSuccess, so it does not
                        // depend on the isErr check above.
                        OneKeyLoginManager.getInstance().closeAuthPage();
                    }
                };
                String url = UrlCenter.getInstance().oneClickLoginPath;
                HashMap<String, String> params = new MyMap();
                params.put("token", loginToken);
                params.put("sy_appid", "YOUR_SHANYAN_APP_ID");
                api.postRequest(url, params, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
