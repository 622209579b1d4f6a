/*
 * Opens the support screens, web pages, the novels tab and several layers against the backend
 * replacement, then checks their texts, clipboard contents and started intents. It reuses
 * StartupJobsTest's login, splash and dialog helpers and AppRun's intent capture. Some tests run
 * splash first so the init data (such as the service QQ) is saved before the screen under test
 * reads it. The books helper pages a novels list to its end and lays it out, so its rows can be
 * read and clicked.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.texts;
import static com.example.gameframetool.AppRun.waitFor;
import static com.example.gameframetool.StartupJobsTest.dialog;
import static com.example.gameframetool.StartupJobsTest.login;
import static com.example.gameframetool.StartupJobsTest.splash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.base.BaseAdapter;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HomeEntity;
import com.example.gameframetool.entity.WebArticleEntity;
import com.example.gameframetool.fragment.NovelFragment;
import com.example.gameframetool.fragment.NovelListFragment;
import com.example.gameframetool.layer.FriendCircleCommentLayer;
import com.example.gameframetool.layer.LayerOpenBookActivity;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.layer.PublishLayer;
import com.example.gameframetool.layer.SelectExpressionLayer;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.example.gameframetool.tool.UrlToActivityTool;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Support screens, web pages, novels and the remaining layers against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * Text of the first item on the clipboard; copy buttons are checked through this.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void feedback() throws Exception {
        // The splash saves the init data whose service QQ and working hours the feedback screen
        // shows.
        splash();
        login();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("客服QQ：800012345") && shown.contains("工作日 9:00-18:00"));
        screen.mBinding.copy.performClick();
        assertEquals("800012345", clip());
        View submit = screen.findViewById(R.id.top_right_text);
        screen.mBinding.contactQq.setText("10001");
        // Content made only of spaces counts as empty and is refused with a toast.
        screen.mBinding.content.setText("   ");
        submit.performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        screen.mBinding.content.setText("搜索结果太少");
        screen.mBinding.contact.setText("wx_abc");
        submit.performClick();
        assertTrue(waitFor(() -> dialog().contains("提交成功！"), 10000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(screen::isFinishing, 2000));
    }

    @Test
    public void about() throws Exception {
        AppRun.backend();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The shown name is the app name plus the version name the backend replacement also
        // reports.
        assertEquals(about.getString(R.string.app_name) + " 1.0.26", about.mBinding.appName.getText().toString());
        // A long press on the logo reveals the channel line.
        about.mBinding.logo.performLongClick();
        assertEquals(View.VISIBLE, about.mBinding.channel.getVisibility());
        about.mBinding.privacy.performClick();
        // Privacy and agreement open the same kind of page, told apart by the type extra.
        assertEquals("privacy", nextStarted().getStringExtra("type"));
        about.mBinding.agreement.performClick();
        assertEquals("agreement", nextStarted().getStringExtra("type"));
        about.mBinding.appUpdate.performClick();
        assertTrue(waitFor(() -> "现在已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void helpAndQqGroup() throws Exception {
        AppRun.backend();
        login();
        AboutActivity from = Robolectric.buildActivity(AboutActivity.class).setup().get();
        UrlToActivityTool.openUrl(from, "activity://com.example.gameframetool.HelpActivity", "使用教程");
        HelpActivity help = open(nextStarted());
        assertEquals("使用教程", help.getMyTitle());
        // The backend's help list is empty, so the screen shows no items.
        assertEquals(0, help.mBinding.recyclerView.getAdapter().getItemCount());
        UrlToActivityTool.openUrl(from, "activity://com.example.gameframetool.QqGroupActivity?qqGroup=70001&qqUrl=https://qm.qq.com/q/abc", "QQ群");
        QqGroupActivity group = open(nextStarted());
        // The qqGroup query value is shown in the label and copied by the join button, which also
        // opens qqUrl.
        assertEquals("朋友圈交流群：70001", group.mBinding.qqGroup.getText().toString());
        group.mBinding.addQq.performClick();
        assertEquals("70001", clip());
        Intent join = nextStarted();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://qm.qq.com/q/abc", join.getDataString());
    }

    @Test
    public void webPages() throws Exception {
        JsonObject init = AppRun.backend().config().getAsJsonObject("initdata");
        // Adds an article ad of type 2 with empty lists to the init data for this one splash only;
        // the finally removes it again.
        init.add("ads", JsonParser.parseString("{\"article\":{\"type\":2,\"adList\":[],\"videoList\":[]}}"));
        try {
            splash();
        } finally {
            init.remove("ads");
        }
        WebArticleEntity article = new WebArticleEntity("会员说明", AppRun.server.baseUrl() + "/h5/vip/buyindex");
        article.showAd = true;
        Web2Activity page = Robolectric.buildActivity(Web2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Web2Activity.class).putExtra("webArticle", article)).setup().get();
        WebView web = page.mBinding.webView;
        assertEquals(article.url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // With empty ad lists the ad area should hide itself; the wait's result is ignored and the
        // next line asserts it.
        waitFor(() -> page.mBinding.adLayout.getVisibility() == View.GONE, 3000);
        assertEquals(View.GONE, page.mBinding.adLayout.getVisibility());
        // links: pages stay inside, apk and other schemes open outside
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next");
        assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());
        // A link ending in .APK, matched whatever its case, and a non-web scheme each go to an
        // outside intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/app.APK");
        assertEquals("https://example.org/app.APK", nextStarted().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat");
        assertEquals("weixin://dl/chat", nextStarted().getDataString());
        // an article without an address shows its own HTML
        WebArticleEntity inline = new WebArticleEntity("公告", "");
        inline.content = "<p>今晚维护</p>";
        Web2Activity second = Robolectric.buildActivity(Web2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Web2Activity.class).putExtra("webArticle", inline)).setup().get();
        // An empty url makes the page load the article's content as HTML instead.
        assertEquals("<p>今晚维护</p>", shadowOf(second.mBinding.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, second.mBinding.adLayout.getVisibility());
    }

    /** The list of a novels tab page, pushed on to its end as a user scrolls it, laid out. */
    static RecyclerView books(NovelFragment novels, int page) {
        // Each tab page is a NovelListFragment whose refresh tool owns the list.
        SmartRefreshTool tool = ((NovelListFragment) novels.fragments.get(page)).refreshTool;
        // The first page must hold at least three rows before the test pages on.
        assertTrue(waitFor(() -> tool.recyclerView != null && tool.recyclerView.getAdapter().getItemCount() >= 3, 10000));
        BaseAdapter<?> books = (BaseAdapter<?>) tool.recyclerView.getAdapter();
        // Loads the next page only if more remain, then waits until the adapter reports its end,
        // so the end-of-list account card is present.
        if (!books.isEnd()) tool.listener.load(false); // the push at the list's end
        assertTrue(waitFor(books::isEnd, 10000));
        // Measures and lays out the list in a 1000 by 4000 box, so its rows exist as child views
        // for getChildAt and texts.
        tool.recyclerView.measure(1000, 4000);
        tool.recyclerView.layout(0, 0, 1000, 4000);
        return tool.recyclerView;
    }

    @Test
    public void novels() throws Exception {
        AppRun.backend();
        MainActivity main = open(splash());
        ViewGroup tabs = (ViewGroup) main.mBinding.tabs.getChildAt(0);
        int at = 0;
        while (!texts(tabs.getChildAt(at)).contains("热门小说")) at++;
        tabs.getChildAt(at).performClick();
        NovelFragment novels = (NovelFragment) main.tabViewTool.fragments.get(at);
        assertTrue(waitFor(novels::isVisible, 2000));
        while (nextStarted() != null) ; // the main screen's first-run guide
        // each tab shows its books, with the account card of the list's end under them
        List<String> shown = texts(books(novels, 0));
        // Each tab shows only its own books.
        assertTrue(shown.toString(), shown.containsAll(List.of("逆风少年", "星海远航", "少年书房", "微信号：shaonian01")) && !shown.contains("春日来信"));
        novels.mBinding.tabLayout.getTabAt(1).view.performClick();
        shown = texts(books(novels, 1));
        assertTrue(shown.toString(), shown.containsAll(List.of("春日来信", "甜品店的猫", "宫墙书斋", "微信号：gongqiang01")) && !shown.contains("逆风少年"));
        novels.mBinding.tabLayout.getTabAt(0).view.performClick();
        RecyclerView list = books(novels, 0);
        // a book opens after login: without content its text is downloaded into the reader
        list.getChildAt(0).performClick();
        assertTrue(dialog().contains("请先登录!"));
        login();
        list.getChildAt(0).performClick();
        Intent[] reader = {null};
        assertTrue(waitFor(() -> (reader[0] = nextStarted()) != null, 15000));
        assertEquals("com.bifan.txtreaderlib.ui.HwTxtPlayActivity", reader[0].getComponent().getClassName());
        // The reader gets a file path; the downloaded text is read back as UTF-8 to check its
        // start.
        String text = new String(Files.readAllBytes(new File(reader[0].getStringExtra("FilePath")).toPath()), "UTF-8");
        assertTrue(text.startsWith("第一章 出发"));
        // with content it opens the detail page, whose bridge hands the book to the page and copies its keyword
        books(novels, 0).getChildAt(2).performClick();
        NovelDetailActivity detail = open(nextStarted());
        assertTrue(waitFor(() -> detail.novel != null, 10000));
        assertEquals("江湖小酒馆", detail.titleView.getText().toString());
        assertTrue(shadowOf(detail.mBinding.webView).getLastLoadedUrl().endsWith("/h5/novel?id=3"));
        // The page's bridge is registered under the name lb.
        Object bridge = shadowOf(detail.mBinding.webView).getJavascriptInterface("lb");
        assertTrue(((NovelDetailActivity.JsInteraction) bridge).loadNovelData().contains("江湖小酒馆"));
        ((NovelDetailActivity.JsInteraction) bridge).jumpWx();
        assertEquals("酒馆", clip());

        // The wechat_title holds escaped b tags, and the card is expected to show them gone, with
        // only the text between them left.
        String info = "{\"id\":\"3\",\"description\":\"<b>武侠</b>\",\"wechat_title\":\"回复&lt;b&gt;酒馆&lt;/b&gt;看全文\","
                + "\"wechat_name\":\"小酒馆书房\",\"wechat_id\":\"jiuguan01\",\"wechat_keyword\":\"酒馆\"}";
        LayerOpenBookActivity card = Robolectric.buildActivity(LayerOpenBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LayerOpenBookActivity.class).putExtra("info", info)).setup().get();
        assertEquals("回复酒馆看全文", card.mBinding.title.getText().toString());
        assertEquals("微信号：jiuguan01", card.mBinding.wechatId.getText().toString());
        card.mBinding.title.performClick();
        assertEquals("酒馆", clip());
        // Tapping the title copies the keyword and confirms it with a toast.
        assertEquals("已复制回复内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layers() throws Exception {
        AppRun.backend();
        login();
        HomeEntity post = new HomeEntity();
        post.id = 5;
        FriendCircleCommentLayer comment = Robolectric.buildActivity(FriendCircleCommentLayer.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendCircleCommentLayer.class).putExtra("item", post)).setup().get();
        // A comment made only of spaces is refused.
        comment.mBinding.comment.setText("  ");
        comment.mBinding.send.performClick();
        assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
        comment.mBinding.comment.setText("笑死我了");
        comment.mBinding.send.performClick();
        assertTrue(waitFor(comment::isFinishing, 10000));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // On success the layer closes and returns the post with the new comment first in its
        // comment list.
        HomeEntity back = (HomeEntity) shadowOf(comment).getResultIntent().getSerializableExtra("item");
        assertEquals("笑死我了", back.getComment().get(0).getContent());

        // a picture page: saving without storage permission opens the permission layer first
        EmojiIndexEntity.List1Bean set = new EmojiIndexEntity.List1Bean();
        set.pic = List.of(AppRun.server.baseUrl() + "/img/emoji/1-1.gif", AppRun.server.baseUrl() + "/img/emoji/1-2.gif");
        SelectExpressionLayer pics = Robolectric.buildActivity(SelectExpressionLayer.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectExpressionLayer.class).putExtra("data", set).putExtra("index", 1)).setup().get();
        assertEquals(1, pics.mBinding.viewPager.getCurrentItem());
        // The pager's first child is the RecyclerView holding its pages; the test waits until page
        // 1 is bound.
        RecyclerView pages = (RecyclerView) pics.mBinding.viewPager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null, 2000);
        View page = pages.findViewHolderForAdapterPosition(1).itemView;
        // Without storage permission, the save button starts the permission layer instead of
        // saving.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.xz).performClick();
        Intent ask = nextStarted();
        assertEquals(PowerApplyLayer.class.getName(), ask.getComponent().getClassName());
        AppRun.backend();
        // The permission layer closes itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(PowerApplyLayer.class, ask).setup().get().isFinishing());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(pics.isFinishing());

        PublishLayer publish = Robolectric.buildActivity(PublishLayer.class).setup().get();
        // Logged in, the login hint stays hidden, and choosing to publish closes the layer.
        assertEquals(View.INVISIBLE, publish.mBinding.hintLogin.getVisibility());
        publish.mBinding.publishDynamic.performClick();
        assertTrue(publish.isFinishing());
        // logged out, the layer shows its login hint
        LocalDb.getInstance().setToken("");
        assertEquals(View.VISIBLE, Robolectric.buildActivity(PublishLayer.class).setup().get().mBinding.hintLogin.getVisibility());
    }
}
