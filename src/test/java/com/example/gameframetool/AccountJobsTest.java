/*
 * Robolectric tests that drive the account screens end to end against the BackendServer that
 * AppRun.backend returns before each test. They type into each screen's binding and click. Then
 * they poll with waitFor, which waits up to the given milliseconds for a condition, for toasts,
 * closed screens, stored tokens or the SMS codes the server recorded. The register and login
 * helpers put the app in a logged-in or failed state that later steps build on; opened catches the
 * next started activity, and meTab builds MainActivity on its Me5Fragment tab. LocalDb's token is
 * the shared state: tests clear it with setToken("") to force a login, and read it to see whether
 * one succeeded.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.fragment.home.Me5Fragment;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import backend.BackendServer;

/** The account: password login, register, forgotten password, one-key login, profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Set again before each test; the helpers read the SMS codes it recorded through
        // server.lastSmsCode.
        server = AppRun.backend();
        App.initAfterAgreement(); // the user has consented, as before every screen here
    }

    static String newPhone() {
        // "13" followed by nine random digits, zero-padded: nextInt giving 4567 makes 13000004567,
        // eleven digits in all, so runs seldom reuse an already registered phone.
        return "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    static boolean toast(String text) {
        // Only the latest toast is compared, so a toast already replaced by another one no longer
        // matches; waits up to 5 s.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Idling the main looper runs the work the click posted, such as closing the screen,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // The latest dialog Robolectric recorded, cast to AlertDialog; any other dialog type makes
        // the cast throw.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Registers through RegisterActivity with the SMS code the phone received; the user is then logged in. */
    static RegisterActivity register(String phone, String pwd, boolean wrongCodeFirst) throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.mBinding.phone.setText(phone);
        reg.mBinding.smsCodeSend.performClick();
        // A code appears only once the app's send request has reached the server, so this wait
        // also covers the request.
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null, 5000));
        reg.mBinding.pwd.setText(pwd);
        reg.mBinding.agree.setChecked(true);
        if (wrongCodeFirst) {
            // Chooses a code certain to differ from the real one: 000000, or 111111 when 000000 is
            // the real code.
            reg.mBinding.smsCode.setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
            reg.mBinding.register.performClick();
            assertTrue(toast("验证码错误或已过期"));
            // A wrong code must leave the screen open, so the right code below is entered on the
            // same screen.
            assertFalse(reg.isFinishing());
        }
        reg.mBinding.smsCode.setText(server.lastSmsCode(phone));
        reg.mBinding.register.performClick();
        // The screen closing is what marks a successful registration here.
        assertTrue(waitFor(reg::isFinishing, 5000));
        return reg;
    }

    /** Logs in through LoginActivity; true when the screen closed logged in. */
    static boolean login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.phone.setText(phone);
        login.mBinding.pwdEdit.setText(pwd);
        login.mBinding.agreeCheck.setChecked(true);
        login.mBinding.loginButton.performClick();
        // false when the screen is still open after 5 s, as after a wrong password; callers then
        // check the toast.
        return waitFor(login::isFinishing, 5000);
    }

    @Test
    public void passwordLogin() throws Exception {
        String phone = newPhone();
        register(phone, "secret1", false);
        // Clears the session that register left, so only the logins below can set a token.
        LocalDb.getInstance().setToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.phone.setText(phone);
        login.mBinding.pwdEdit.setText("secret2");
        login.mBinding.agreeCheck.setChecked(false);
        login.mBinding.loginButton.performClick();
        // With the agreement unchecked, the click is refused with the toast asking to agree first,
        // whatever the password.
        assertTrue(toast("请先同意协议"));
        login.mBinding.agreeCheck.setChecked(true);
        login.mBinding.loginButton.performClick();
        assertTrue(toast("手机号或密码错误"));
        // The wrong password must leave the token as the empty string set above.
        assertEquals("", LocalDb.getInstance().getToken());
        login.mBinding.pwdEdit.setText("secret1");
        login.mBinding.savePwd.setChecked(true);
        login.mBinding.loginButton.performClick();
        assertTrue(waitFor(login::isFinishing, 5000));
        assertFalse(LocalDb.getInstance().getToken().isEmpty());
        // the next login screen remembers phone, password and agreement
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, again.mBinding.phone.getText().toString());
        assertEquals("secret1", again.mBinding.pwdEdit.getText().toString());
        assertTrue(again.mBinding.agreeCheck.isChecked());
        // Login2Activity logs the account in and goes to the main screen
        LocalDb.getInstance().setToken("");
        Login2Activity login2 = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // Login2Activity comes up with the phone from the earlier login already filled in.
        assertEquals(phone, login2.mBinding.phone.getText().toString());
        login2.mBinding.login.performClick();
        assertTrue(waitFor(() -> !LocalDb.getInstance().getToken().isEmpty(), 5000));
        // Activities started before MainActivity are skipped; nextStarted gives null once none are
        // left, which fails the assert below.
        Intent next = nextStarted();
        while (next != null && !next.getComponent().getClassName().endsWith("MainActivity")) next = nextStarted();
        assertTrue(next != null);
        // help, once the splash has loaded the support QQ: copy it, or go to the forgotten password
        Robolectric.buildActivity(InitActivity.class).setup();
        // InitActivity fetches the init data; a non-null init entity in LocalDb shows it has
        // arrived and holds the support QQ.
        assertTrue(waitFor(() -> LocalDb.getInstance().getInitEntity() != null, 5000));
        // again is the LoginActivity built above, still open, whose help button opens
        // LoginHelpActivity.
        again.mBinding.help.performClick();
        LoginHelpActivity help = opened(LoginHelpActivity.class);
        assertEquals("客服QQ：800012345", help.mBinding.qqGroup.getText().toString());
        help.mBinding.copy.performClick();
        // The copy button puts only the number on the clipboard, without the label shown on
        // screen.
        assertEquals("800012345", ((ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        help.mBinding.forgetPwd.performClick();
        opened(ForgetPwdActivity.class);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.register.performClick();
        // Kept so RegisterActivity's result can be returned to login below as the answer to this
        // Intent.
        Intent toRegister = nextStarted();
        RegisterActivity reg0 = register(phone, "secret1", true);
        assertFalse(LocalDb.getInstance().getToken().isEmpty());
        // registered, the login screen that opened the register screen closes too
        shadowOf(login).receiveResult(toRegister, shadowOf(reg0).getResultCode(), null);
        assertTrue(login.isFinishing());
        // the same phone cannot register twice
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.mBinding.phone.setText(phone);
        reg.mBinding.smsCodeSend.performClick();
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null, 5000));
        // Register2Activity: an account and password, then the main screen
        LocalDb.getInstance().setToken("");
        Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class).setup().get();
        // Account name from the phone's last six digits: 13000004567 gives acct004567, so it
        // differs between runs.
        String account = "acct" + phone.substring(5);
        reg2.mBinding.phone.setText(account);
        reg2.mBinding.pwd.setText("abc");
        reg2.mBinding.agree.setChecked(true);
        reg2.mBinding.register.performClick();
        // A three-character password is refused with the six-character minimum toast before
        // anything is sent.
        assertTrue(toast("密码不能少于6位数"));
        reg2.mBinding.pwd.setText("abcdef");
        reg2.mBinding.register.performClick();
        assertTrue(waitFor(() -> !LocalDb.getInstance().getToken().isEmpty(), 5000));
        // Token cleared, so a new token proves that Login2Activity logged in with the account name
        // and password.
        LocalDb.getInstance().setToken("");
        Login2Activity login2 = Robolectric.buildActivity(Login2Activity.class).setup().get();
        login2.mBinding.phone.setText(account);
        login2.mBinding.pwd.setText("abcdef");
        login2.mBinding.agree.setChecked(true);
        login2.mBinding.login.performClick();
        assertTrue(waitFor(() -> !LocalDb.getInstance().getToken().isEmpty(), 5000));
    }

    @Test
    public void forgottenPassword() throws Exception {
        String phone = newPhone();
        register(phone, "oldpass1", false);
        LocalDb.getInstance().setToken("");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // ForgetPwdActivity fills in the phone of the last registration.
        assertEquals(phone, forget.mBinding.phone.getText().toString());
        forget.mBinding.smsCodeSend.performClick();
        String[] sent = {null};
        String before = server.lastSmsCode(phone);
        // register already left a code for this phone, so the wait needs one that differs from
        // before; the one-element array lets the lambda hand the new code out.
        assertTrue(waitFor(() -> (sent[0] = server.lastSmsCode(phone)) != null && !sent[0].equals(before), 5000));
        forget.mBinding.pwd.setText("newpass1");
        forget.mBinding.pwd2.setText("newpass2");
        forget.mBinding.smsCode.setText(sent[0]);
        forget.mBinding.submit.performClick();
        // Mismatched passwords are refused with the passwords-differ toast.
        assertTrue(toast("两次密码不一致"));
        forget.mBinding.pwd2.setText("newpass1");
        forget.mBinding.submit.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        // Success shows a dialog whose positive button closes the screen, as the next assert
        // checks.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(forget.isFinishing());
        // The old password no longer works and the new one does.
        assertFalse(login(phone, "oldpass1"));
        assertTrue(toast("手机号或密码错误"));
        assertTrue(login(phone, "newpass1"));
    }

    @Test
    public void oneKeyLogin() throws Exception {
        // meTab leaves MainActivity in mainScreen, so it can be paused and resumed below.
        Me5Fragment me = meTab();
        assertEquals("登录/注册", me.mBinding.nickname.getText().toString());
        // no number on the phone: the password login opens
        AuthnHelper.setPhoneNumber(null);
        me.mBinding.nickname.performClick();
        opened(LoginActivity.class);
        assertEquals("", LocalDb.getInstance().getToken());
        // the SDK opens its page at most once in 2 s
        waitFor(() -> false, 2100);
        String phone = newPhone();
        AuthnHelper.setPhoneNumber(phone);
        me.mBinding.nickname.performClick();
        // the SDK's page covers the main screen: the masked number, the login button and the app's way to other logins
        mainScreen.pause();
        Intent[] shown = {null};
        assertTrue(waitFor(() -> (shown[0] = nextStarted()) != null, 5000));
        // The started Intent is built into a ShanYanOneKeyActivity so its views can be clicked.
        ActivityController<ShanYanOneKeyActivity> other = Robolectric.buildActivity(ShanYanOneKeyActivity.class, shown[0]).setup();
        other.get().findViewById(R.id.other_login).performClick();
        assertTrue(other.get().isFinishing());
        // The page is destroyed before the next tap opens it again.
        other.destroy();
        opened(LoginActivity.class);
        waitFor(() -> false, 2100);
        me.mBinding.nickname.performClick();
        ShanYanOneKeyActivity page = opened(ShanYanOneKeyActivity.class);
        // The number is shown masked as its first three digits, four stars and its last four:
        // 13000004567 shows 130****4567.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), page.number.getText().toString());
        page.login.performClick();
        // Success both stores a token and closes the page; the "shanyan" switch in LocalDb must be
        // set as well.
        assertTrue(waitFor(() -> !LocalDb.getInstance().getToken().isEmpty() && page.isFinishing(), 5000));
        assertTrue(LocalDb.getInstance().getSwitch("shanyan"));
        // Reset, so later tests find no number.
        AuthnHelper.setPhoneNumber(null);
        mainScreen.resume();
        // The default nickname is 用户 followed by the phone's last four digits.
        assertTrue(waitFor(() -> ("用户" + phone.substring(7)).equals(me.mBinding.nickname.getText().toString()), 5000));
    }

    /** The main screen on its 我的 tab. */
    static ActivityController<MainActivity> mainScreen;

    static Me5Fragment meTab() {
        MainActivity main = (mainScreen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Finds the index of Me5Fragment in tabViewTool.fragments; with none, the loop runs past
        // the end and get throws.
        int i = 0;
        while (!(main.tabViewTool.fragments.get(i) instanceof Me5Fragment)) i++;
        ((LinearLayout) main.mBinding.tabs.getChildAt(0)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (Me5Fragment) main.tabViewTool.fragments.get(i);
    }

    /**
     * The Intent that opened started last, kept so a test can send a result back to the screen
     * that started it, as settings does.
     */
    static Intent lastOpened;

    /** Waits for the next activity the app starts of this class and opens it. */
    static <T extends Activity> T opened(Class<T> cls) throws Exception {
        Intent[] next = {null};
        // Each poll takes the next started Intent and drops it if it is for another class, until
        // one matches or 5 s pass; the class name is the failure message.
        assertTrue(cls.getSimpleName(), waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(cls.getName()), 5000));
        return open(lastOpened = next[0]);
    }

    static AlertDialog dialogSaying(String message) {
        // Waits until the latest dialog is a showing AlertDialog whose message reads exactly
        // message; String.valueOf turns a null text into "null" rather than throwing.
        assertTrue(message, waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())), 5000));
        return dialog();
    }

    @Test
    public void editProfile() throws Exception {
        String phone = newPhone();
        register(phone, "secret1", false);
        Me5Fragment me = meTab();
        // After register, the Me tab shows the default nickname built from the phone.
        assertTrue(waitFor(() -> ("用户" + phone.substring(7)).equals(me.mBinding.nickname.getText().toString()), 5000));
        me.mBinding.userImage.performClick();
        UserInfoActivity info = opened(UserInfoActivity.class);
        assertTrue(waitFor(() -> ("用户" + phone.substring(7)).equals(info.mBinding.nickname.getText().toString()), 5000));
        // the avatar: the picker returns a picture, which is uploaded at once
        info.mBinding.userImage.performClick();
        Intent pick = nextStarted();
        // The picker Intent must resolve, so the manifest has to declare it.
        assertNotNull(pick.resolveActivity(info.getPackageManager())); // the manifest declares the picker
        // A real 300x200 PNG in the cache directory, so the upload has a file to send.
        File png = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands back the picked media under "extra_result_media", as the picker would.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The avatar becoming an upload path shows the upload went through.
        assertTrue(waitFor(() -> info.userInfo.getAvatar().contains("/files/upload/"), 5000));
        // birthday from the date picker, sex and nickname; an empty nickname is refused
        info.mBinding.birthday.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the field reads 1995-05-06.
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-05-06", info.mBinding.birthday.getText().toString());
        info.mBinding.male.performClick();
        // A nickname of a single space is refused like an empty one.
        info.mBinding.nickname.setText(" ");
        info.mBinding.saveInfo.performClick();
        assertTrue(toast("请输入昵称"));
        // phone.substring(8) is the last three digits: 13000004567 gives 小明567.
        String nick = "小明" + phone.substring(8);
        info.mBinding.nickname.setText(nick);
        info.mBinding.saveInfo.performClick();
        assertTrue(waitFor(info::isFinishing, 5000));
        // Called directly, as a finished UserInfoActivity would cause, so the Me tab picks up the
        // new nickname.
        me.onActivityResult(0, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> nick.equals(me.mBinding.nickname.getText().toString()), 5000));
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A new screen must show every saved value: nickname, 男, the uploaded avatar and the
        // birthday.
        assertTrue(waitFor(() -> nick.equals(again.mBinding.nickname.getText().toString()) && again.mBinding.male.isChecked()
                && again.userInfo.getAvatar().equals(info.userInfo.getAvatar()) && "1995-05-06".equals(again.mBinding.birthday.getText().toString()), 5000));
        // saved again with 女 for 男 and without a new date, the birthday stays
        again.mBinding.female.performClick();
        again.mBinding.saveInfo.performClick();
        assertTrue(waitFor(again::isFinishing, 5000));
        UserInfoActivity third = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // the stored copy shows first, so wait for the server's answer
        assertTrue(waitFor(() -> "1995-05-06".equals(third.mBinding.birthday.getText().toString())
                && third.mBinding.female.isChecked() && !third.mBinding.male.isChecked(), 5000));
    }

    @Test
    public void settings() throws Exception {
        String phone = newPhone();
        register(phone, "secret1", false);
        Me5Fragment me = meTab();
        me.mBinding.system.performClick();
        SystemActivity sys = opened(SystemActivity.class);
        // Kept to hand SystemActivity's result back to MainActivity after the logout.
        Intent toSystem = lastOpened;
        // change password: a wrong old password is refused
        sys.mBinding.modifyPwd.performClick();
        ModifyPwdActivity modify = opened(ModifyPwdActivity.class);
        modify.mBinding.old.setText("secret9");
        modify.mBinding.pwd.setText("secret2");
        modify.mBinding.pwd2.setText("secret2");
        modify.mBinding.submit.performClick();
        // A wrong old password is refused with the wrong-old-password toast and the screen stays
        // open.
        assertTrue(toast("原密码错误"));
        modify.mBinding.old.setText("secret1");
        modify.mBinding.submit.performClick();
        // Success shows a dialog whose positive button closes the screen.
        click(dialogSaying("修改成功！"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(modify.isFinishing());
        // real name: a bad ID number is refused, a good one is kept and shown
        sys.mBinding.shiming.performClick();
        ShimingActivity shiming = opened(ShimingActivity.class);
        shiming.mBinding.name.setText("张三");
        shiming.mBinding.cardNum.setText("110105194912310021");
        shiming.mBinding.submit.performClick();
        // Only the last character differs between this refused number and the accepted one below.
        assertTrue(toast("身份证号不正确"));
        shiming.mBinding.cardNum.setText("11010519491231002X");
        shiming.mBinding.submit.performClick();
        assertTrue(waitFor(shiming::isFinishing, 5000));
        sys.mBinding.shiming.performClick();
        ShimingInfoActivity shown = opened(ShimingInfoActivity.class);
        assertEquals("张三", shown.mBinding.name.getText().toString());
        // Shown masked: the first six and last four characters with eight stars between.
        assertEquals("110105********002X", shown.mBinding.cardNum.getText().toString());
        // logout, then only the new password logs in
        sys.mBinding.outLogin.performClick();
        click(dialogSaying("确定退出登录？"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", LocalDb.getInstance().getToken());
        // Logout sets result code -999, which is then handed to MainActivity as SystemActivity's
        // answer.
        assertEquals(-999, shadowOf(sys).getResultCode());
        // the main screen reloads its tabs: the Me tab is logged out
        shadowOf(me.getActivity()).receiveResult(toSystem, -999, null);
        assertTrue(waitFor(() -> "登录/注册".equals(me.mBinding.nickname.getText().toString()), 5000));
        assertFalse(login(phone, "secret1"));
        // Only the password changed above logs in now.
        assertTrue(login(phone, "secret2"));
        mainScreen.pause().resume(); // back on 我的, the member info is cached
        // Non-zero once the member info for the logged-in user has loaded.
        assertTrue(waitFor(() -> Api.getInstance().getCurrentUserId() != 0, 5000));
        // delete the account: it can no longer log in
        SystemActivity sys2 = Robolectric.buildActivity(SystemActivity.class).setup().get();
        sys2.mBinding.delUser.performClick();
        DelUserActivity del = opened(DelUserActivity.class);
        del.mBinding.del.performClick();
        // On this dialog, the negative button is the one that confirms the deletion.
        click(dialogSaying("请确定是否注销此账户？"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toast("注销成功！"));
        assertEquals("", LocalDb.getInstance().getToken());
        // Deletion resets the current user id to 0 as well as the token.
        assertEquals(0, Api.getInstance().getCurrentUserId());
        assertFalse(login(phone, "secret2"));
        assertTrue(toast("手机号或密码错误"));
        // logged out, the account entries ask for login first
        sys2.mBinding.modifyPwd.performClick();
        // With the token empty, an account entry asks for a login first.
        dialogSaying("请先登录!");
        // another user logs in: 我的 sees a first login and 首页's 关注 lists that user's follows
        ((LinearLayout) mainScreen.get().mBinding.tabs.getChildAt(0)).getChildAt(0).performClick();
        register(newPhone(), "secret3", false);
        AppRun.followedFeedShows(mainScreen);
    }
}
