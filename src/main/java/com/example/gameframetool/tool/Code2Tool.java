package com.example.gameframetool.tool;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gameframetool.R;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SmsEntity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class Code2Tool implements View.OnClickListener {

    public String phone;

    public Context context;

    public int countdown;

    /**
     * phoneInput is dereferenced here, so it must be non-null even though onClick and the handler
     * check it for null.
     */
    public Code2Tool(final Context context, TextView sendCodeView, final EditText phoneInput, EditText codeInput) {
        this.context = context;
        this.sendCodeView = sendCodeView;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits are ignored while a countdown runs, so the button stays disabled until it
                // ends.
                if(countdown < 1) {
                    // Empty input is allowed, but text not starting with "1" is cleared. That
                    // clearing fires this watcher again with empty text, which disables the
                    // button.
                    if (s.length() < 1 || s.toString().startsWith("1")) {
                        // The send button is enabled only at exactly 11 characters.
                        if (s.length() == 11) {
                            sendCodeView.setTextColor(0xffffd545);
                            sendCodeView.setOnClickListener(Code2Tool.this);
                        } else {
                            sendCodeView.setTextColor(Color.parseColor("#aaaaaa"));
                            sendCodeView.setOnClickListener(null);
                        }
                    } else {
                        phoneInput.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public TextView sendCodeView;
    public EditText phoneInput;
    public EditText codeInput;

    public String graphCode;

    @Override
    public void onClick(View v) {
        if(v == sendCodeView) {
            // Taps during a running countdown do nothing.
            if(countdown < 1) {
                if(codeInput != null){
                    codeInput.requestFocus();
                }

                if(phoneInput != null){
                    phone = phoneInput.getText().toString();
                }else{
                    phone = null;
                }

                Api api = Api.getInstance();
                String appName = context.getString(R.string.app_name);
                JsonCallback<HttpEntity<SmsEntity>> callback = new JsonCallback<HttpEntity<SmsEntity>>() {

                    @Override
                    public void myOnSuccess(Response<HttpEntity<SmsEntity>> response) {
                        // On success nothing further happens; the countdown keeps running.
                        if (isErr(response.body(), context)) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<HttpEntity<SmsEntity>> response) {
                        super.onError(response);
                        // Resetting to 0 makes the next tick post message 2, which ends the
                        // countdown and restores the button.
                        countdown = 0;
                        ToastTool.show(context, "验证码发送异常");
                    }
                };
                String url = UrlCenter.getInstance().smsAliUrl;
                HashMap<String, String> params = new MyMap();
                params.put("mobile", phone);
                params.put("signname", appName);
                api.request(url, params, callback);

                // The countdown starts right after the request is issued, not when it succeeds.
                countdown = 60;
                countdownHandler.sendEmptyMessageDelayed(1,0);
            }
        }

    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this tool must be
     * built on a looper thread.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                if(countdown < 1){
                    countdownHandler.sendEmptyMessageDelayed(2,0);
                }else {
                    // The value is shown before decrementing, so 60 shows "(60)" down to "(1)",
                    // then 0 posts message 2, about 60 s in all.
                    sendCodeView.setText("获取验证码(" + countdown + ")");
                    countdown--;
                    countdownHandler.sendEmptyMessageDelayed(1,1000);
                    sendCodeView.setTextColor(Color.parseColor("#aaaaaa"));
                    sendCodeView.setOnClickListener(null);
                }
            }else if(msg.what == 2){
                sendCodeView.setText("获取验证码");
                // The button is re-enabled if the phone has 11 characters or graphCode is set;
                // otherwise it stays grey and unclickable.
                if(Code2Tool.this.phoneInput != null && Code2Tool.this.phoneInput.getText().toString().length() == 11) {
                    sendCodeView.setTextColor(0xffffd545);
                    sendCodeView.setOnClickListener(Code2Tool.this);
                }else if(graphCode != null){
                    sendCodeView.setTextColor(0xffffd545);
                    sendCodeView.setOnClickListener(Code2Tool.this);
                }else{
                    sendCodeView.setTextColor(Color.parseColor("#aaaaaa"));
                    sendCodeView.setOnClickListener(null);
                }
            }
        }
    };

}
