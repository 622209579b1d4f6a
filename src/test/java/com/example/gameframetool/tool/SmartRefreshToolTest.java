/*
 * Drives SmartRefreshTool through a grid setup whose listener asks nextPage for a page number and
 * records it. The listener then answers handleData with 2, 1 or 0 items for page 1, page 2 and
 * later pages, or with a failure while the shared flag is set. The recorded numbers show the
 * counter restarting at 1 on a refresh, advancing after a success and staying put after a failure.
 */
package com.example.gameframetool.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.gameframetool.adapter.AdapterExpression;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging as the list screens drive it: load picks the page with nextPage and hands the answer to
 * handleData.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshToolTest {

    /**
     * Builds size empty entries; the assertions depend only on how many there are.
     */
    static List<EmojiIndexEntity.List1Bean> page(int size) {
        List<EmojiIndexEntity.List1Bean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) list.add(new EmojiIndexEntity.List1Bean());
        return list;
    }

    @Test
    public void pagesAddUpEndOnEmptyAndRetryAfterFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> asked = new ArrayList<>();
        // A one-element array so the anonymous listener can read a flag the test flips between
        // calls.
        boolean[] fail = {false};
        // as the search screens set it up: page 1 waits for the owner (a search for its keyword)
        SmartRefreshTool tool = new SmartRefreshTool() {
            @Override
            public boolean shouldAutoLoad() {
                return true;
            }
        };
        AdapterExpression adapter = new AdapterExpression();
        tool.setupGrid(activity, new SmartRefreshLayout(activity), adapter, 3, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean refresh) {
                int page = nextPage(refresh);
                asked.add(page);
                if (fail[0]) handleData(null, refresh, false);
                else handleData(page(page == 1 ? 2 : page == 2 ? 1 : 0), refresh, true);
            }
        });
        assertTrue(asked.isEmpty());
        tool.loadFirstPage();
        assertEquals(2, adapter.getData().size());

        tool.listener.load(false);
        assertEquals(3, adapter.getData().size());
        fail[0] = true;
        // Page 3 fails: handleData gets null with false, the 3 items stay, and the counter does
        // not advance, so the next call asks for 3 again.
        tool.listener.load(false);
        fail[0] = false;
        // The retry of page 3 returns no items, which marks the list as ended.
        tool.listener.load(false);
        assertEquals(3, adapter.getData().size());
        assertTrue(adapter.isEnd());

        // A refresh asks for page 1 again, replaces the 3 items with 2 and clears the end state.
        tool.loadFirstPage();
        assertEquals(2, adapter.getData().size());
        assertFalse(adapter.isEnd());
        assertEquals(Arrays.asList(1, 2, 3, 3, 1), asked);
    }
}
