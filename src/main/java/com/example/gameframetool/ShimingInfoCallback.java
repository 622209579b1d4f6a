/*
 * Standalone form of the routing inside ShimingActivity.openIdentify, holding the Activity that
 * launches the next screen. On a response that passes isErr and has data, is_auth 2 opens
 * ShimingInfoActivity with the record for a result, and any other value opens the ShimingActivity
 * form. Error bodies and null data open nothing.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Intent;

import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.IdentifyInfoEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.lzy.okgo.model.Response;

public final class ShimingInfoCallback extends JsonCallback<HttpEntity<IdentifyInfoEntity>> {
    public final Activity activity;

    public ShimingInfoCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void myOnSuccess(Response<HttpEntity<IdentifyInfoEntity>> response) {
        if (!isErr(response.body(), activity)) {
            if (response.body().getData() != null) {
                if (response.body().getData().getIs_auth() == 2) {
                    // The early return keeps the form below from also opening once the info screen
                    // has started.
                    activity.startActivityForResult(new Intent(activity, ShimingInfoActivity.selfClass).putExtra("data", response.body().getData()),
                            ActivityForResultTool.getInstance().getRequestCode(ShimingInfoActivity.selfClass));
                    return;
                }

                activity.startActivityForResult(new Intent(activity, ShimingInfoActivity.shimingClass),
                        ActivityForResultTool.getInstance().getRequestCode(ShimingInfoActivity.shimingClass));
            }

        }
    }
}
