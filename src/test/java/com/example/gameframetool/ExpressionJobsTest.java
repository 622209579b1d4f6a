/*
 * Robolectric tests that drive the app's 表情包 tab end to end against the backend server started
 * through AppRun. Before each test, setUp points the app at that server and loads the init data.
 * Each test then builds MainActivity, selects a page of the tab, and follows the screens the app
 * asks to start: it reads each Intent from the started-activity queue, opens it with AppRun.open,
 * and hands results back with receiveResult, as the system would. Results are checked three ways:
 * by files in the app's external pictures folder, by the latest toast, and by counters the server
 * keeps. Logging in goes through the SMS flow and stores the token in LocalDb, so every step after
 * a login runs as that user.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.texts;
import static com.example.gameframetool.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseAdapter;
import com.example.gameframetool.databinding.ItemSelectExpressionBinding;
import com.example.gameframetool.databinding.MakeType1Binding;
import com.example.gameframetool.databinding.MakeType2Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.entity.SucaiImgContentEntity;
import com.example.gameframetool.fragment.ExpressionTypeListFragment;
import com.example.gameframetool.fragment.find.FindExpressionFragment;
import com.example.gameframetool.fragment.find.FindSgExpressionFragment;
import com.example.gameframetool.fragment.find.FindZhuanTiFragment;
import com.example.gameframetool.fragment.find.findMakeFragment;
import com.example.gameframetool.fragment.home.Expression2Fragment;
import com.example.gameframetool.fragment.home.ExpressionFragment;
import com.example.gameframetool.fragment.make.MakeExpressionCategoryFragment;
import com.example.gameframetool.fragment.make.MakeExpressionFragment;
import com.example.gameframetool.databinding.ItemSelectImageBinding;
import com.example.gameframetool.entity.UpdateImageEntity;
import com.example.gameframetool.layer.ImageSaveLayer;
import com.example.gameframetool.layer.SelectSgExpressionLayer;
import com.example.gameframetool.layer.UpdateImageLayer;
import com.luck.picture.lib.entity.LocalMedia;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.layer.UnlockMakeExpressionLayer;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.view.MakeExpressionLayerView;
import com.example.gameframetool.view.MakeExpressionTextLayerView;
import com.example.gameframetool.view.MakeTextView;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The 表情包 tab: expression sets, doutu, topics, the meme maker and the image screens. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionJobsTest {
    /**
     * Set on every setUp; tests read its per-key counters such as "emoji.down:<id>" and change a
     * user's VIP state through it.
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Called before each test. It sets up providers and services again whenever Robolectric
        // hands out a new Application, and it points UrlCenter at the server again, so each test's
        // requests reach it.
        server = AppRun.backend();
        // the init data (ad slots) the splash keeps under "appInit2"
        boolean[] init = {false};
        Api.getInstance().postWithCache(UrlCenter.getInstance().initDataPath, new MyMap(), new JsonCallback<HttpEntity<InitEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<InitEntity>> response) {
                // saveObj runs before the flag is set, so once the wait below ends the response
                // has already been handed to saveObj, before any screen reads the init data.
                saveObj(response);
                init[0] = true;
            }
        }, "appInit2");
        // If the init request gets no successful answer within 10 s, the test fails here, before
        // any screen is built.
        assertTrue(waitFor(() -> init[0], 10000));
    }

    /** Registers with an SMS code and keeps the token as RegisterActivity does, then loads user/info as the Me tab does. */
    void login(String phone) {
        // register asserts that both the SMS code and the token arrive, so a rejected phone fails
        // the test at once.
        AppRun.register(phone);
        // Refreshes the member info after the token changes, so screens that read it see the new
        // user.
        memberInfo();
    }

    void memberInfo() {
        // a kept copy is handed over first, then the server's answer
        int answers = LocalDb.getInstance().readObject("http_memberInfo") == null ? 1 : 2;
        // done counts successful callbacks. The wait ends only when the expected count is reached,
        // so the server's answer has been saved and not just the kept copy. For example, after
        // makeVip in expressionSet a copy already exists, so answers is 2 and the second callback
        // carries the VIP state.
        int[] done = {0};
        Api.getInstance().getMemberInfo(new JsonCallback<HttpEntity<MemberInfoEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
                // Saved before counting, so the stored copy is current by the time the wait ends.
                saveObj(response);
                done[0]++;
            }
        });
        assertTrue(waitFor(() -> done[0] == answers, 10000));
    }

    /** The main screen on the 表情包 tab, showing its child page. */
    Expression2Fragment expressionTab(MainActivity[] main, int page) {
        // The activity is handed back through the one-element array, while the return value is the
        // tab fragment. Clicking the second child of the first child of tabs selects the 表情包 tab,
        // which sits at index 1 of tabViewTool.fragments.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main[0].mBinding.tabs.getChildAt(0)).getChildAt(1).performClick();
        Expression2Fragment tab = (Expression2Fragment) main[0].tabViewTool.fragments.get(1);
        // The tests cast the tab's fragments by page: 0 is the set categories, 1 doutu, 2 topics
        // and 3 the maker entry.
        tab.mBinding.contentsFind.setCurrentItem(page);
        // waitFor with a condition that never holds runs the full 1.5 s of looper time, letting
        // the page's requests settle. The loop after it then empties the started-activity queue,
        // so later nextStarted calls return only intents the test's own clicks cause.
        waitFor(() -> false, 1500);
        while (nextStarted() != null) ;
        return tab;
    }

    static List<?> rows(RecyclerView list) {
        // Returns the adapter's data list, not its item count. The two can differ: in doutu the
        // grid has one extra header row. A list whose adapter is not the app's BaseAdapter throws
        // ClassCastException here.
        return ((BaseAdapter<?>) list.getAdapter()).getData();
    }

    /** The picture list of a zone's page. */
    static RecyclerView pictureList(View page) {
        // Precondition: the page's refreshLayout holds a RecyclerView as a direct child. The loop
        // returns the first one it finds in child order.
        ViewGroup refresh = page.findViewById(R.id.refreshLayout);
        for (int i = 0; ; i++) if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
    }

    static File[] pictures() {
        // Saves and shares are measured by how many files are in this folder.
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the folder is missing or unreadable. Mapping that to an empty
        // array makes the count read 0 before the first save.
        return files == null ? new File[0] : files;
    }

    static boolean toast(String text) {
        // Only the latest toast counts; an earlier toast with the same text does not. A null
        // latest toast gives false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expressionCategories() throws Exception {
        MainActivity[] main = {null};
        // Page 0 of the tab holds FindExpressionFragment, which is child 0 of the tab's fragments.
        FindExpressionFragment find = (FindExpressionFragment) expressionTab(main, 0).fragments.get(0);
        // More than two category fragments are needed, because the test uses index 2 below.
        assertTrue(waitFor(() -> find.fragments.size() > 2 && find.mBinding.banner.getVisibility() == View.VISIBLE, 10000));
        assertEquals(2, find.mBinding.banner.getRealCount());
        List<String> shown = texts(find.mBinding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(List.of("精选", "搞笑", "熊猫头", "萌宠")));

        // the 熊猫头 tab lists its sets and the server counts the click
        find.mBinding.contentsExpression.setCurrentItem(2);
        ExpressionTypeListFragment type = (ExpressionTypeListFragment) find.fragments.get(2);
        assertTrue(waitFor(() -> type.refreshTool.recyclerView != null && rows(type.refreshTool.recyclerView).size() > 1, 10000));
        // The key is the event name and the category id. Exactly one click is counted for category
        // 2.
        assertEquals(1, server.count("emoji.category.click:2"));
        assertTrue(texts(type.refreshTool.recyclerView).containsAll(List.of("熊猫头怼人", "熊猫头认怂", "熊猫头干饭")));
        int first = rows(type.refreshTool.recyclerView).size();
        // Asking the list to load again must leave its row count unchanged: the rows are neither
        // appended twice nor lost.
        type.refreshTool.listener.load(false);
        waitFor(() -> false, 1500);
        assertEquals(first, rows(type.refreshTool.recyclerView).size());

        // logged out, a set asks for login instead of opening
        type.refreshTool.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Nothing was started; the login dialog shown instead is the only result of the click.
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // logged in, it opens the set
        login("13900000011");
        // After login, the same list opens a set on click; position 1 is used, a different row
        // from the one clicked while logged out.
        type.refreshTool.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent info = nextStarted();
        assertEquals(ExpressionInfoActivity.class.getName(), info.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized screen: the set's pictures show below its top bar and cover
    public void expressionSet() throws Exception {
        login("13900000012");
        MainActivity[] main = {null};
        FindExpressionFragment find = (FindExpressionFragment) expressionTab(main, 0).fragments.get(0);
        assertTrue(waitFor(() -> find.fragments.size() > 2, 10000));
        ExpressionTypeListFragment chosen = (ExpressionTypeListFragment) find.fragments.get(0);
        assertTrue(waitFor(() -> chosen.refreshTool.recyclerView != null && rows(chosen.refreshTool.recyclerView).size() > 1, 10000));
        chosen.refreshTool.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // open throws if no intent was started, so a click that opens nothing fails here.
        ExpressionInfoActivity info = open(nextStarted());
        EmojiIndexEntity.List1Bean set = info.expressionItem;
        int pics = set.getPic().size();
        // The set screen is ready when its list has one item per picture in the set.
        assertTrue(waitFor(() -> info.mBinding.list.getAdapter().getItemCount() == pics, 10000));

        // a picture opens the pager at that picture: save one, share one to WeChat and QQ
        info.mBinding.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SelectExpressionActivity pager = open(nextStarted());
        assertEquals(1, pager.mBinding.banner.getCurrentItem());
        // the page shown is the picture the buttons save and share
        assertEquals(1, pager.mBinding.banner.getAdapter().getRealPosition(pager.mBinding.banner.getCurrentItem()));
        // Saving adds exactly one file, and the toast confirms it.
        pager.mBinding.save.performClick();
        assertTrue(waitFor(() -> pictures().length == 1 && toast("图片保存成功！"), 10000));
        pager.mBinding.wx.performClick();
        // Sharing also writes a file, so the count rises from 1 to 2. The next share's result is
        // not checked.
        assertTrue(waitFor(() -> pictures().length == 2, 10000));
        pager.mBinding.qq.performClick();

        // without the storage permission nothing is saved; the permission layer opens
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission denied, the click starts the permission layer instead of saving. The
        // permission is granted again right after, so the downloads below can write.
        pager.mBinding.save.performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("PowerApplyLayer"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // download all: three free downloads a day, then the unlock layer
        for (int left = 2; left >= 0; left--) {
            // before is taken again on each pass, so each pass checks only its own download.
            int before = pictures().length;
            String hint = "图片保存成功！免费次数剩余" + left + "次";
            info.mBinding.wholeDownload.performClick();
            // The failure message carries the latest toast, the file counts and any started
            // intent, to show which part did not happen.
            assertTrue(hint + " " + ShadowToast.getTextOfLatestToast() + " " + pictures().length + "/" + before + " " + nextStarted(), waitFor(() -> pictures().length == before + pics && toast(hint), 30000));
        }
        // The server counted all three free downloads of this set.
        assertEquals(3, server.count("emoji.down:" + set.getId()));
        // A fourth click goes past the free count, so the app starts the unlock layer instead of
        // saving.
        info.mBinding.wholeDownload.performClick();
        Intent[] unlock = {null};
        // The assignment inside the lambda keeps the intent, because nextStarted removes it from
        // the queue.
        assertTrue(waitFor(() -> (unlock[0] = nextStarted()) != null, 10000));
        UnlockExpressionSaveImageLayer layer = open(unlock[0]);
        layer.mBinding.adUnlock.performClick();
        int before = pictures().length;
        // Unlocking by ad finishes the layer and saves the whole set once more; before was taken
        // just before the unlock.
        assertTrue(waitFor(() -> layer.isFinishing() && pictures().length == before + pics, 30000));
        // The layer returns RESULT_OK to the set screen.
        assertEquals(Activity.RESULT_OK, shadowOf(layer).getResultCode());

        // a VIP downloads without a count
        server.makeVip("13900000012", 30);
        // The cached member info must be refreshed so the app sees the VIP state from the server.
        memberInfo();
        info.mBinding.wholeDownload.performClick();
        // The VIP download adds another pics files on top of the unlocked download, and its toast
        // carries no count.
        assertTrue(waitFor(() -> pictures().length == before + 2 * pics && toast("图片保存成功！"), 30000));
    }

    @Test
    public void doutu() throws Exception {
        MainActivity[] main = {null};
        // Page 1 holds FindSgExpressionFragment at index 1 of the tab's fragments.
        FindSgExpressionFragment sg = (FindSgExpressionFragment) expressionTab(main, 1).fragments.get(1);
        assertTrue(waitFor(() -> sg.mBinding.list1.getAdapter() != null && sg.refreshTool.recyclerView != null
                && rows(sg.refreshTool.recyclerView).size() > 1, 10000));
        assertTrue(texts(sg.mBinding.list1).containsAll(List.of("怼人", "撒娇", "加油", "吃瓜")));
        // the zones head the grid, and each picture of the page has its row under them
        assertEquals(rows(sg.refreshTool.recyclerView).size() + 1, sg.refreshTool.recyclerView.getAdapter().getItemCount());

        // more: the zones page with its tabs; the zone picker switches the page
        sg.mBinding.more1.performClick();
        HotSpecialActivity zones = open(nextStarted());
        // The zones page is ready once its pager has four pages.
        assertTrue(waitFor(() -> zones.mBinding.pager.getAdapter() != null && zones.mBinding.pager.getAdapter().getItemCount() == 4, 10000));
        zones.mBinding.show.performClick();
        Intent pick = nextStarted();
        HotSpecialClassActivity picker = open(pick);
        picker.mBinding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The picker's result is passed back to the zones page, which moves its pager to the
        // picked position 2.
        shadowOf(zones).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, zones.mBinding.pager.getCurrentItem());
        // The pager's first child is the RecyclerView that holds its pages, so pages can be looked
        // up by position.
        RecyclerView pages = (RecyclerView) zones.mBinding.pager.getChildAt(0);
        assertTrue(waitFor(() -> pages.findViewHolderForAdapterPosition(2) != null && rows(pictureList(pages.findViewHolderForAdapterPosition(2).itemView)).size() > 0, 10000));

        // logged out, an image asks for login; logged in, it opens, counts a view, saves and shares
        RecyclerView grid = sg.refreshTool.recyclerView;
        // Position 1 is the first picture row; position 0 is the zones header.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Logged out, the click starts nothing.
        assertNull(nextStarted());
        login("13900000013");
        // a zone opens on its page: the cached zones show first, then the fresh ones (frames come at a device's vsync)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Zone position 2 in the header list opens the zones page at page 2.
        sg.mBinding.list1.findViewHolderForAdapterPosition(2).itemView.performClick();
        HotSpecialActivity zone = open(nextStarted());
        // A second of looper time lets the cached zones and then the fresh ones arrive. The page
        // must still be 2 after both.
        waitFor(() -> false, 1000);
        assertEquals(2, zone.mBinding.pager.getCurrentItem());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        SelectSgExpressionLayer image = open(nextStarted());
        // Opening the image makes the server count one view under the image's own id.
        assertTrue(waitFor(() -> server.count("sg_items.view:" + image.categoryEntity.getId()) == 1, 10000));
        assertTrue(waitFor(() -> image.mBinding.viewPager.getChildCount() > 0, 5000));
        // The first page view of the pager wraps the item layout, so its first child is what the
        // binding attaches to.
        ItemSelectExpressionBinding page = ItemSelectExpressionBinding.bind(((ViewGroup) image.mBinding.viewPager.getChildAt(0)).getChildAt(0));
        page.xzLayout.performClick();
        assertTrue(waitFor(() -> pictures().length == 1 && toast("图片保存成功！"), 10000));
        page.wxLayout.performClick();
        assertTrue(waitFor(() -> pictures().length == 2, 10000));
    }

    @Test
    public void topics() throws Exception {
        MainActivity[] main = {null};
        // Page 2 holds FindZhuanTiFragment at index 2.
        FindZhuanTiFragment zt = (FindZhuanTiFragment) expressionTab(main, 2).fragments.get(2);
        assertTrue(waitFor(() -> texts(zt.mBinding.content).contains("如何优雅地结束聊天"), 10000));
        assertTrue(texts(zt.mBinding.categoryList).contains("聊天套路"));

        // more topics: the picker's choice switches the page
        zt.mBinding.showImage.performClick();
        Intent pick = nextStarted();
        HotSpecialClassActivity picker = open(pick);
        picker.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The result goes to main[0], the activity that hosts the fragment, and the fragment moves
        // its content pager to the picked position 1.
        shadowOf(main[0]).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, zt.mBinding.content.getCurrentItem());

        // a topic opens; saving all its pictures asks for login, then is a free download
        FindZhuanTiFragment.AdapterPager pager = (FindZhuanTiFragment.AdapterPager) zt.mBinding.content.getAdapter();
        // pages.get(1) stays null until the pager has built that page.
        assertTrue(waitFor(() -> pager.pages.get(1) != null, 10000));
        RecyclerView list = pager.pages.get(1).recyclerView;
        assertTrue(waitFor(() -> rows(list).size() == 2, 10000));
        assertTrue(texts(list).contains("撩人三连"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SpecialContentActivity topic = open(nextStarted());
        int pics = topic.specialItem.getPic().size();
        topic.mBinding.save.performClick();
        // Logged out, saving shows the login dialog and writes no file.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, pictures().length);
        login("13900000014");
        topic.mBinding.save.performClick();
        // After login the same button saves every picture of the topic as the first of three free
        // downloads, so two are left.
        assertTrue(waitFor(() -> pictures().length == pics && toast("图片保存成功！免费次数剩余2次"), 30000));
        // The server counts one download under the topic's id.
        assertEquals(1, server.count("zt.down:" + topic.specialItem.getId()));

        // the older 发现 page (ExpressionFragment): its featured sets, and its top image opens the topic list
        ExpressionFragment older = new ExpressionFragment();
        // commitNow attaches the fragment at once, over the activity's content view, so its views
        // exist when the next line runs.
        main[0].getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        // The page is ready once it has six child fragments and shows the featured set.
        assertTrue(waitFor(() -> older.fragments.size() == 6 && texts(older.mBinding.getRoot()).contains("笑出猪叫"), 10000));
        older.mBinding.findTopImage1.performClick();
        SpecialListActivity topics = open(nextStarted());
        assertTrue(waitFor(() -> rows(topics.refreshTool.recyclerView).size() == 3, 10000));
        topics.refreshTool.recyclerView.measure(0, 0); // a screen tall enough for every row
        // Laid out 4000 px tall, so every one of the three rows is bound and its text can be read.
        topics.refreshTool.recyclerView.layout(0, 0, 1000, 4000);
        assertTrue(texts(topics.mBinding.refreshLayout).containsAll(List.of("聊天套路", "土味情话")));
        topics.refreshTool.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second row opens another SpecialListActivity, a list of two topics.
        SpecialListActivity festival = open(nextStarted());
        assertTrue(waitFor(() -> rows(festival.refreshTool.recyclerView).size() == 2 && texts(festival.mBinding.refreshLayout).contains("撩人三连"), 10000));
        festival.refreshTool.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A topic in that list opens SpecialContentActivity.
        assertEquals(SpecialContentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized screen: the canvas is the square in its fixed-height box
    public void memeMaker() throws Exception {
        MainActivity[] main = {null};
        // Page 3 holds findMakeFragment at index 3.
        findMakeFragment entry = (findMakeFragment) expressionTab(main, 3).fragments.get(3);
        entry.mBinding.findMakeGif.performClick();
        // The GIF entry starts nothing and only shows this toast.
        assertTrue(toast("该功能暂未完成，敬请期待~"));
        entry.mBinding.findMakeJpg.performClick();
        MakeActivity make = open(nextStarted());
        // the categories it asks for (limit 1)
        assertTrue(waitFor(() -> make.fragments.size() == 1, 10000));
        // Only one category tab is shown, matching the limit of 1 in the request.
        assertEquals(List.of("头像"), texts(make.mBinding.tabs));
        MakeExpressionFragment heads = make.fragments.get(0);
        assertTrue(waitFor(() -> heads.categoryFragments.size() == 3, 10000));
        MakeExpressionCategoryFragment panda = (MakeExpressionCategoryFragment) heads.categoryFragments.get(0);
        // The first category is ready once its adapter holds three stickers.
        assertTrue(waitFor(() -> panda.adapter != null && panda.adapter.getData().size() == 3, 10000));
        // logged out, adding text asks for login
        make.mBinding.makeTypeface.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The login dialog opens before any text layer is created, so nothing is selected.
        assertNull(make.mBinding.make.selectView);
        login("13900000015");

        // a free sticker becomes a layer
        int layers = make.mBinding.make.getChildCount();
        panda.refreshTool.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(layers + 1, make.mBinding.make.getChildCount());
        // Half a second of looper time lets the new layer be measured, so its width and height
        // below are not zero.
        waitFor(() -> false, 500);
        MakeExpressionLayerView sticker = make.mBinding.make.listAddView.get(0);
        int x = sticker.getWidth() / 2, y = sticker.getHeight() / 4; // on the picture, clear of its delete and resize corners
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down goes to the sticker and the move to the canvas, which drags the selected layer.
        // Margins of exactly 50 and 60 show the layer starts at 0, 0 and moves by the drag's
        // offset.
        make.mBinding.make.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 50, y + 60, 0));
        assertEquals(50, ((ViewGroup.MarginLayoutParams) sticker.getLayoutParams()).leftMargin);
        assertEquals(60, ((ViewGroup.MarginLayoutParams) sticker.getLayoutParams()).topMargin);
        make.mBinding.make.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 50, y + 60, 0));

        // a locked sticker opens the unlock layer; the reward video unlocks it for good
        SucaiImgContentEntity.PicBean locked = panda.adapter.getData().get(2);
        // The third sticker is VIP-only, so a click opens the unlock layer instead of adding it.
        assertEquals(1, locked.getIs_vip());
        panda.refreshTool.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent unlock = nextStarted();
        UnlockMakeExpressionLayer layer = open(unlock);
        layer.mBinding.adUnlock.performClick();
        assertTrue(waitFor(layer::isFinishing, 10000));
        // Handing the layer's result back to MakeActivity marks the sticker as unlocked.
        shadowOf(make).receiveResult(unlock, shadowOf(layer).getResultCode(), shadowOf(layer).getResultIntent());
        // The sticker object held by the adapter itself now has ad_open set to 1.
        assertEquals(1, locked.getAd_open());
        // Reloading from the server shows that the unlock is kept there as well, not only in
        // memory.
        panda.initData();
        assertTrue(waitFor(() -> panda.adapter.getData().size() == 3 && panda.adapter.getData().get(2).getAd_open() == 1, 10000));
        panda.refreshTool.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The unlocked sticker now becomes a layer.
        assertEquals(layers + 2, make.mBinding.make.getChildCount());

        // a text layer with a colour and an effect
        make.mBinding.makeTypeface.performClick();
        // Typing updates the selected text layer at once, before OK is pressed.
        make.mBinding.textEdit.setText("好耶");
        MakeTextView text = ((MakeExpressionTextLayerView) make.mBinding.make.selectView).getMakeTextView();
        assertEquals("好耶", text.getText());
        make.mBinding.textOk.performClick();
        waitFor(() -> false, 500);
        // The text layer is now counted among the canvas's children.
        assertEquals(layers + 3, make.mBinding.make.getChildCount());
        // The style pager's first child is its RecyclerView. Its position 0 holds the colour
        // buttons and position 1 the effect buttons.
        RecyclerView styles = (RecyclerView) make.mBinding.viewPager.getChildAt(0);
        MakeType1Binding.bind(styles.findViewHolderForAdapterPosition(0).itemView).color3.performClick();
        // The color3 button sets colour type 2, and below, effect4 sets effect type 3.
        assertEquals(2, text.getColorType());
        make.mBinding.typeEffect.performClick();
        // Position 1 is bound only after the effect tab scrolls the pager there.
        assertTrue(waitFor(() -> styles.findViewHolderForAdapterPosition(1) != null, 5000));
        MakeType2Binding.bind(styles.findViewHolderForAdapterPosition(1).itemView).effect4.performClick();
        assertEquals(3, text.getEffectType());
        // a second text while the first is still selected goes to a layer of its own
        make.mBinding.makeTypeface.performClick();
        make.mBinding.textEdit.setText("加油");
        assertEquals("加油", ((MakeExpressionTextLayerView) make.mBinding.make.selectView).getMakeTextView().getText());
        assertEquals("好耶", text.getText());
        // The second text layer is added as soon as the text tool opens, without OK, and the first
        // keeps its text.
        assertEquals(layers + 4, make.mBinding.make.getChildCount());

        // next: the picture is rendered, previewed, saved and shared
        make.mBinding.topRightNext.performClick();
        // Pressing next stores the rendered picture in a static field on MakeActivity, which the
        // completion screen reads.
        assertNotNull(MakeActivity.screenshot);
        // just the square canvas, not the editor screen
        assertEquals(MakeActivity.screenshot.getWidth(), MakeActivity.screenshot.getHeight());
        MakeExpressionCompleteActivity done = open(nextStarted());
        done.mBinding.makeShare3.performClick();
        assertTrue(toast("图片保存成功！"));
        // The saved file is named make_ followed by digits, with a .jpg ending.
        assertTrue(pictures()[0].getName().matches("make_\\d+\\.jpg"));
        done.mBinding.makeShare1.performClick();
        // Sharing writes a second file.
        assertEquals(2, pictures().length);
        done.mBinding.top.rightText.performClick();
        // The top bar's right button ends the screen with result code -999.
        assertEquals(-999, shadowOf(done).getResultCode());
    }

    @Test
    public void images() throws Exception {
        login("13900000016");
        // the picker layer hands back the chosen pictures; a cancelled pick leaves it open
        UpdateImageLayer pickLayer = open(new Intent(RuntimeEnvironment.getApplication(), UpdateImageLayer.class).putExtra("numCount", 2));
        pickLayer.mBinding.album.performClick();
        Intent picker = nextStarted();
        assertNotNull(picker);
        shadowOf(pickLayer).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // A cancelled pick leaves the layer open and gives no result.
        assertTrue(!pickLayer.isFinishing());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : new String[]{"/tmp/a.jpg", "/tmp/b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            chosen.add(media);
        }
        // The picked media come back under the "extra_result_media" key. The layer returns them as
        // UpdateImageEntity objects under "images", in the same order.
        shadowOf(pickLayer).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", chosen));
        List<UpdateImageEntity> images = (List<UpdateImageEntity>) shadowOf(pickLayer).getResultIntent().getSerializableExtra("images");
        assertEquals(2, images.size());
        assertEquals("/tmp/b.jpg", images.get(1).url);

        // the image pager opens at the given picture, saves it and reports the save
        ArrayList<String> urls = new ArrayList<>();
        // Three image URLs on the server; the viewer opens at index 1.
        for (int i = 1; i <= 3; i++) urls.add(server.baseUrl() + "/img/sg/" + i + ".gif");
        // id, idName and url tell the viewer where to report a save: the view-count path, with id
        // 2 under the name "id".
        SelectImageActivity viewer = open(new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class).putStringArrayListExtra("data", urls)
                .putExtra("index", 1).putExtra("id", 2).putExtra("idName", "id").putExtra("url", UrlCenter.getInstance().sougouViewTimesPath));
        assertEquals(1, viewer.mBinding.pager.getCurrentItem());
        RecyclerView pages = (RecyclerView) viewer.mBinding.pager.getChildAt(0);
        ItemSelectImageBinding page = ItemSelectImageBinding.bind(pages.findViewHolderForAdapterPosition(1).itemView);
        page.saveImage.performClick();
        // Saving writes one file, shows the toast and makes the server count a view for id 2.
        assertTrue(waitFor(() -> pictures().length == 1 && toast("保存图片成功！") && server.count("sg_items.view:2") == 1, 10000));

        // a long press opens the save layer; its save is reported too
        page.selectImage.performLongClick();
        Intent saveIntent = nextStarted();
        ImageSaveLayer save = open(saveIntent);
        save.mBinding.saveImage.performClick();
        // The save layer writes a second file and finishes.
        assertTrue(waitFor(() -> pictures().length == 2 && save.isFinishing(), 10000));
        // Only once the layer's result reaches the viewer does the viewer report the save, which
        // raises the count to 2.
        shadowOf(viewer).receiveResult(saveIntent, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        assertTrue(waitFor(() -> server.count("sg_items.view:2") == 2, 10000));
    }
}
