/*
 * Modal agreement dialog. onCreate inflates the layout, blocks outside taps and back-cancel, and
 * routes all four text views to onClick. The two link views open web pages and leave the dialog
 * up, while yes and no dismiss it and then notify the listener.
 */
package com.example.gameframetool.layer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.gameframetool.R;
import com.example.gameframetool.WebActivity;

public class LayerAgreeDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView userAgreeView,privacyView,yesView,noView;

    public interface OnClickListener{
        void onConfirm();
        void onCancel();
    }
    /**
     * Must be assigned before the user taps yes or no, since onClick calls it without a null
     * check.
     */
    public OnClickListener listener;

    public LayerAgreeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context=context;
    }
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields filled in onCreate.
        if(userAgreeView==v){
            WebActivity.startAgreement(context);
        } else if(privacyView==v){
            WebActivity.startPrivacy(context);
        } else if(yesView==v){
            dismiss();
            listener.onConfirm();
        } else if(noView==v){
            dismiss();
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layer_agree_dialog);
        setCanceledOnTouchOutside(false);//点击其它区域不关闭弹框
        setCancelable(false);//不可取消关闭弹框

        userAgreeView= findViewById(R.id.user_agree);
        privacyView= findViewById(R.id.privacy_policy);
        yesView= findViewById(R.id.yes);
        noView= findViewById(R.id.no);

        userAgreeView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
    }
}
