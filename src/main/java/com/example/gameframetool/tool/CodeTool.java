/*
 * Requests an SMS code for the phone number and posts it to the local SMS endpoint. On success it
 * writes the code returned in the response into codeInput three seconds later. The countdown field
 * blocks a second request while it is 1 or more, and an error resets it to 0 with a toast. phone,
 * context and codeInput are public fields that this class never assigns, so the caller must fill
 * them before a click.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SmsEntity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CodeTool implements View.OnClickListener {

    public String phone;

    public int countdown;

    public Context context;

    public EditText codeInput;

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            throw null;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                throw null;
            }
            if(msg.what == 2){
                throw null;
            }
        }
    };
    @Override
    public void onClick(View v) {
        // Any non-null view triggers a send; unlike Code2Tool, there is no check that it is a
        // particular button.
        if(v != null) {
            if(countdown < 1) {

                Api api = Api.getInstance();
                JsonCallback<HttpEntity<SmsEntity>> callback = new JsonCallback<HttpEntity<SmsEntity>>() {

                    @Override
                    public void myOnSuccess(Response<HttpEntity<SmsEntity>> response) {
                        if (isErr(response.body(), context)) {
                            return;
                        }

                        // Delays the fill by 3000 ms on the input view's animation timeline; the
                        // response body is read again when the runnable runs.
                        codeInput.postOnAnimationDelayed(new Runnable() {
                            @Override
                            public void run() {
                                codeInput.setText("" + response.body().getData().getCode());
                            }
                        },3000);

                    }

                    @Override
                    public void onError(Response<HttpEntity<SmsEntity>> response) {
                        super.onError(response);
                        countdown = 0;
                        ToastTool.show(context, "验证码发送异常");
                    }
                };
                // Only the mobile parameter is sent, with no sign name.
                String url = UrlCenter.getInstance().smsLocalPath;
                HashMap<String, String> params = new MyMap();
                params.put("mobile", phone);
                api.postRequest(url, params, callback);

                countdown = 60;
                // no countdown handler is attached to this tool
                throw null;
            }
        }

    }

}
