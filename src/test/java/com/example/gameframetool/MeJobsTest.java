/*
 * Robolectric tests of the Me tab and of invite codes, run against a backend that `setUp` starts
 * for each test. The shared helpers from `AccountJobsTest` (`meTab`, `register`, `opened`,
 * `toast`, `newPhone`) reach the server through that class's static field, so `setUp` must assign
 * it before any test calls them. `meDashboard` walks through the logged-out state, registration,
 * VIP status and the shortcuts. `invite` reads a friend's code, then has a second user enter a
 * wrong code, the right code, and the right code again.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AccountJobsTest.meTab;
import static com.example.gameframetool.AccountJobsTest.newPhone;
import static com.example.gameframetool.AccountJobsTest.opened;
import static com.example.gameframetool.AccountJobsTest.register;
import static com.example.gameframetool.AccountJobsTest.toast;
import static com.example.gameframetool.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.fragment.home.Me5Fragment;
import com.example.gameframetool.layer.EditInviteCodeLayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The Me dashboard and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        // The static helpers from `AccountJobsTest` send their requests through this field, so
        // they use this test's backend.
        AccountJobsTest.server = server;
        App.initAfterAgreement(); // the user has consented, as before every screen here
    }

    /**
     * Builds the default nickname from the phone's characters at index 7 onward; for "13812345678"
     * this gives "用户5678".
     */
    static String nick(String phone) {
        return "用户" + phone.substring(7);
    }

    @Test
    public void meDashboard() throws Exception {
        Me5Fragment me = meTab();
        assertEquals("登录/注册", me.mBinding.nickname.getText().toString());
        assertEquals("0", me.mBinding.gold.getText().toString());
        // logged out, the likes shortcut offers login (one-key login without a number: the password login)
        me.mBinding.meLike.performClick();
        opened(LoginActivity.class);
        String phone = newPhone();
        register(phone, "secret1", false);
        // Calls `onResume` directly so the tab reloads member info after registering. `waitFor`
        // polls for up to 5000 ms because the reply arrives asynchronously; a new user shows "3"
        // free downloads.
        me.onResume();
        assertTrue(waitFor(() -> nick(phone).equals(me.mBinding.nickname.getText().toString())
                && "3".equals(me.mBinding.freeNum.getText().toString()), 5000));
        assertEquals("0", me.mBinding.gold.getText().toString());
        assertEquals(View.VISIBLE, me.mBinding.code.getVisibility());
        // Marks the phone as VIP on the server. The next `onResume` rereads the member info and
        // shows unlimited downloads and the VIP icon.
        server.makeVip(phone, 30);
        me.onResume();
        assertTrue(waitFor(() -> "会员无限".equals(me.mBinding.freeNum.getText().toString()), 5000));
        assertEquals(R.mipmap.user_vip, shadowOf(me.mBinding.userVipIcon.getDrawable()).getCreatedFromResId());
        // the shortcuts open their screens
        me.mBinding.system.performClick();
        opened(SystemActivity.class);
        me.mBinding.meLike.performClick();
        opened(MeLikeActivity.class);
    }

    @Test
    public void invite() throws Exception {
        // a friend's code, from the friend's invite screen, with copy
        String friend = newPhone();
        register(friend, "secret1", false);
        Me5Fragment me = meTab();
        me.mBinding.share.performClick();
        InviteActivity invite = opened(InviteActivity.class);
        // The code view fills in only once the invite info reply arrives, so the test waits for
        // six characters.
        assertTrue(waitFor(() -> invite.mBinding.code.getText().length() == 6, 5000));
        String code = invite.mBinding.code.getText().toString();
        invite.mBinding.codeCopy.performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        invite.mBinding.copyUrl.performClick();
        // The copied link must end with the code as its invite parameter.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite=" + code));
        invite.mBinding.wx.performClick();
        // a new user enters it on the Me tab; an unknown code is refused, and the code is taken once
        String phone = newPhone();
        register(phone, "secret1", false);
        me.onResume();
        assertTrue(waitFor(() -> nick(phone).equals(me.mBinding.nickname.getText().toString()), 5000));
        me.mBinding.code.performClick();
        EditInviteCodeLayer layer = opened(EditInviteCodeLayer.class);
        // Picks a six-letter code that can never equal the friend's, so the refusal path runs even
        // if the real code were "ZZZZZZ".
        layer.mBinding.code.setText("ZZZZZZ".equals(code) ? "YYYYYY" : "ZZZZZZ");
        layer.mBinding.send.performClick();
        assertTrue(toast("邀请码不存在"));
        // The lowercased code is still accepted, so matching ignores case somewhere along the
        // path.
        layer.mBinding.code.setText(code.toLowerCase());
        layer.mBinding.send.performClick();
        assertTrue(waitFor(layer::isFinishing, 5000));
        // On success the layer hands its message back through the result intent instead of showing
        // a toast itself.
        assertEquals("邀请码填写成功！", shadowOf(layer).getResultIntent().getStringExtra("toast"));
        me.onResume();
        // Accepting the code gives the new user 100 gold and hides the entry button.
        assertTrue(waitFor(() -> "100".equals(me.mBinding.gold.getText().toString())
                && me.mBinding.code.getVisibility() == View.INVISIBLE, 5000));
        // The entry button is now hidden, so the layer is opened directly to check that a second
        // entry is refused.
        EditInviteCodeLayer again = AppRun.open(new android.content.Intent(invite, EditInviteCodeLayer.class));
        again.mBinding.code.setText(code);
        again.mBinding.send.performClick();
        assertTrue(toast("你已经填写过邀请码了"));
    }
}
