/*
 * Drives the start-up screens and app-wide jobs against the backend replacement, then checks what
 * they show, save and start. The helpers here are shared with other tests: login registers a fresh
 * phone, splash runs InitActivity until it starts the next screen, and dialog reads the latest
 * dialog. Tests read the intents that screens start from nextStarted, one by one, and build the
 * screens they need with open. Tests that change the backend's config put the old values back in
 * finally blocks, so a failed assertion still leaves the config as it was.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.texts;
import static com.example.gameframetool.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.databinding.ActivityWebBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.FreeTimeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.fragment.home.VideoFragment;
import com.example.gameframetool.layer.guide.VideoMuteGuideLayer;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.UrlToActivityTool;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** Start-up and app-wide jobs, run from the screens that open them against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /**
     * Counts phones handed out, so two logins within the same microsecond still get different
     * numbers.
     */
    static int phones = 0;

    /** Registers a new phone with its SMS code through the app's Api and keeps the token, as the login screens do. */
    static String login() throws Exception {
        AppRun.backend();
        // Takes the last eight digits of the microsecond clock plus the counter. For example, a
        // clock of 123456789012 µs with counter 0 gives 56789012, so the phone is 13956789012; the
        // modulo keeps the number at 11 digits.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100_000_000);
        AppRun.register(phone);
        return phone;
    }

    /** The texts of the dialog shown last. */
    static List<String> dialog() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // No dialog yet gives an empty list, so callers can test contains without a null check.
        return shown == null ? List.of() : texts(shown.getWindow().getDecorView());
    }

    /** Runs the splash from a started InitActivity until it opens the main screen; returns that intent. */
    static Intent splash(Intent init) throws Exception {
        // The splash starts the next screen on its own timer; the holder array carries the intent
        // out of the lambda, and the assert fails if nothing starts within 20 seconds.
        open(init);
        Intent[] main = {null};
        assertTrue(waitFor(() -> (main[0] = nextStarted()) != null, 20000));
        return main[0];
    }

    /**
     * Makes sure the backend is up before the splash asks it for its start-up data.
     */
    static Intent splash() throws Exception {
        AppRun.backend();
        return splash(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
    }

    @Test
    public void firstRunConsent() throws Exception {
        AppRun.backend();
        Power2Activity power = Robolectric.buildActivity(Power2Activity.class).setup().get();
        // A fresh start shows the consent text.
        assertTrue(texts(power.getWindow().getDecorView()).contains("温馨提示"));
        // Confirming with the box unticked is rejected with a toast and starts nothing.
        power.binding.ok.performClick();
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        power.binding.agree.setChecked(true);
        // Denying this permission makes the confirm click ask for permissions instead of going
        // straight on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        power.binding.ok.performClick();
        // asked and granted: the SDKs start before the splash
        assertEquals(505, shadowOf(power).getLastRequestedPermission().requestCode);
        AppRun.backend();
        // Each entry is 0 (PERMISSION_GRANTED) for the three permissions the screen asked for.
        power.onRequestPermissionsResult(505, Power2Activity.permissions, new int[] {0, 0, 0});
        // The one-tap login SDK now holds the application context, so it was set up before
        // InitActivity is started.
        assertSame(RuntimeEnvironment.getApplication(), ShanYanTask.getInstance().context);
        assertEquals(InitActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The saved switch is what lets the second start below skip the consent.
        assertTrue(LocalDb.getInstance().getSwitch("AgreementHintLayer"));
        // a second start goes straight on
        Robolectric.buildActivity(Power2Activity.class).setup();
        // Only the switch decides here; no click was needed.
        assertEquals(InitActivity.class.getName(), nextStarted().getComponent().getClassName());

        // refusing with the box unticked leaves the app; the older screen asks, then goes on whatever the answer
        LocalDb.getInstance().setSwitch("AgreementHintLayer", false);
        Power2Activity refused = Robolectric.buildActivity(Power2Activity.class).setup().get();
        // With the box unticked, refuse closes the screen without starting anything.
        refused.binding.refuse.performClick();
        assertTrue(refused.isFinishing());
        Power2Activity basic = Robolectric.buildActivity(Power2Activity.class).setup().get();
        basic.binding.agree.setChecked(true);
        // With the box ticked, refuse still goes on to InitActivity, but without asking for any
        // permission.
        basic.binding.refuse.performClick();
        assertEquals(InitActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(shadowOf(basic).getLastRequestedPermission());
        LocalDb.getInstance().setSwitch("AgreementHintLayer", false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        PowerActivity old = Robolectric.buildActivity(PowerActivity.class).setup().get();
        old.mBinding.ok.performClick();
        assertEquals(505, shadowOf(old).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED for the first permission; the older screen still goes on and
        // saves the switch.
        old.onRequestPermissionsResult(505, PowerActivity.permissions, new int[] {-1, 0, 0});
        assertEquals(InitActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(LocalDb.getInstance().getSwitch("AgreementHintLayer"));
    }

    @Test
    public void agreementAndPrivacyPages() throws Exception {
        AppRun.backend();
        Power2Activity power = Robolectric.buildActivity(Power2Activity.class).setup().get();
        WebView blurb = power.binding.desWeb;
        String[] want = {"用户协议", "隐私政策"};
        String[] links = {"app:agreement", "app:privacy"};
        // Each pass taps one link in the consent blurb and expects a WebActivity whose loaded HTML
        // and title carry the matching name.
        for (int i = 0; i < 2; i++) {
            shadowOf(blurb).getWebViewClient().shouldOverrideUrlLoading(blurb, links[i]);
            WebActivity page = open(nextStarted());
            ActivityWebBinding b = page.mBinding;
            // A copy of i that the lambda can capture.
            int n = i;
            // The page's HTML arrives from the backend, so the test polls until
            // loadDataWithBaseURL has run with the expected text.
            assertTrue(waitFor(() -> shadowOf(b.webView).getLastLoadDataWithBaseURL() != null
                    && shadowOf(b.webView).getLastLoadDataWithBaseURL().data.contains(want[n]), 10000));
            assertEquals(want[i], page.getMyTitle());
        }
    }

    @Test
    public void splashOpensMainWithOpenAdAndInitData() throws Exception {
        BackendServer server = AppRun.backend();
        // Gives the open-screen ad a link and clears any ad saved earlier, so the splash must
        // fetch it again.
        server.config().getAsJsonObject("openad").addProperty("url", "https://example.org/open");
        LocalDb.getInstance().clearSaved(null, "openAd");
        long start = SystemClock.uptimeMillis();
        InitActivity splash = open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        Intent[] main = {null};
        assertTrue(waitFor(() -> (main[0] = nextStarted()) != null, 20000));
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // the open-screen image (second = 2) is fetched and stays its time before the main screen
        ImageView openAd = (ImageView) splash.mBinding.adLayout.getChildAt(0);
        assertNotNull(openAd.getDrawable());
        // With second = 2 the splash holds the ad for at least 2000 ms before starting
        // MainActivity.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        // a tap on the image opens its link
        int[] at = new int[2];
        openAd.getLocationInWindow(at);
        // Targets the centre of the ad image in window coordinates; a down and up pair at the same
        // point makes a tap.
        float x = at[0] + openAd.getWidth() / 2f, y = at[1] + openAd.getHeight() / 2f;
        splash.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        splash.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Intent[] link = {null};
        assertTrue(waitFor(() -> (link[0] = nextStarted()) != null, 1000));
        // The ad's configured url becomes the data of the started intent.
        assertEquals("https://example.org/open", link[0].getDataString());
        assertNotNull(LocalDb.getInstance().readObject("openAd"));
        // These values come from the backend's init data, which the splash saved in LocalDb.
        assertEquals("800012345", LocalDb.getInstance().getInitEntity().getKefu_qq());
        assertEquals(5, LocalDb.getInstance().getInitEntity().getJubao_reason().size());
        // without an open-screen image the splash goes on after its short delay
        server.config().add("openad", JsonNull.INSTANCE);
        LocalDb.getInstance().clearSaved(null, "openAd");
        try {
            // A JSON null for openad means there is no image to fetch or save.
            assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
            assertNull(LocalDb.getInstance().readObject("openAd"));
        } finally {
            // Puts back an openad object with an empty url and a 2-second time.
            server.config().add("openad", com.google.gson.JsonParser.parseString("{\"url\":\"\",\"second\":2}"));
        }
    }

    @Test
    public void mainTabsFollowInitData() throws Exception {
        BackendServer server = AppRun.backend();
        MainActivity home = open(splash());
        // Waits until the init data's shared entry is saved before reading the tabs.
        assertTrue(waitFor(() -> LocalDb.getInstance().readObject("http_shared2") != null, 10000));
        List<String> tabs = texts(home.mBinding.tabs);
        assertEquals(List.of("首页", "表情包", "热门小说", "我的"), tabs);
        // With the default find=1, the first tab is the video feed.
        assertTrue(home.tabViewTool.fragments.get(0) instanceof VideoFragment);
        // The first main screen starts the mute guide.
        Intent guide = nextStarted();
        assertEquals(VideoMuteGuideLayer.class.getName(), guide.getComponent().getClassName());
        // the guide shows once; with find=2 the video tab is dropped
        JsonObject appmodel = server.config().getAsJsonObject("initdata").getAsJsonObject("appmodel");
        appmodel.addProperty("find", 2);
        try {
            MainActivity again = open(splash());
            assertEquals(List.of("表情包", "热门小说", "我的"), texts(again.mBinding.tabs));
            // Waits half a second and then checks that no guide was started this time.
            waitFor(() -> false, 500);
            assertNull(nextStarted());
        } finally {
            // Puts find back to 1.
            appmodel.addProperty("find", 1);
        }
    }

    @Test
    public void updateCheck() throws Exception {
        BackendServer server = AppRun.backend();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.mBinding.appUpdate.performClick();
        // With the backend at version 1.0.26 / 26, the check reports the app is up to date.
        assertTrue(waitFor(() -> "现在已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject version = server.config().getAsJsonObject("appversion");
        // Raising in_version to 27 makes the backend offer a newer build, so a dialog with its
        // content and an upgrade button is expected.
        version.addProperty("version", "1.0.27");
        version.addProperty("in_version", 27);
        version.addProperty("content", "修复了已知问题");
        try {
            about.mBinding.appUpdate.performClick();
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
            List<String> shown = texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("修复了已知问题") && shown.contains("升级"));
            // the main screen's silent check finds it too
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        } finally {
            // Restores the version the other tests expect.
            version.addProperty("version", "1.0.26");
            version.addProperty("in_version", 26);
            version.addProperty("content", "当前已是最新版本");
        }
    }

    @Test
    public void linkRouting() throws Exception {
        AppRun.backend();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String link = "activity://com.example.gameframetool.QqGroupActivity?qqGroup=g123456&qqUrl=https://qm.qq.com/q/abc&page=3";
        assertTrue(UrlToActivityTool.openUrl(screen, link, "QQ群"));
        // Logged out, the link shows the login dialog and starts nothing, yet openUrl still
        // returns true.
        assertTrue(dialog().contains("请先登录!"));
        assertNull(nextStarted());
        login();
        assertTrue(UrlToActivityTool.openUrl(screen, link, "QQ群"));
        Intent next = nextStarted();
        assertEquals(QqGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g123456", next.getStringExtra("qqGroup"));
        // page=3 arrives as an int extra, and the third openUrl argument becomes the title extra.
        assertEquals(3, next.getIntExtra("page", 0));
        assertEquals("QQ群", next.getStringExtra("title"));
        // An unknown class counts as handled but only shows a toast.
        assertTrue(UrlToActivityTool.openUrl(screen, "activity://com.example.gameframetool.NoSuchActivity?id=1", "x"));
        assertEquals("该页面不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(UrlToActivityTool.openUrl(screen, "https://example.org/a", "web"));
        Intent web = nextStarted();
        // http(s) links go out as ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/a", web.getDataString());
        // A plain keyword that is not a link returns false.
        assertFalse(UrlToActivityTool.openUrl(screen, "see_ad_gold", "ad"));
    }

    @Test
    public void sessionUpkeep() throws Exception {
        BackendServer server = AppRun.backend();
        // Builds the main screen from the intent the splash started, then logs in while it is
        // open.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, splash()).setup();
        login();
        // after a login the main screen comes back; the first member info sends the login broadcast, which refreshes 关注
        AppRun.followedFeedShows(main);
        String before = LocalDb.getInstance().getToken();
        // Moves the backend's clock eight days ahead so the stored token counts as old; the
        // request must still succeed with the app holding a new token.
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(8));
        try {
            HttpEntity[] answer = {null};
            Api.getInstance().getDayFreeDownloadTimes(new JsonCallback<HttpEntity<FreeTimeEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<FreeTimeEntity>> response) {
                    // The answer is kept only when isErr finds no error, so the wait below passes
                    // only on a successful response.
                    if (!isErr(response.body(), App.context)) answer[0] = response.body();
                }
            });
            assertTrue(waitFor(() -> answer[0] != null, 10000));
            assertNotEquals(before, LocalDb.getInstance().getToken());
        } finally {
            // Restores the real clock even if the wait fails.
            server.clock = Clock.systemDefaultZone();
        }
        // A token the backend cannot recognise makes the next request fail.
        LocalDb.getInstance().setToken("not-a-token");
        boolean[] done = {false};
        Api.getInstance().getDayFreeDownloadTimes(new JsonCallback<HttpEntity<FreeTimeEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<FreeTimeEntity>> response) {
                done[0] = isErr(response.body(), App.context);
            }
        });
        assertTrue(waitFor(() -> done[0], 10000));
        // The failure logs the user out: the token is emptied, the saved member info is removed
        // and a login toast is shown.
        assertEquals("", LocalDb.getInstance().getToken());
        assertNull(LocalDb.getInstance().readObject("http_memberInfo"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
