/*
 * Robolectric tests that drive the app's video-emoticon screens from their buttons against the
 * backend server that AppRun.backend() returns, then check the screens, LocalDb and the server's
 * answers. Each test first calls start(), which goes through the consent screen and the splash
 * into MainActivity and stores it in main. The helpers video(), feed(), swipe() and page() all
 * read main, so they work only after start(). login() registers a phone number built from the
 * static counter phones, then caches the member info. Replies arrive asynchronously, so each step
 * polls with AppRun.waitFor and a timeout instead of assuming a reply is already there.
 */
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.databinding.ItemReportBinding;
import com.example.gameframetool.databinding.ItemVideoEmoticonAdBinding;
import com.example.gameframetool.databinding.ItemVideoEmoticonBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.fragment.EmojibagFragment3;
import com.example.gameframetool.fragment.home.VideoFragment;
import com.example.gameframetool.fragment.meRelease.MeReleaseVideoFragment;
import com.example.gameframetool.fragment.search.SearchExpressionFragment;
import com.example.gameframetool.fragment.search.SearchVideoFragment;
import com.example.gameframetool.entity.HomeEntity;
import com.example.gameframetool.layer.ShareLayer;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.SelectClassLayer;
import com.example.gameframetool.layer.UnlockVideoSaveImageLayer;
import com.example.gameframetool.layer.VideoOperationLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.VipTool;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The video-emoticon feed, its actions, and search, run from their screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Counter behind login()'s phone numbers: it is incremented before use and padded to four
     * digits, so the first call gives 13800000001 and the second 13800000002.
     */
    static int phones = 0;
    /**
     * Tests change this server's config (the ads and day_free_times entries) and its member state
     * (makeVip).
     */
    BackendServer server;
    /**
     * Set by start(); null until then.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Each test takes its backend from AppRun before any activity is built.
        server = AppRun.backend();
    }

    /** Consent, splash, then the 首页 tab's feed (精选) filled from the server. */
    MainActivity start() throws Exception {
        // setup() runs the consent activity through create, start and resume, so its binding
        // exists before the checkbox is ticked and OK is pressed.
        Power2Activity power = Robolectric.buildActivity(Power2Activity.class).setup().get();
        power.binding.agree.setChecked(true);
        power.binding.ok.performClick();
        // A one-element array because the lambda passed to waitFor can assign to an array slot but
        // not to a local variable.
        Intent[] next = {nextStarted()};
        // Opens the splash that the consent screen started; the intent that the splash starts next
        // is then awaited for up to 20 s.
        open(next[0]);
        waitFor(() -> (next[0] = nextStarted()) != null, 20000);
        main = open(next[0]);
        // The feed counts as ready only when tab 1 exists, its adapter is set and it holds at
        // least one item.
        waitFor(() -> feed(1) != null && feed(1).refreshTool.adapter != null && data(feed(1)).size() > 0, 10000);
        while (nextStarted() != null) ; // the first-run mute guide
        return main;
    }

    VideoFragment video() {
        // Tab 0 of MainActivity's tab tool is cast to VideoFragment; the other video helpers go
        // through it.
        return (VideoFragment) main.tabViewTool.fragments.get(0);
    }

    EmojibagFragment3 feed(int tab) {
        VideoFragment v = video();
        // Returns null instead of throwing while the tab list is still short, so waitFor
        // conditions can poll before the tabs exist; tab 0 is 关注 and tab 1 is 精选.
        return v.fragments.size() > tab ? v.fragments.get(tab) : null;
    }

    static List<Object> data(EmojibagFragment3 f) {
        // The adapter is cast to EmojibagFragment3.Adapter; its data holds both bags and ad
        // objects.
        return ((EmojibagFragment3.Adapter) f.refreshTool.adapter).getData();
    }

    /** Swipes the feed to the page at the position and returns its view. */
    static View swipe(EmojibagFragment3 f, int position) {
        androidx.viewpager2.widget.ViewPager2 pager = f.refreshTool.viewPager;
        // Each round moves at most one page, so going from page 0 to page 7 takes seven rounds; if
        // position is at or behind the current page, nothing is dragged.
        while (pager.getCurrentItem() < position) {
            int at = pager.getCurrentItem();
            pager.beginFakeDrag();
            for (int i = 0; i < 10; i++) {
                // Ten steps of a fifteenth of the pager height each drag it up two thirds of a
                // page, which is enough for the pager to settle on the next item.
                pager.fakeDragBy(-pager.getHeight() / 15f);
                // A condition that is never true turns waitFor into a 20 ms pause between drag
                // steps.
                waitFor(() -> false, 20);
            }
            pager.endFakeDrag();
            // Waits until the current item has changed and the scroll state is 0 (idle), so the
            // next round starts from a settled page.
            waitFor(() -> pager.getCurrentItem() != at && pager.getScrollState() == 0, 3000);
        }
        // The page's view with id context may be bound after the swipe ends, so it is polled for
        // up to 3 s before being read.
        waitFor(() -> ((EmojibagFragment3.Adapter) f.refreshTool.adapter).getViewByPosition(position, R.id.context) != null, 3000);
        return ((EmojibagFragment3.Adapter) f.refreshTool.adapter).getViewByPosition(position, R.id.context);
    }

    static ItemVideoEmoticonBinding page(EmojibagFragment3 f, int position) {
        return ItemVideoEmoticonBinding.bind(swipe(f, position));
    }

    /** Registers with an SMS code, keeps the token and the member info. */
    String login() {
        // The number is the prefix plus the zero-padded counter, e.g. 13800000005 on the fifth
        // call.
        String phone = "1380000" + String.format("%04d", ++phones);
        AppRun.register(phone);
        // Loads the new member's info into the cache, so screens that check login state see the
        // new user.
        memberInfo();
        return phone;
    }

    void memberInfo() {
        boolean[] done = {false};
        Api.getInstance().getMemberInfo(new JsonCallback<HttpEntity<MemberInfoEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
                // The member info is saved only when isErr reports no error, but done is set
                // either way, so an error reply does not stall the wait.
                if (!isErr(response.body(), RuntimeEnvironment.getApplication())) saveObj(response);
                done[0] = true;
            }
        });
        // Returns after 5 s even when no reply has come; callers then check the effect themselves.
        waitFor(() -> done[0], 5000);
    }

    static String toast() {
        // Gives the text of the most recent toast, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feed() throws Exception {
        // Adds one server video ad (jump_status 1, empty image and video URLs) to initdata before
        // the app starts; the finally block removes it again so that this change ends with the
        // test.
        server.config().getAsJsonObject("initdata").add("ads", JsonParser.parseString("{\"find\":{\"type\":1,\"adList\":[],\"videoList\":["
                + "{\"title\":\"广告\",\"desc\":\"d\",\"subtitle\":\"s\",\"img\":\"\",\"video_img\":\"\",\"video_url\":\"\",\"url\":\"http://127.0.0.1/a\",\"jump_status\":1}]}}"));
        try {
            start();
            EmojibagFragment3 picks = feed(1);
            // The first two tab titles of the video home are checked in order.
            assertEquals(List.of("关注", "精选"), texts(video().mBinding.c).subList(0, 2));
            List<Object> items = data(picks);
            // 精选: the recommended bags of the recommended categories, one server ad at position 7
            assertTrue(items.size() > 7);
            // The single ad sits at position 6 or 7, so the two slots are never both bags.
            assertFalse(items.get(6) instanceof EmobjibagEntity && items.get(7) instanceof EmobjibagEntity);
            // Exactly one item in the list is not an EmobjibagEntity.
            assertEquals(1, items.stream().filter(o -> !(o instanceof EmobjibagEntity)).count());
            ItemVideoEmoticonBinding first = page(picks, 0);
            assertEquals(((EmobjibagEntity) items.get(0)).getTitle(), first.title.getText().toString());
            // Waits until the feed reports a playing video whose state is 2, then checks that it
            // is the first page's video view.
            waitFor(() -> picks.playingVideo != null && picks.playingVideo.mCurrentState == 2, 3000);
            assertEquals(first.video, picks.playingVideo);
            // mute is one switch for every video
            first.voice.performClick();
            // The mute flag lives in the global App.appConfig, so one button on any page changes
            // it for every video.
            assertTrue(App.appConfig.videoMute);
            assertEquals("打开声音", first.voice.getText().toString());
            first.voice.performClick();
            assertFalse(App.appConfig.videoMute);
            // viewing the ad page spends one of the day's ad views; its one-line description shows
            StringBuilder drawn = new StringBuilder();
            ItemVideoEmoticonAdBinding.bind(swipe(picks, 7)).description.draw(new Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
                    drawn.append(text, index, count);
                }
            });
            assertEquals("d", drawn.toString());
            // The ad-view count kept in LocalDb is read back after the ad page has been shown.
            assertEquals(4, LocalDb.getInstance().getVideoDayShowCount().showCount);
            // the next page: nothing more on the server, the list ends
            int size = items.size();
            // A load-more is started by code; the test then waits for page 2 and the refresh
            // layout's None state, which marks the end of that load.
            picks.refreshTool.refreshLayout.autoLoadMore(); // a pull-up
            assertTrue(waitFor(() -> picks.refreshTool.listener.page == 2 && picks.refreshTool.refreshLayout.getState() == RefreshState.None, 5000));
            // Same size as before, because the server has nothing more for page 2.
            assertEquals(size, data(picks).size());
            assertEquals(0, picks.refreshTool.viewPager.getScrollY()); // the clips keep their place
            // with the day's ad views spent no ad goes in
            LocalDb.VideoDayShowCount count = LocalDb.getInstance().getVideoDayShowCount();
            // Sets the stored day count to 0 and saves it under videoDayShowKey before refreshing;
            // the refreshed list comes back one item shorter because the ad is no longer placed.
            count.showCount = 0;
            LocalDb.getInstance().saveObject(count, LocalDb.getInstance().videoDayShowKey);
            picks.refreshTool.refreshLayout.autoRefresh();
            waitFor(() -> data(picks).size() == size - 1, 5000);
            assertTrue(data(picks).stream().allMatch(o -> o instanceof EmobjibagEntity));
            // 关注 is empty for a visitor
            assertEquals(0, data(feed(0)).size());
        } finally {
            // Runs even when an assertion fails, so the next test starts from the server's normal
            // initdata.
            server.config().getAsJsonObject("initdata").remove("ads");
        }
    }

    @Test
    public void channels() throws Exception {
        start();
        // The channel button starts ClassEditActivity; open() builds that activity from the
        // captured intent.
        video().mBinding.videoHome.performClick();
        Intent edit = nextStarted();
        ClassEditActivity classEdit = open(edit);
        // The server's categories start split into shown (推荐, 搞笑, 情侣) and hidden (微信背景).
        assertEquals(List.of("推荐", "搞笑", "情侣"), titles(classEdit.shownCategories));
        assertEquals(List.of("微信背景"), titles(classEdit.hiddenCategories));
        RecyclerView shown = classEdit.mBinding.alreadySelectList, hidden = classEdit.mBinding.notSelectList;
        // the fixed 推荐 stays; 搞笑 goes to hidden, 微信背景 to shown; 微信背景 is dragged before 情侣
        click(shown, 0);
        click(shown, 1);
        assertEquals(List.of("推荐", "情侣"), titles(classEdit.shownCategories));
        // Hidden index 0 is still 微信背景, so 搞笑 was added after it.
        click(hidden, 0);
        assertEquals(List.of("推荐", "情侣", "微信背景"), titles(classEdit.shownCategories));
        // Calls the adapter's move directly, as a drag from index 2 to index 1 would; the edit
        // screen then holds result code 99.
        classEdit.shownAdapter.onItemMove(2, 1);
        assertEquals(99, shadowOf(classEdit).getResultCode());
        classEdit.finish();
        // Hands the 99 result back to MainActivity as if the edit screen had returned. The feed is
        // rebuilt with types 1,4,3, the ids of 推荐, 微信背景 and 情侣 in their new order.
        shadowOf(main).receiveResult(edit, 99, null);
        waitFor(() -> feed(1) != null && "1,4,3".equals(((java.util.Map) feed(1).getArguments().getSerializable("myMap")).get("types")), 5000);
        waitFor(() -> data(feed(1)).size() > 0, 5000);
        List<String> picked = new ArrayList<>();
        for (Object o : data(feed(1))) picked.add(((EmobjibagEntity) o).getTitle());
        // Only bags of the three shown categories come back, in the order the server gives them.
        assertEquals(List.of("今日份快乐", "熊猫头晚安", "猫猫贴贴", "微信8.0烟花背景"), picked);
        // kept across starts
        ClassEditActivity again = Robolectric.buildActivity(ClassEditActivity.class, edit).setup().get();
        assertEquals(List.of("推荐", "微信背景", "情侣"), titles(again.shownCategories));
        assertEquals(List.of("搞笑"), titles(again.hiddenCategories));

        // SelectClassLayer picks one of the cached categories; nothing picked keeps it open
        SelectClassLayer layer = Robolectric.buildActivity(SelectClassLayer.class,
                new Intent(main, SelectClassLayer.class).putExtra("categoryName", "categoryVideo")).setup().get();
        layer.topRightText.performClick();
        assertFalse(layer.isFinishing());
        RecyclerView list = layer.mBinding.recyclerViewClass;
        assertEquals(3, list.getAdapter().getItemCount());
        // Typing 情 filters the three categories down to 情侣.
        layer.mBinding.search.setText("情");
        assertEquals(1, list.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView bind its view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_class_select).performClick();
        layer.topRightText.performClick();
        assertEquals("情侣", ((CategoryEntity) shadowOf(layer).getResultIntent().getSerializableExtra("selectCategory")).getTitle());
        // SelectClassActivity does the same over the cached "category" list
        LocalDb.getInstance().saveObject(LocalDb.getInstance().readObject("http_categoryVideo"), "http_category");
        SelectClassActivity select = Robolectric.buildActivity(SelectClassActivity.class).setup().get();
        RecyclerView list2 = select.mBinding.b;
        list2.measure(0, 0);
        list2.layout(0, 0, 1000, 2000);
        list2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_class_select).performClick();
        select.confirmButton.performClick();
        assertEquals("情侣", ((CategoryEntity) shadowOf(select).getResultIntent().getSerializableExtra("selectCategory")).getTitle());
    }

    /** A saved order meets the server's list: dropped ids go, a new category of is_recommend 2 comes last and hidden. */
    @Test
    public void channelsMergeWithServer() throws Exception {
        // Saved order is ids 1, 3, 2, 99: id 1 is fixed, id 2 is hidden, and id 99 is not on the
        // server. The titles "c"+id show whether the server's titles replace them.
        List<CategoryEntity> saved = new ArrayList<>();
        for (int id : new int[] {1, 3, 2, 99}) {
            CategoryEntity c = new CategoryEntity("c" + id);
            c.id = id;
            c.is_fixed = id == 1 ? 1 : 0;
            c.setShow(id != 2);
            saved.add(c);
        }
        // The order is saved before start(), so the merge runs when the app launches.
        LocalDb.getInstance().saveObject(saved, "save_categoryVideo");
        start();
        // Only shown ids reach the feed's query: 2 is hidden and 99 is dropped, which leaves
        // "1,3".
        assertEquals("1,3", ((java.util.Map) feed(1).getArguments().getSerializable("myMap")).get("types"));
        List<String> picked = new ArrayList<>();
        for (Object o : data(feed(1))) picked.add(((EmobjibagEntity) o).getTitle());
        assertEquals(List.of("今日份快乐", "熊猫头晚安", "猫猫贴贴"), picked);
        List<CategoryEntity> merged = (List<CategoryEntity>) LocalDb.getInstance().readObject("save_categoryVideo");
        // Saved order 1, 3, 2 survives with the server's titles, 99 is gone, and the category that
        // is new on the server (微信背景) is appended.
        assertEquals(List.of("推荐", "情侣", "搞笑", "微信背景"), titles(merged));
        assertFalse(merged.get(3).isShow());
    }

    static List<String> titles(List<CategoryEntity> list) {
        List<String> out = new ArrayList<>();
        for (CategoryEntity c : list) out.add(c.getTitle());
        return out;
    }

    static void click(RecyclerView list, int position) {
        // Lays out the list so the holder at position exists before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void likeAndCollect() throws Exception {
        start();
        ItemVideoEmoticonBinding item = page(feed(1), 0);
        EmobjibagEntity bag = (EmobjibagEntity) data(feed(1)).get(0);
        // The count before any click, used as the baseline for the +1 and back checks.
        int likes = bag.getLike_num();
        // a visitor is asked to log in first
        item.like.performClick();
        // A visitor's like opens a dialog asking for login instead of sending the like.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先登录!"));
        ShadowDialog.getLatestDialog().dismiss();
        login();
        item.like.performClick();
        // The like button shows the new count as its text; the bag then appears in the user's
        // collected list, so a like also collects it.
        waitFor(() -> item.like.getText().toString().equals("" + (likes + 1)), 5000);
        assertEquals(List.of(bag.getTitle()), collected());
        // A second click takes both the like and the collected entry back.
        item.like.performClick();
        waitFor(() -> item.like.getText().toString().equals("" + likes), 5000);
        assertEquals(List.of(), collected());
        // the server keeps the like: a fresh feed shows it
        item.like.performClick();
        waitFor(() -> item.like.getText().toString().equals("" + (likes + 1)), 5000);
        // After the refresh the list holds new objects, so the wait compares item 0 by identity
        // with the old bag, then reads is_zan and like_num from the server's copy.
        feed(1).autoRefresh();
        waitFor(() -> data(feed(1)).get(0) != bag, 5000);
        assertEquals(1, ((EmobjibagEntity) data(feed(1)).get(0)).getIs_zan());
        assertEquals(likes + 1, ((EmobjibagEntity) data(feed(1)).get(0)).getLike_num());
    }

    /** The titles of the user's collected emoji bags, as the server lists them. */
    List<String> collected() {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        // Asks the server for the collected list with an empty MyMap; the answer's data is read
        // directly in the callback.
        Api.getInstance().postRequest(UrlCenter.getInstance().collectedEmojiBagListPath, new MyMap(), new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                for (EmobjibagEntity e : response.body().getData()) out.add(e.getTitle());
                done[0] = true;
            }
        });
        // Waits up to 5 s; if no answer comes, the list stays empty.
        waitFor(() -> done[0], 5000);
        return out;
    }

    @Test
    public void share() throws Exception {
        start();
        ItemVideoEmoticonBinding item = page(feed(1), 0);
        EmobjibagEntity bag = (EmobjibagEntity) data(feed(1)).get(0);
        login();
        item.share.performClick();
        // The share button starts ExpressionThemeShareLayer; the test checks the captured intent's
        // target class.
        Intent layerIntent = nextStarted();
        assertEquals(ExpressionThemeShareLayer.class.getName(), layerIntent.getComponent().getClassName());
        ExpressionThemeShareLayer layer = open(layerIntent);
        layer.mBinding.copyUrl.performClick();
        assertEquals("链接已复制~", toast());
        // open() with the same intent builds a new instance, since the copy tap has already been
        // used on the first.
        layer = open(layerIntent);
        layer.mBinding.wx.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(layer).getResultCode());
        // The WeChat tap only sets RESULT_OK; MainActivity shows the copied-link toast once that
        // result is delivered to it here, after a 300 ms pause.
        shadowOf(main).receiveResult(layerIntent, Activity.RESULT_OK, shadowOf(layer).getResultIntent());
        waitFor(() -> false, 300);
        assertEquals("链接已复制~", toast());
        // ShareLayer: copy a post's text, save its pictures
        HomeEntity post = new HomeEntity();
        post.content = bag.getTitle();
        post.pic = bag.getPic();
        ShareLayer share = Robolectric.buildActivity(ShareLayer.class, new Intent(main, ShareLayer.class).putExtra("data", post)).setup().get();
        // This post's video save button is hidden.
        assertEquals(View.GONE, share.mBinding.saveVideo.getVisibility());
        share.mBinding.copyText.performClick();
        // Copying puts exactly the post text on the clipboard as its first item.
        assertEquals(bag.getTitle(), ((android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        share.mBinding.saveImage.performClick();
        assertTrue(waitFor(() -> "图片保存成功！".equals(toast()), 10000));
        // One file is written to the app's pictures folder for each picture of the bag.
        assertEquals(bag.getPic().size(), RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    @Test
    public void download() throws Exception {
        start();
        EmojibagFragment3 picks = feed(1);
        ItemVideoEmoticonBinding item = page(picks, 0);
        EmobjibagEntity bag = (EmobjibagEntity) data(picks).get(0);
        String phone = login();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The daily free downloads come from the server config, so the loop follows whatever value
        // the server has.
        int free = server.config().get("day_free_times").getAsInt();
        // With day_free_times 3 the toasts count down 2, 1, 0: each one reports the number left
        // after that save.
        for (int left = free; left > 0; left--) {
            item.downloadEmoticon.performClick();
            String want = "图片保存成功！免费次数剩余" + (left - 1) + "次";
            assertTrue(waitFor(() -> want.equals(toast()), 10000));
        }
        // Each free download saves every picture of the bag: free × pictures files in all.
        assertEquals(free * bag.getPic().size(), dir.listFiles().length);
        // none left: the unlock layer opens
        item.downloadEmoticon.performClick();
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted()) != null, 5000);
        assertEquals(UnlockVideoSaveImageLayer.class.getName(), next[0].getComponent().getClassName());
        // VIP downloads without counting
        server.makeVip(phone, 30);
        memberInfo();
        waitFor(() -> VipTool.getInstance().isVip(), 5000);
        item.downloadEmoticon.performClick();
        assertTrue(waitFor(() -> "图片保存成功！".equals(toast()), 10000));
        // A VIP save adds one more set of files, and its toast shows no remaining count.
        assertEquals((free + 1) * bag.getPic().size(), dir.listFiles().length);
    }

    @Test
    public void report() throws Exception {
        start();
        ItemVideoEmoticonBinding item = page(feed(1), 0);
        EmobjibagEntity bag = (EmobjibagEntity) data(feed(1)).get(0);
        login();
        item.report.performClick();
        ReportActivity report = open(nextStarted());
        RecyclerView list = report.mBinding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The report screen lists five reasons.
        assertEquals(5, list.getAdapter().getItemCount());
        report.mBinding.reportButton.performClick();
        // Sending with no reason checked is refused with a toast and no request.
        assertEquals("未选择举报原因！", toast());
        ItemReportBinding.bind(list.findViewHolderForAdapterPosition(2).itemView).checkBox.performClick();
        report.mBinding.reportButton.performClick();
        assertTrue(waitFor(() -> "举报成功！".equals(toast()), 5000));
        // A successful report closes the screen.
        assertTrue(report.isFinishing());
        // VideoOperationLayer opens the same report screen; the server has the first report
        ReportActivity again = open(report.getIntent());
        ItemReportBinding.bind(again.mBinding.list.findViewHolderForAdapterPosition(0).itemView).checkBox.performClick();
        again.mBinding.reportButton.performClick();
        assertTrue(waitFor(() -> "你已经举报过了".equals(toast()), 5000));
        // The operation layer gets the bag as its item extra; its report button starts
        // ReportActivity and closes the layer.
        Intent op = new Intent(main, VideoOperationLayer.class).putExtra("item", bag);
        VideoOperationLayer layer = Robolectric.buildActivity(VideoOperationLayer.class, op).setup().get();
        layer.mBinding.report.performClick();
        assertEquals(ReportActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(layer.isFinishing());
    }

    @Test
    public void creator() throws Exception {
        start();
        ItemVideoEmoticonBinding item = page(feed(1), 0);
        EmobjibagEntity bag = (EmobjibagEntity) data(feed(1)).get(0);
        login();
        // Tapping the creator's avatar starts UserPublishActivity for that creator.
        item.userImage.performClick();
        Intent pageIntent = nextStarted();
        UserPublishActivity page = open(pageIntent);
        // The follow button becomes visible only after the creator's data has loaded, so the
        // nickname and fan count are read after that.
        waitFor(() -> page.mBinding.follow.getVisibility() == View.VISIBLE, 5000);
        assertEquals(bag.getNickname(), page.mBinding.nickname.getText().toString());
        assertEquals("0", page.mBinding.fansCount.getText().toString());
        page.mBinding.follow.performClick();
        waitFor(() -> page.mBinding.alreadyFollow.getVisibility() == View.VISIBLE, 5000);
        // Following sets result code 959; unfollowing later sets RESULT_CANCELED, so the caller
        // can tell which way the state changed.
        assertEquals(959, shadowOf(page).getResultCode());
        // the creator's posts, and now the 关注 feed
        waitFor(() -> false, 1000);
        MeReleaseVideoFragment posts = (MeReleaseVideoFragment) page.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> posts.refreshTool.recyclerView.getAdapter().getItemCount() > 0, 5000);
        for (Object o : ((MeReleaseVideoFragment.Adapter) posts.refreshTool.recyclerView.getAdapter()).getData())
            assertEquals(bag.getNickname(), ((EmobjibagEntity) o).getNickname());
        // After the follow, the refreshed 关注 feed holds only posts whose uid is the creator's.
        feed(0).autoRefresh();
        waitFor(() -> data(feed(0)).size() > 0, 5000);
        for (Object o : data(feed(0))) assertEquals(bag.getUid(), ((EmobjibagEntity) o).getUid());
        page.mBinding.alreadyFollow.performClick();
        waitFor(() -> page.mBinding.follow.getVisibility() == View.VISIBLE, 5000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void viewerAndSearch() throws Exception {
        start();
        video().mBinding.videoSearch.performClick();
        SearchVideoActivity search = open(nextStarted());
        // View g becomes visible once the search page has loaded, and then h shows more than one
        // hot word.
        waitFor(() -> search.mBinding.g.getVisibility() == View.VISIBLE, 5000);
        assertTrue(texts(search.mBinding.h).size() > 1);
        assertNull(toast()); // nothing is searched before a keyword is given
        // Opening search caches the tags under http_tags.
        assertNotNull(LocalDb.getInstance().readObject("http_tags"));
        // an empty keyword is refused
        enter(search.mBinding.l, " ");
        assertEquals("关键词不能为空！", toast());
        // A page size of 2 makes paging visible with few results; the finally block restores 20,
        // because Api is a singleton shared by later tests.
        Api.getInstance().pageSize = 2;
        try {
            enter(search.mBinding.l, "了");
            SearchVideoFragment videos = (SearchVideoFragment) search.fragments.get(0);
            RecyclerView grid = videos.refreshTool.recyclerView;
            // The first page holds exactly two results.
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 5000);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 4000);
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            // the viewer opens on the tapped item and keeps paging the search
            EmojibagActivity viewer = open(nextStarted());
            // The viewer opens on index 1, the item tapped in the grid.
            assertEquals(1, viewer.refreshTool.viewPager.getCurrentItem());
            viewer.refreshTool.refreshLayout.autoLoadMore(); // a pull-up
            assertTrue(waitFor(() -> viewer.refreshTool.adapter.getData().size() > 2 && !viewer.refreshTool.refreshLayout.isLoading(), 5000));
            assertEquals(2, viewer.refreshTool.listener.page);
            // Page 2 adds a single result, so the search for 了 has three hits in all.
            assertEquals(3, viewer.refreshTool.adapter.getData().size());
            // the feed's actions: a visitor's like asks for a login
            ItemVideoEmoticonBinding.bind(((EmojibagActivity.Adapter) viewer.refreshTool.adapter).getViewByPosition(1, R.id.context)).like.performClick();
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先登录!"));
        } finally {
            Api.getInstance().pageSize = 20;
        }
        // history: most recent first, at most 7
        for (String k : new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}) enter(search.mBinding.l, k);
        assertEquals(List.of("h", "g", "f", "e", "d", "c", "b"), LocalDb.getInstance().getHistory());
        // type 1 searches expressions, with their own hot words
        SearchVideoActivity.startWithTypeOne(main);
        SearchVideoActivity search1 = open(nextStarted());
        waitFor(() -> search1.mBinding.g.getVisibility() == View.VISIBLE, 5000);
        enter(search1.mBinding.l, "猫");
        // After a type-one search the results go to tab 1, the expression tab, which is selected.
        assertEquals(1, search1.mBinding.n.getCurrentTab());
        RecyclerView found = ((SearchExpressionFragment) search1.fragments.get(1)).refreshTool.recyclerView;
        waitFor(() -> found.getAdapter().getItemCount() == 4, 5000);
        assertEquals(4, found.getAdapter().getItemCount());
        // SearchExpressionActivity: the same search over expressions only
        SearchExpressionActivity expressions = Robolectric.buildActivity(SearchExpressionActivity.class).setup().get();
        waitFor(() -> expressions.mBinding.hot.getVisibility() == View.VISIBLE, 5000);
        // An empty keyword is refused here as well.
        enter(expressions.mBinding.search, "");
        assertEquals("关键词不能为空！", toast());
        enter(expressions.mBinding.search, "猫");
        waitFor(() -> expressions.refreshTool.recyclerView.getAdapter().getItemCount() == 4, 5000);
        assertEquals(4, expressions.refreshTool.recyclerView.getAdapter().getItemCount());
    }

    static void enter(android.widget.EditText box, String keyword) {
        // Enter is sent as a key-down only, then a 300 ms pause leaves time for the search to
        // start.
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> false, 300);
    }
}
