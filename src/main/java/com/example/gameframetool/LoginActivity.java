/*
 * Runs phone sign-in in two ways: a password form handled by the activity itself, and a one-key
 * login page built on the carrier-login SDK by the static startOneKeyLogin. initData fills the
 * form from a JSON record in LocalDb, and initView wires the consent box, the links and the login
 * button. A successful password login goes through PasswordLoginCallback, which writes that JSON
 * record back, stores the token and closes both this activity and the SDK auth page.
 * startOneKeyLogin sets a UI config and two listeners on the shared ShanYanTask singleton, so
 * those assignments must come before its getPhoneInfo call.
 */
package com.example.gameframetool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.game.frame.demoListener;
import app.game.frame.login.click.other_Click;
import app.support.text.outline.StringAppender;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.tool.AuthnTaskHelper;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.chuanglan.shanyan_sdk.view.b_2;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityLoginBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.SySdkTool;
import com.example.gameframetool.tool.ToastTool;
import com.yalantis.ucrop.util.FastBitmapDrawable;

import java.util.ArrayList;

import org.json.JSONObject;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.lzy.okgo.model.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding>{

    /**
     * The class every static starter launches, set once in the static block so the starters need
     * no instance.
     */
    public static Class loginActivityClass;

    static {
        loginActivityClass=LoginActivity.class;
    }

    /**
     * The view argument is never read, so this behaves exactly like startLogin.
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance instead of
     * stacking a second login screen.
     */
    public static void startLoginWithView(Context context, final View view){
        Intent intent=new Intent(context,loginActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startLogin(Context context){
        Intent intent=new Intent(context,loginActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Builds the one-key login page and opens it only when SySdkTool.hasPermission() is true. It
     * repeats the SDK's request checks here: a repeat within the configured interval, or a false
     * SdkState.authPageAllowed, fails with 1031. An AuthnTaskHelper without a context fails with
     * 1014 as not initialised, and an exception during the attempt fails with 1014 and the
     * exception's class name.
     */
    public static void startOneKeyLogin(final Context context){
        View.OnClickListener listener = new demoListener(context);
        if (SySdkTool.hasPermission()) {
            OneKeyLoginManager loginManager = OneKeyLoginManager.getInstance();
            Drawable screenLoginButton = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
            Drawable nomalButton = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg);
            Drawable returnDrawable = context.getResources().getDrawable(R.drawable.shanyan_demo_return_left_bg);

            // Full-screen layout handed to builder.m1; it starts out GONE.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_dialog_layout, null);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            relativeLayout.setVisibility(View.GONE);

            // Layout anchored to the bottom that holds the other_login button; it joins the page
            // through the b_2 entry added to builder.E1, and its click goes to other_Click.
            RelativeLayout otherLoginLayout = (RelativeLayout) (LayoutInflater.from(context).inflate(R.layout.shanyan_demo_other_login_item, null));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            otherLoginLayout.setLayoutParams(layoutParams);

            ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
            builder.o1 = "shanyan_demo_fade_in_anim";
            builder.p1 = "shanyan_dmeo_fade_out_anim";
            builder.o = Color.parseColor("#ffffff");
            builder.p = "本机号码一键登录";
            builder.v = 35;
            builder.A = 35;
            builder.w = returnDrawable;
            builder.a = nomalButton;
            builder.C = 120;
            builder.F = 120;
            builder.G = 120;
            builder.H = false;

            //把应用图标裁剪成圆形
            Drawable logoDrawable = DrawableTool.getInstance().getDrawable2(R.mipmap.logo);
            // The cast expects the logo to resolve to a BitmapDrawable; any other drawable type
            // throws here, outside any try.
            Bitmap logoBitmap = ((BitmapDrawable) logoDrawable).getBitmap();
            // Only the width is used, so a non-square logo is cut to its top-left square; a
            // 200×300 logo gives a 200-pixel circle of its upper part.
            int size = logoBitmap.getWidth();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap roundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundBitmap);
            // size / 2 is integer division done before the float conversion, so a width of 101
            // gives radius 50.0.
            float radius = size / 2;
            canvas.drawCircle(radius, radius, radius, paint);
            // SRC_IN keeps logo pixels only where the circle was already drawn, which leaves the
            // corners transparent; the circle therefore has to be drawn first.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(logoBitmap, 0.0F, 0.0F, paint);
            builder.I = new FastBitmapDrawable(roundBitmap);

            builder.l1 = 0.0F;
            builder.l = false;
            builder.h = false;
            builder.L = Color.parseColor("#000000");
            builder.M = true;
            builder.N = 265;
            builder.Q = 20;
            builder.V = 0xFF999999;
            builder.S = 300;
            builder.X = 12;
            builder.Y = false;
            builder.h0 = "本机号码一键登录";
            builder.m0 = 0xFF444444;
            builder.n0 = screenLoginButton;
            builder.g0 = 18;
            builder.p0 = 45;
            builder.j0 = 360;

            //按屏幕短边计算宽度
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int x = point.x;
            int y = point.y;
            // Taking the shorter side makes the width the same in portrait and landscape.
            int minSide = x > y ? y : x;
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Converts the shorter side to dp and subtracts 50: a 1080×2340 screen at density 3.0
            // gives 1080 / 3 − 50 = 310.
            builder.o0 = (int) (minSide / metrics.density) - 50;

            if (!StringUtils.isEmpty("用户协议") && !StringUtils.isEmpty("https://api.app.example/notice/2")) {
                builder.K0 = "用户协议";
                builder.L0 = "https://api.app.example/notice/2";
            } else {
                builder.L0 = "";
                builder.K0 = "";
            }
            if (!StringUtils.isEmpty("隐私政策") && !StringUtils.isEmpty("https://api.app.example/notice/1")) {
                builder.M0 = "隐私政策";
                builder.N0 = "https://api.app.example/notice/1";
            } else {
                builder.N0 = "";
                builder.M0 = "";
            }
            int baseColor = Color.parseColor("#999999");
            int linkColor = Color.parseColor("#60C4FC");
            builder.Q0 = baseColor;
            builder.R0 = linkColor;
            // Consent sentence tail, built with the app name from resources.
            String privacyText = StringAppender.newBuilder("并授权").append(context.getString(R.string.app_name))
                    .append("获取手机号").toString();
            builder.E0 = "同意";
            builder.F0 = "和";
            builder.G0 = "、";
            builder.H0 = "、";
            builder.I0 = privacyText;
            builder.z0 = 20;
            builder.u0 = false;
            builder.J0 = 11;
            builder.B0 = 26;
            builder.s0 = context.getResources().getDrawable(R.mipmap.login_unchecked);
            builder.t0 = context.getResources().getDrawable(R.mipmap.login_checked);
            builder.U0 = 20;
            builder.V0 = 20;
            builder.c0 = Color.parseColor("#000000");
            builder.m1 = relativeLayout;
            // Creates the list when the builder has none yet, so adding the custom view cannot hit
            // null.
            if (builder.E1 == null) {
                builder.E1 = new ArrayList<>();
            }
            b_2 customView = new b_2();
            customView.a = false;
            customView.b = false;
            customView.c = otherLoginLayout;
            customView.d = null;
            builder.E1.add(customView);
            // Replaces the u0 value set above with the stored "shanyan" switch; if LocalDb throws,
            // the earlier false remains.
            try {
                builder.u0 = LocalDb.getInstance().getSwitch("shanyan");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShanYanUIConfig uiConfig = builder.build();
            otherLoginLayout.findViewById(R.id.other_login).setOnClickListener(new other_Click(context));

            // The same singleton is used below for the listeners, so the config and the listeners
            // sit on one shared instance.
            ShanYanTask themeHolder = ShanYanTask.getInstance();
            themeHolder.portraitUIConfig = null;
            themeHolder.landUIConfig = null;
            themeHolder.shanYanUIConfig = uiConfig;

            // The page-open result goes to SySdkTool.handleResult along with the demoListener
            // fallback, and the one-key token result goes to SySdkTool.loginByToken.
            OpenLoginAuthListener openLoginAuthListener = (code, result) -> SySdkTool.handleResult(listener, context, code, result);
            OneKeyLoginListener oneKeyLoginListener = (code, result) -> SySdkTool.loginByToken(context, code, result);
            ShanYanTask authHolder = ShanYanTask.getInstance();
            authHolder.sdkReady = false;
            authHolder.openLoginAuthListener = openLoginAuthListener;
            authHolder.oneKeyLoginListener = oneKeyLoginListener;
            // When the device check fails, nothing further happens and neither listener is called.
            if (DeviceInfoUtils.isSupported(authHolder.context)) {
                AuthnTaskHelper task = AuthnTaskHelper.getInstance();
                if (task.context != null) {
                    // These start times are captured before the attempt and passed to getPhoneInfo
                    // and to every failure report below.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        LogUtils.debug("ProcessShanYanLogger", "openLoginAuthMethod start ");
                        //限制拉起授权页的频率
                        long intervalSeconds = SpUtils.getLong(task.context, "authPageFlag", 2L);
                        long now = System.currentTimeMillis();
                        long elapsed = now - SdkState.lastAuthPageTime;
                        boolean allowed;
                        // Refuses a request that arrives less than interval × 1000 ms after the
                        // last accepted one. With the default 2 s, a call 1500 ms later is refused
                        // and one 2000 ms later is accepted. A negative gap, as when the wall
                        // clock moves back, counts as accepted, and only accepted calls move
                        // lastAuthPageTime.
                        if (elapsed < intervalSeconds * 1000L && elapsed >= 0L) {
                            allowed = false;
                        } else {
                            SdkState.lastAuthPageTime = now;
                            allowed = true;
                        }
                        // A false authPageAllowed still refuses the request, even though
                        // lastAuthPageTime was already updated above.
                        if (allowed && SdkState.authPageAllowed.get()) {
                            SdkState.loginStartUptime = SystemClock.uptimeMillis();
                            SdkState.loginStartTime = System.currentTimeMillis();
                            ShanYanTask.getInstance().getPhoneInfo(3, null, uptimeMillis, currentTimeMillis);
                            SdkState.oneKeyLoginStarted = false;
                        } else {
                            // Refused requests end with error 1031 ("auth page requested too
                            // frequently") and carry the device's operator.
                            task.loginFail(1031, DeviceInfoUtils.getOperator(task.context),
                                    StringUtils.buildMessage(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031",
                                    "拉起授权页请求频繁",
                                    SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error("ExceptionShanYanTask", "openLoginAuthMethod Exception_e=", e);
                        String operator = DeviceInfoUtils.getOperator(task.context);
                        String simpleName = e.getClass().getSimpleName();
                        task.loginFail(1014, operator,
                                StringAppender.buildErrorMessage(e, StringAppender.newBuilder("openLoginAuthMethod--Exception_e="), 1014, simpleName),
                                3, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis(), uptimeMillis,
                                currentTimeMillis);
                    }
                } else {
                    // Without a helper context the attempt ends with 1014 ("not initialised") and
                    // an unknown operator.
                    ShanYanTask.getInstance()
                            .finishOpenLoginAuth(1014, "Unknown_Operator", 3, "1", "0",
                            StringUtils.buildMessage(1014, "未初始化", "未初始化"),
                            "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
                }
            }
        }else {
            // Without permission the flow goes straight to the demoListener click with a null
            // view, so that listener has to handle a null view.
            listener.onClick(null);
        }
    }

    @Override
    public void initData() {
        // Restores the form from the JSON saved by PasswordLoginCallback. A null or empty record
        // leaves the form blank. A missing "phone" key throws before any field is set, and a
        // missing "agree" key throws after the text fields are filled. A missing "pwd" key just
        // becomes an empty string.
        try {
            String userPhone = LocalDb.getInstance().getUserPhone();
            if (userPhone==null) return;
            if (userPhone.equals(""))return;
            JSONObject jsonObject = new JSONObject(userPhone);
            mBinding.phone.setText(jsonObject.getString("phone"));
            mBinding.pwdEdit.setText(jsonObject.optString("pwd"));
            // Save-password is ticked only when a password of 6 or more characters was stored, so
            // the empty password saved with the box unticked leaves it unticked.
            if (mBinding.pwdEdit.length()>=6) {
                mBinding.savePwd.setChecked(true);
            }
            mBinding.agreeCheck.setChecked(jsonObject.getBoolean("agree"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mBinding.privacy.setOnClickListener(view -> WebActivity.startPrivacy(getContext()));
        mBinding.agreement.setOnClickListener(view -> WebActivity.startAgreement(getContext()));
        {
            // The login button's colour follows the consent box: yellow when checked, grey when
            // not.
            mBinding.agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                    if (check) {
                        mBinding.loginButton.setRadiu_color(0xFFFFD545);
                    } else {
                        mBinding.loginButton.setRadiu_color(Color.parseColor("#BABABA"));
                    }
                }
            });
        }
        mBinding.register.setOnClickListener(view -> RegisterActivity.startForResult(getContext()));
        mBinding.help.setOnClickListener(view -> LoginHelpActivity.openLoginHelp(getContext()));
        // The checks run in order: consent, then an 11-character phone, then a password of at
        // least 6 characters. Only the character count of the phone is checked, not whether it is
        // digits. When all checks pass, the request is sent with the entered values held in the
        // callback for saving on success.
        mBinding.loginButton.setOnClickListener(view -> {
            if (!mBinding.agreeCheck.isChecked()){
                ToastTool.show(getContext(),"请先同意协议");
            }else {
                String phone=mBinding.phone.getText().toString();
                String pwd=mBinding.pwdEdit.getText().toString();
                if (phone.length()!=11){
                    ToastTool.show(getContext(),"请输入11位的手机号码");
                }else if (pwd.length()<6){
                    ToastTool.show(getContext(),"密码不能少于6位数");
                }else {
                    Api.getInstance().loginWithMobile(phone,pwd,new PasswordLoginCallback(this,phone,pwd));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes login when RegisterActivity returns result code -110 for the request code that
        // ActivityForResultTool keeps for it.
        if (ActivityForResultTool.getInstance().getRequestCode(RegisterActivity.class)==requestCode&&resultCode==-110){
            finish();
        }
    }

    @Override
    public String getMyTitle() {
        return "登录";
    }

    /**
     * Keeps the activity and the entered credentials so that a successful response can save the
     * login record and close the screen.
     */
    public static class PasswordLoginCallback extends JsonCallback<HttpEntity<LoginEntity>> {
        public final LoginActivity activity;
        public final String phone;
        public final String password;

        public PasswordLoginCallback(LoginActivity activity, String phone, String password) {
            this.activity=activity;
            this.phone = phone;
            this.password = password;
        }

        @Override
        public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
            // isErr decides whether the body is an error; on a failure it returns without saving
            // anything.
            if (!isErr(response.body(),activity.getContext())){
                try {
                    // The password is saved only when save-password is ticked and is an empty
                    // string otherwise. agree is stored as true because the button refuses to log
                    // in without consent. A JSON failure skips only this save, and the token is
                    // still stored.
                    LocalDb.getInstance().setUserPhone(new JSONObject()
                            .put("phone",phone)
                            .put("pwd",activity.mBinding.savePwd.isChecked()?password:"")
                            .put("agree",true).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LocalDb.getInstance().setToken(response.body().getData().getToken());
                activity.finish();//登录成功
                // Also closes the one-key auth page, so no login screen stays open after a
                // password login.
                OneKeyLoginManager.getInstance().closeAuthPage();
            }
        }

        @Override
        public void onError(Response<HttpEntity<LoginEntity>> response) {
            super.onError(response);
            ToastTool.show(activity.getContext(), "登录失败");
        }
    }
}
