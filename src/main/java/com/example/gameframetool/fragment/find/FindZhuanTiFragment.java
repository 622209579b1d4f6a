/*
 * Shows a row of category tabs above a horizontal pager with one page per category, both filled
 * from a single request for up to 999 categories. Both adapters get the same list, so tab i and
 * page i stand for the same category. AdapterHot.selectItem keeps the two in step: a page swipe
 * selects the tab, and a tab click or a choice returned from HotSpecialClassActivity selects the
 * tab and moves the pager. Each page builds its own SmartRefreshTool, which loads that category's
 * items page by page into a SpecialAdapter. autoRefresh reaches the tool of the page on screen
 * through the pages map.
 */
package com.example.gameframetool.fragment.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.HotSpecialClassActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SpecialContentActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentFindZhuanTiBinding;
import com.example.gameframetool.databinding.ItemSpecialContentListBinding;
import com.example.gameframetool.databinding.PagerHotSpecialBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.entity.SpecialContentListEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FindZhuanTiFragment extends BaseFragment<FragmentFindZhuanTiBinding> {

    /**
     * Kept as a field because AdapterHot.scrollToTab scrolls and centres tabs through it; it
     * exists only after initView has run.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public boolean isUm() {
        return true;
    }

    @Override
    public void initData() {
        MyMap params = new MyMap();
        // Asks for up to 999 categories in one call; the tab row has no load-more of its own.
        params.add("limit", 999);
        Api.getInstance().postRequest(UrlCenter.getInstance().specialTopicIndexPath, params, new JsonCallback<HttpEntity<List<SgCategoryEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                // When isErr reports a failed body, neither adapter is set, so the tab row and
                // pager stay empty.
                if (isErr(response.body(), getContext())) {
                    return;
                }
                saveObj(response);

                // The tab adapter and the pager adapter share this one list, and indices into it
                // are how tabs, pages, the pages map and the returned "choice" refer to a
                // category.
                mBinding.categoryList.setAdapter(new AdapterHot(getContext(), response.body().getData()));


                mBinding.content.setAdapter(new AdapterPager(response.body().getData()));
            }
        });
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.categoryList.setLayoutManager(layoutManager);

        // Hands the tab adapter's own list to the full category screen, so an index it sends back
        // in "choice" matches the tab and page indices here.
        mBinding.showImage.setOnClickListener(v -> HotSpecialClassActivity.start(getContext(), "更多专题", (ArrayList) mBinding.categoryList.myGetBaseAdapter().getData()));


        // Page swipes drive tab selection. selectItem returns at once when the tab is already
        // selected, which ends the loop when a tab click has moved the pager itself.
        mBinding.content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ((AdapterHot) mBinding.categoryList.getAdapter()).selectItem(position);
            }
        });
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Reaches the SmartRefreshTool of the page on screen by its index. A page that has not
        // been bound yet has no entry in pages, and the exception that follows is caught and
        // printed.
        try {
            if (mBinding != null && mBinding.content != null && mBinding.content.getAdapter() != null) {
                AdapterPager adapterPager = ((AdapterPager) mBinding.content.getAdapter());
                int i = mBinding.content.getCurrentItem();
                adapterPager.pages.get(i).autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab row adapter that tracks one selected entry by reference; getItemViewType gives view type
     * 1 to that entry and 0 to all others.
     */
    public class AdapterHot extends MyBaseMultiStateAdapter {

        /**
         * Compared with ==, so only the row holding this exact object is drawn as selected; it is
         * null until the first row is bound.
         */
        public Object selectedItem;

        public AdapterHot(Context context, List data) {
            super(context, data, new int[]{R.layout.item_hot_special_class1, R.layout.item_hot_special_class2});
        }


        @Override
        public void convert(@NotNull MyBaseViewHolder baseViewHolder, Object o) {
            MyBaseViewHolder viewHolder = (MyBaseViewHolder) baseViewHolder;
            // With no selection yet, the first row bound becomes the selected one.
            if (selectedItem == null) {
                selectedItem = o;
            }

            SgCategoryEntity entity = (SgCategoryEntity) o;
            ((TextView) viewHolder.findView(R.id.title)).setText(entity.getTitle());

            // The click passes the entity's current index, so selection works by position, as page
            // swipes do; for duplicate entries indexOf gives the first match.
            viewHolder.itemView.setOnClickListener(v -> selectItem(getData().indexOf(entity)));
        }

        @Override
        public int getItemViewType(Object o, int i) {
            return selectedItem == o ? 1 : 0;
        }

        /**
         * Selects the tab at position and redraws only the old and new rows. Example: with row 1
         * selected, selectItem(3) redraws rows 1 and 3, then scrolls the tab row and the pager to
         * 3. An out-of-range position throws inside the try and is only printed.
         */
        public void selectItem(int position) {
            try {
                // The same object is already selected: there is nothing to redraw and no scroll,
                // which also ends the pager-to-tab-to-pager round trip.
                if (selectedItem == getData().get(position)) {
                    return;
                }
                // Redraws the old row so it goes back to view type 0 now that selectedItem moves.
                notifyItemChanged(getData().indexOf(selectedItem));
                selectedItem = getData().get(position);
                notifyItemChanged(position);
                scrollToTab(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Moves both the tab row and the pager to position. The pager is set only when it shows
         * another page; its smooth scroll fires onPageSelected, and that selectItem call returns
         * early.
         */
        public void scrollToTab(int position) {
            // Brings the tab into view first, so the posted step below can find its view and
            // centre it.
            layoutManager.scrollToPosition(position);
            if (mBinding.content.getCurrentItem() != position) {
                mBinding.content.setCurrentItem(position, true);
            }


            // Center the selected tab once the list has laid it out
            mBinding.rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Offset centres the tab: list 1080 wide, tab 200, left padding 20 gives 540 -
                    // 100 - 20 = 420.
                    // a list just replaced has not laid out its tabs yet
                    View tab = getViewByPosition(position, R.id.pages);
                    if (tab != null) layoutManager.scrollToPositionWithOffset(position, (mBinding.categoryList.getWidth()) / 2 - ((int) tab.getWidth() / 2) - mBinding.categoryList.getPaddingLeft());
                }
            });
        }
    }

    /**
     * Handles the index picked on the full category screen. A result from another request, a
     * cancelled result, a missing "choice" or an index past the last tab is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!ActivityForResultTool.getInstance().matchesAny(requestCode, HotSpecialClassActivity.activityClass)) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        int index = data.getIntExtra("choice", -1);
        if (index == -1) {
            return;
        }
        if (index >= mBinding.categoryList.getAdapter().getItemCount()) {
            return;
        }
        ((AdapterHot) mBinding.categoryList.getAdapter()).selectItem(index);
        // Jumps the pager, without animation, to the chosen page after selectItem has already set
        // the tab.
        mBinding.content.setCurrentItem(index, false);
    }

    /**
     * Item list inside one page. It starts with no data and is filled by the SmartRefreshTool set
     * up with it in bindPage.
     */
    public class SpecialAdapter extends MyBaseAdapter {
        public SpecialAdapter() {
            super(R.layout.item_special_content_list, null);
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder o, Object o2) {
            bindItem((ItemSpecialContentListBinding) binding, (SpecialContentListEntity.ChildrenBean) o2);
        }

        public void bindItem(ItemSpecialContentListBinding binding, SpecialContentListEntity.ChildrenBean o2) {
            MyGlide.getInstance().loadImage(binding.image, o2.getImg());
            binding.titleText.setText(o2.getTitle());
            binding.desText.setText(o2.getDesc());
            // Tapping an item opens SpecialContentActivity with that item.
            binding.rootView.setOnClickListener(v -> SpecialContentActivity.open(getContext(), o2));
        }
    }

    /**
     * Pager adapter with one page per category; each page gets its own refresh tool and item list.
     */
    public class AdapterPager extends MyBaseAdapter {

        /**
         * Refresh tool per page, keyed by the category's index in the shared list. An entry is
         * added when the page is bound and replaced if the page is bound again.
         */
        public Map<Integer, SmartRefreshTool> pages = new HashMap<>();

        public AdapterPager(List data) {
            super(R.layout.pager_hot_special, data);
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder o, Object o2) {
            bindPage((PagerHotSpecialBinding) binding, (SgCategoryEntity) o2);
        }

        public void bindPage(PagerHotSpecialBinding binding, SgCategoryEntity o2) {
            // A new tool and a new SpecialAdapter are built on every bind of a page.
            SmartRefreshTool r = new SmartRefreshTool();
            r.setupLinear(getActivity(), binding.refreshLayout, new SpecialAdapter(), new SmartRefreshTool.MyOnLoadMoreListener() {
                @Override
                public void load(boolean isInitialize) {
                    // Requests this category's items for the page number that
                    // nextPage(isInitialize) returns.
                    Api.getInstance().getZtList(o2.getId(), nextPage(isInitialize), new JsonCallback<HttpEntity<SpecialContentListEntity>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<SpecialContentListEntity>> response) {
                            handleData(response.body().getData().getChildren(), isInitialize, true);
                        }

                        @Override
                        public void onError(Response<HttpEntity<SpecialContentListEntity>> response) {
                            super.onError(response);
                            // A failed request still reports to handleData, with null items and
                            // false as the last argument instead of true.
                            handleData(null, isInitialize, false);
                        }
                    });
                }
            });

            // indexOf finds the first equal category, so two equal categories would share one key.
            pages.put(getData().indexOf(o2), r);
        }
    }

    @Override
    public String getMyTitle() {
        return "套路";
    }
}
