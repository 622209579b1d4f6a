/*
 * Shows a spinner dialog while a request runs. The constructor builds the dialog, onStart shows it
 * after the parent's start work is done, and onFinish hides it if it is still showing.
 */
package com.example.gameframetool.api.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/* 带有进度款的callback */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    public ProgressDialog progressDialog;

    /**
     * context must be an Activity, because any other Context fails this cast with
     * ClassCastException. The dialog is only prepared here, not shown.
     */
    public DialogCallback(Context context) {
        progressDialog = new ProgressDialog((Activity)context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
