package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.texts;
import static com.example.gameframetool.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.ad.RewardInteractionListener;
import com.example.gameframetool.ad.RewardVideoLoadListener;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseAdapter;
import com.example.gameframetool.databinding.ItemDownloadTaskBinding;
import com.example.gameframetool.databinding.ItemFollowBinding;
import com.example.gameframetool.databinding.ItemGoldExchangeBinding;
import com.example.gameframetool.databinding.ItemTaskBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.fragment.home.Me5Fragment;
import com.example.gameframetool.fragment.meRelease.MeReleaseVideoFragment;
import com.example.gameframetool.layer.AdRewardLayer;
import com.example.gameframetool.layer.GoldExchangeConfirmLayer;
import com.example.gameframetool.layer.SignRewardLayer;
import com.example.gameframetool.layer.SignRewardNotAdLayer;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.layer.UnlockMakeExpressionLayer;
import com.example.gameframetool.layer.UnlockSpecialSaveImageLayer;
import com.example.gameframetool.layer.UnlockVideoSaveImageLayer;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.VipTool;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.util.Random;

import backend.BackendServer;

/** The points centre (sign-in, tasks, exchange, app downloads), unlocks, VIP and the user's lists. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
    }

    /** Registers a new phone through the Api with the SMS code it received and keeps the token. */
    String login() {
        String phone = "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
        AppRun.register(phone);
        return phone;
    }

    /** Starts the app through its splash (which loads the init data) and goes to the 我的 tab, with the member info loaded. */
    static Me5Fragment meTab() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        Intent[] next = {null};
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 20000));
        MainActivity main = open(next[0]);
        main.mBinding.tabs.setCurrentTab(3);
        Me5Fragment me = (Me5Fragment) main.tabViewTool.fragments.get(3);
        assertTrue(waitFor(() -> Api.getInstance().getCurrentUserId() != 0 && !"0".equals(me.mBinding.freeNum.getText().toString()), 5000));
        while (nextStarted() != null) ; // the main screen's first-run guide
        return me;
    }

    /** The next activity the app starts, waiting for replies that start it. */
    static Intent started() {
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted()) != null, 5000);
        return next[0];
    }

    static View row(RecyclerView list, int i) {
        waitFor(() -> {
            if (list.getLayoutManager().findViewByPosition(i) != null) return true;
            list.scrollToPosition(i);
            return false;
        }, 3000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static boolean toast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    static boolean shows(Activity a, String text) {
        return waitFor(() -> texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    /** Hands the result the started layer set back to the activity that started it, as the system does. */
    static void back(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void signIn() throws Exception {
        login();
        server.config().getAsJsonObject("initdata").addProperty("reward_ad_type", 3); // GDT's reward videos
        Me5Fragment me = meTab();
        // the token has run out: the screen's requests come back 420 together, each refreshes it, the user stays in
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(8));
        me.mBinding.sign.performClick();
        TaskActivity task = open(started());
        assertTrue(shows(task, "连续签到0天"));
        server.clock = Clock.systemDefaultZone();
        waitFor(() -> false, 1000);
        assertNotNull(LocalDb.getInstance().readObject("http_memberInfo"));
        assertEquals("签到", task.mBinding.signRewardText.getText().toString());
        // the rules ("攻略") come from the server's sign-in info
        task.mBinding.topInclude.rightText.performClick();
        SignHintActivity rules = open(started());
        assertTrue(shadowOf(rules.mBinding.webView).getLastLoadDataWithBaseURL().data.contains("每天签到得10积分"));
        assertEquals("最终解释权归" + rules.getString(R.string.app_name) + "所有", rules.mBinding.des2.getText().toString());
        // a day reward not reached yet is refused on the spot
        row(task.mBinding.recyclerViewContinuitySign, 1).findViewById(R.id.notReward).performClick();
        assertTrue(toast("任务还未完成哦"));

        task.mBinding.signRewardLayer.performClick();
        Intent started = started();
        SignRewardLayer reward = open(started);
        assertTrue(shows(reward, "恭喜获得10积分"));
        // doubling through the reward video: the server checks the app's sign and adds the points again
        reward.mBinding.adButton.performClick();
        Intent doubled = started();
        assertEquals(SignRewardNotAdLayer.class.getName(), doubled.getComponent().getClassName());
        assertEquals("10", doubled.getStringExtra("point"));
        SignRewardNotAdLayer total = open(doubled);
        total.mBinding.ok.performClick();
        back(total, task, doubled);
        assertTrue(shows(task, "已签到"));
        assertEquals("20", task.mBinding.totalPoint.getText().toString());
        assertTrue(shows(task, "再签到2天，可得20积分"));

        // the first streak day is reached: its reward is claimed once
        row(task.mBinding.recyclerViewContinuitySign, 0).findViewById(R.id.obtainReward).performClick();
        assertTrue(toast("恭喜获得5积分奖励"));
        assertTrue(waitFor(() -> "25".equals(task.mBinding.totalPoint.getText().toString()), 5000));

        // a second sign-in the same day: the button no longer signs, and the server refuses it
        assertFalse(task.mBinding.signRewardLayer.hasOnClickListeners());
        Api.getInstance().fetchHomeData(new JsonCallback<HttpEntity>() {
            @Override
            public void myOnSuccess(Response<HttpEntity> response) {
                isErr(response.body(), task);
            }
        });
        assertTrue(toast("今天已经签到过了"));

        // the next day the streak goes on
        JsonArray signDays = server.config().getAsJsonArray("sign_days");
        try {
            server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1));
            task.initData();
            assertTrue(shows(task, "签到"));
            task.mBinding.signRewardLayer.performClick();
            assertEquals(SignRewardLayer.class.getName(), started().getComponent().getClassName());
            task.initData();
            assertTrue(shows(task, "连续签到2天"));
            assertEquals("35", task.mBinding.totalPoint.getText().toString());

            // a day later, on the streak's last reward day, signing in restarts the streak: it is asked first
            server.config().add("sign_days", JsonParser.parseString("[{\"day\": 1, \"day_point\": 5}, {\"day\": 2, \"day_point\": 20}]"));
            server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(2));
            task.initData();
            assertTrue(waitFor(() -> task.mBinding.recyclerViewContinuitySign.getAdapter().getItemCount() == 2, 5000));
            task.mBinding.signRewardLayer.performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertEquals("签到后将重置签到记录,连续签到奖励也将重置，是否继续签到?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertEquals(SignRewardLayer.class.getName(), started().getComponent().getClassName());
        } finally {
            server.config().add("sign_days", signDays);
            server.clock = Clock.systemDefaultZone();
            server.config().getAsJsonObject("initdata").addProperty("reward_ad_type", 2);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized screen: the task list takes what the streak and the gifts leave
    public void tasksAndExchange() throws Exception {
        login();
        Me5Fragment me = meTab();
        me.mBinding.gold.performClick();
        TaskActivity task = open(started());
        assertTrue(shows(task, "看视频领积分(去观看)"));
        task.mBinding.signRewardLayer.performClick();
        assertEquals(SignRewardLayer.class.getName(), started().getComponent().getClassName());

        // watch a video for points: the server grants them, then the task cools down
        ItemTaskBinding adTask = ItemTaskBinding.bind(row(task.mBinding.recyclerViewTask, 0));
        adTask.taskButton.performClick();
        Intent started = started();
        assertEquals(AdRewardLayer.class.getName(), started.getComponent().getClassName());
        assertEquals(20, started.getIntExtra("point", 0));
        assertTrue(waitFor(() -> ItemTaskBinding.bind(row(task.mBinding.recyclerViewTask, 0)).taskButtonText.getText().toString().matches("1\\d\\dS"), 5000));
        ItemTaskBinding.bind(row(task.mBinding.recyclerViewTask, 0)).taskButton.performClick();
        waitFor(() -> false, 500);
        assertNull(nextStarted());
        TaskActivity.adGoldThread.interrupt();
        task.initData();
        assertTrue(waitFor(() -> "30".equals(task.mBinding.totalPoint.getText().toString()), 5000));

        // exchange: too few points is refused, enough points buy a free download
        assertTrue(shows(task, "免费下载次数+1"));
        ItemGoldExchangeBinding.bind(row(task.mBinding.recyclerViewGoldExchange, 1)).buyButton.performClick();
        GoldExchangeConfirmLayer dear = open(started());
        assertTrue(dear.mBinding.hint.getText().toString().matches("是否花费120积分兑换\\s*免费下载次数\\+5"));
        dear.mBinding.ok.performClick();
        assertTrue(toast("积分不足"));
        assertFalse(dear.isFinishing());
        ItemGoldExchangeBinding.bind(row(task.mBinding.recyclerViewGoldExchange, 0)).buyButton.performClick();
        started = started();
        GoldExchangeConfirmLayer cheap = open(started);
        cheap.mBinding.ok.performClick();
        assertTrue(waitFor(cheap::isFinishing, 5000));
        back(cheap, task, started);
        assertTrue(toast("兑换成功!"));
        assertTrue(waitFor(() -> "0".equals(task.mBinding.totalPoint.getText().toString()), 5000));
        me.initData();
        assertTrue(waitFor(() -> "4".equals(me.mBinding.freeNum.getText().toString()) && "0".equals(me.mBinding.gold.getText().toString()), 5000));

        // the user closes a reward video before its report has answered: the reward waits for the answer's points
        Object[] reward = {null};
        RewardVideoLoadListener video = new RewardVideoLoadListener(AdTool.getInstance(), new AdTool.OnLoadAd() {
            public void loadAd(Object points) { reward[0] = points; }
            public void noLoadAd() {}
        }, true, "pangle_incentivevideo", task);
        RewardInteractionListener shown = new RewardInteractionListener(video, "closed-early");
        shown.onRewardVerify(true, 0, "", 0, "");
        shown.onAdClose();
        assertTrue(waitFor(() -> reward[0] != null, 5000));
        assertEquals(20, reward[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized screen: the task list takes what the streak and the gifts leave
    public void downloadTask() throws Exception {
        login();
        meTab().mBinding.gold.performClick();
        TaskActivity task = open(started());
        assertTrue(shows(task, "看视频领积分(去观看)"));
        ItemTaskBinding.bind(row(task.mBinding.recyclerViewTask, 2)).taskButton.performClick();
        ActivityController<DownloadTaskActivity> controller = Robolectric.buildActivity(DownloadTaskActivity.class, started()).setup();
        DownloadTaskActivity dl = controller.get();
        assertTrue(waitFor(() -> dl.adapter.getData().size() == 2, 5000));
        RecyclerView list = dl.adapter.getRecyclerView();
        ItemDownloadTaskBinding first = ItemDownloadTaskBinding.bind(row(list, 0));
        assertEquals("记账小本", first.title.getText().toString());
        assertEquals("立即下载", first.typeText.getText().toString());
        // downloads the apk over loopback, then offers its install through the FileProvider
        first.typeText.performClick();
        Intent[] install = {null};
        assertTrue(waitFor(() -> (install[0] = nextStarted()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.example.gameframetool.fileProvider", install[0].getData().getAuthority());
        assertTrue(shows(dl, "点击安装"));

        // the user installs both apps, but only the first came through the list
        for (String pkg : new String[] {"com.example.ledger", "com.example.weather"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        controller.pause().resume();
        ItemDownloadTaskBinding second = ItemDownloadTaskBinding.bind(row(list, 1));
        assertEquals("领取", second.typeText.getText().toString());
        second.typeText.performClick();
        assertTrue(toast("请先下载安装应用"));
        first = ItemDownloadTaskBinding.bind(row(list, 0));
        assertEquals("领取", first.typeText.getText().toString());
        first.typeText.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals("安装下载成功，奖励您50积分！", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(waitFor(() -> "详情".equals(ItemDownloadTaskBinding.bind(row(dl.adapter.getRecyclerView(), 0)).typeText.getText().toString()), 5000));
    }

    @Test
    public void unlocksAndVip() throws Exception {
        String phone = login();
        Me5Fragment me = meTab();
        Activity host = me.getActivity();

        // the save layers offer VIP and points (the free-VIP way through the task page), no video
        UnlockVideoSaveImageLayer.openVideoSaveImage(host, null);
        UnlockExpressionSaveImageLayer.openExpressionSaveImage(host, null);
        UnlockSpecialSaveImageLayer.openSpecialSaveImage(host, null);
        for (int i = 0; i < 3; i++) {
            com.example.gameframetool.base.UnlockBaseLayer<?> layer = open(started());
            assertEquals(View.VISIBLE, layer.mBinding.freeVip.getVisibility());
            assertEquals(View.GONE, layer.mBinding.adUnlock.getVisibility());
            assertEquals(View.VISIBLE, layer.mBinding.buyVip.getVisibility());
            layer.mBinding.freeVip.performClick();
            assertEquals(TaskActivity.class.getName(), started().getComponent().getClassName());
        }
        // the make layer offers a reward video; watching it unlocks
        UnlockMakeExpressionLayer.openMakeExpression(host);
        UnlockMakeExpressionLayer make = open(started());
        assertTrue(shows(make, "看视频/开通会员即可解锁制作表情包功能"));
        assertEquals(View.GONE, make.mBinding.freeVip.getVisibility());
        make.mBinding.adUnlock.performClick();
        assertTrue(waitFor(make::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(make).getResultCode());
        assertEquals("成功解锁！", shadowOf(make).getResultIntent().getStringExtra("toast"));

        // buy VIP: the server's page with the user's token, which sells nothing
        UnlockSpecialSaveImageLayer.openSpecialSaveImage(host, null);
        UnlockSpecialSaveImageLayer special = open(started());
        special.mBinding.buyVip.performClick();
        ActivityController<VipBuyH5Activity> controller = Robolectric.buildActivity(VipBuyH5Activity.class, started()).setup();
        VipBuyH5Activity vip = controller.get();
        assertTrue(waitFor(() -> vip.webView != null, 2000));
        WebView web = vip.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/vip/buyindex?") && url.contains("source=zhuanti"));
        assertEquals("Bearer " + LocalDb.getInstance().getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("authToken"));
        // the user goes to a pay app and comes back: the user info is read again, still not VIP
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        LocalDb.getInstance().saveObject(null, "http_memberInfo");
        controller.pause().resume();
        assertTrue(waitFor(() -> LocalDb.getInstance().readObject("http_memberInfo") != null, 5000));
        assertFalse(VipTool.getInstance().isVip());
        // only the test's own call makes the user VIP; after the next return every gate opens
        server.makeVip(phone, 30);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        controller.pause().resume();
        assertTrue(waitFor(() -> VipTool.getInstance().isVip(), 5000));
        me.initData();
        assertTrue(waitFor(() -> "会员无限".equals(me.mBinding.freeNum.getText().toString()), 5000));

        // the pay page opened from a link: decoded url, the app's Referer, pay apps outside
        PayWebActivity pay = Robolectric.buildActivity(PayWebActivity.class,
                new Intent().putExtra("url", java.net.URLEncoder.encode(server.baseUrl() + "/h5/vip/buyindex?source=link", "UTF-8"))).setup().get();
        assertEquals(server.baseUrl() + "/h5/vip/buyindex?source=link", shadowOf(pay.mBinding.webView).getLastLoadedUrl());
        assertEquals("https://api.service.example", shadowOf(pay.mBinding.webView).getLastAdditionalHttpHeaders().get("Referer"));
        shadowOf(pay.mBinding.webView).getWebViewClient().shouldOverrideUrlLoading(pay.mBinding.webView, "alipays://platformapi/startapp");
        assertEquals("alipays://platformapi/startapp", started().getDataString());
        // an ordinary link stays in the pay page
        assertFalse(shadowOf(pay.mBinding.webView).getWebViewClient().shouldOverrideUrlLoading(pay.mBinding.webView, server.baseUrl() + "/h5/vip/pay"));
    }

    @Test
    public void myLists() throws Exception {
        login();
        // the user likes two feed items, collects two expression sets and follows two authors, as those screens do
        for (int id = 1; id <= 2; id++) {
            Api.getInstance().updateEmojiBagStatus(id, true, Api.emptyCallback);
            Api.getInstance().setEmojiBagStatus(id, true, Api.emptyCallback);
            MyMap params = new MyMap();
            params.putInt("id", id);
            params.putInt("status", 1);
            Api.getInstance().postRequest(UrlCenter.getInstance().collectEmojiPath, params, Api.emptyCallback);
            Api.getInstance().followUser(id, null, true, Api.emptyCallback);
        }
        waitFor(() -> false, 1000);
        meTab().mBinding.meLike.performClick();
        MeLikeActivity like = open(started());
        assertTrue(shows(like, "笑出猪叫") && shows(like, "尴尬而不失礼貌"));
        assertTrue(shows(like, "今日份快乐") && shows(like, "老板来了快跑"));
        assertEquals(2, like.mBinding.tabs.getTabCount());

        MeCollectActivity collect = Robolectric.buildActivity(MeCollectActivity.class).setup().get();
        assertTrue(shows(collect, "今日份快乐") && shows(collect, "老板来了快跑"));

        // a new user has posted nothing: the list is empty
        MeReleaseActivity release = Robolectric.buildActivity(MeReleaseActivity.class).setup().get();
        BaseAdapter<?> posts = (BaseAdapter<?>) ((MeReleaseVideoFragment) release.getSupportFragmentManager().getFragments().get(0)).refreshTool.recyclerView.getAdapter();
        assertTrue(waitFor(posts::isEnd, 5000));
        assertEquals(0, posts.getItemCount());

        MeFollowActivity follows = Robolectric.buildActivity(MeFollowActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertTrue(waitFor(() -> follows.adapter.getData().size() == 2, 5000));
        ItemFollowBinding first = ItemFollowBinding.bind(row(follows.adapter.getRecyclerView(), 0));
        String name = first.nickname.getText().toString();
        first.follow.performClick();
        assertTrue(waitFor(() -> follows.adapter.getData().size() == 1, 5000));
        waitFor(() -> false, 500);
        MeFollowActivity again = Robolectric.buildActivity(MeFollowActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertTrue(waitFor(() -> again.adapter.getData().size() == 1, 5000));
        assertFalse(texts(again.getWindow().getDecorView()).contains(name));
        // nobody follows the new user
        MeFollowActivity fans = Robolectric.buildActivity(MeFollowActivity.class, new Intent().putExtra("type", 2)).setup().get();
        waitFor(() -> false, 1000);
        assertEquals(0, fans.adapter.getData().size());
        assertEquals("我的粉丝", fans.getMyTitle());

        // MeFansActivity only lists rows and toggles them on the screen
        MeFansActivity stub = Robolectric.buildActivity(MeFansActivity.class).setup().get();
        RecyclerView rows = stub.refreshTool.recyclerView;
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 8, 3000));
        ItemFollowBinding fan = ItemFollowBinding.bind(row(rows, 0));
        fan.follow.performClick();
        assertEquals(View.VISIBLE, fan.noFollow.getVisibility());
    }
}
