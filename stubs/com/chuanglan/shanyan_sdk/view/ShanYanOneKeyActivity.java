// Plain stand-in for the Shanyan one-key login SDK's authorisation page: it shows the masked number,
// a login button that runs the one-key login and the custom views of the app's page config; the app
// closes it (OneKeyLoginManager.closeAuthPage) once its login request has finished.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthnTaskHelper;
import com.chuanglan.shanyan_sdk.tool.UiConfigManager;

public class ShanYanOneKeyActivity extends Activity {
    public static ShanYanOneKeyActivity shown;
    public TextView number;
    public Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra("number");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        number = new TextView(this);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> AuthnTaskHelper.getInstance().oneKeyLogin(phone));
        page.addView(number);
        page.addView(login);
        for (b_2 custom : UiConfigManager.getInstance().uiConfig.customViews) {
            if (custom.c.getParent() != null) ((ViewGroup) custom.c.getParent()).removeView(custom.c);
            page.addView(custom.c, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(page);
        shown = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown == this) shown = null;
        SdkState.authPageAllowed.set(true);
    }
}
