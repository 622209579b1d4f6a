/*
 * A SlidingTabLayout that takes its tab titles from BaseFragments and shows the selected tab's
 * title at 1.3 times the base size. After the parent binds the pager, a posted task enlarges the
 * first tab. A page-change listener then shrinks the previous tab back and enlarges the new one.
 * Both paths share tv_tab_title_text_size, which is read from the first title that gets enlarged
 * and then reused, and re-binding replaces this class's earlier listener instead of adding
 * another.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.tool.DpTool;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, FragmentActivity fragmentActivity, ArrayList<BaseFragment> mFragments) {
        // Titles follow the fragment order, taken from getMyTitle.
        String[] mTitles = new String[mFragments.size()];
        for (int i = 0; i < mFragments.size(); i++)
            mTitles[i] = mFragments.get(i).getMyTitle();
        // A raw cast lets the BaseFragment list be passed where ArrayList<Fragment> is declared.
        setViewPager(viewPager, mTitles, fragmentActivity, (ArrayList) mFragments);
        init();
    }

    public void init() {
    }

    /**
     * The base title size in scaled units; 0 means it has not been read yet.
     */
    public float tv_tab_title_text_size = 0;
    /**
     * Kept so that a later setViewPager call can remove this listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity fragmentActivity, ArrayList<Fragment> mFragments) {
        super.setViewPager(viewPager, titles, fragmentActivity, mFragments);
        // 首个标签放大显示
        this.post(new Runnable() {
            @Override
            public void run() {
                // This runs after posting so that the tabs exist. Child 0 is the strip of tabs,
                // and each of its children holds a tv_tab_title.
                TextView tv_tab_title = ((LinearLayout) MySlidingTabLayout.this.getChildAt(0)).getChildAt(0).findViewById(R.id.tv_tab_title);
                if (tv_tab_title_text_size == 0)
                    tv_tab_title_text_size = DpTool.getInstance().pxToDp(tv_tab_title.getTextSize());
                tv_tab_title.setTextSize(tv_tab_title_text_size * 1.3f);
            }
        });

        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            // This starts at 0 to match the first tab that the posted task enlarged.
            public int positionLast = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (positionLast != position) {
                        // The previous tab is restored only if that index is still within the
                        // fragment list.
                        if (positionLast >= 0 && mFragments.size() > positionLast) {
                            TextView tv_tab_title = ((LinearLayout) MySlidingTabLayout.this.getChildAt(0)).getChildAt(positionLast).findViewById(R.id.tv_tab_title);
                            tv_tab_title.setTextSize(tv_tab_title_text_size);
                        }
                        positionLast = position;
                        TextView tv_tab_title = ((LinearLayout) MySlidingTabLayout.this.getChildAt(0)).getChildAt(positionLast).findViewById(R.id.tv_tab_title);
                        if (tv_tab_title_text_size == 0)
                            tv_tab_title_text_size = DpTool.getInstance().pxToDp(tv_tab_title.getTextSize());
                        tv_tab_title.setTextSize(tv_tab_title_text_size * 1.3f);
                    }
                } catch (Exception e) {
                    // Any exception is printed and then ignored, so a failed lookup does not
                    // interrupt paging.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
