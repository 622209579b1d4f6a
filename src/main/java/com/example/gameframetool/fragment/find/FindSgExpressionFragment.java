/*
 * Shows a four-column grid of paged items under a header holding a second grid of categories.
 * initData detaches the header view from the layout, then sets up a SmartRefreshTool whose loads
 * post the page and page size and hand the rows, or null on error, to handleData. Refresh loads
 * also fetch the categories into the header grid, which is capped at eight entries. Taps in either
 * grid go through a login check, then open HotSpecialActivity with the category id or
 * SelectSgExpressionLayer with the item. autoRefresh asks the tool for the first page.
 */
package com.example.gameframetool.fragment.find;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.gameframetool.HotSpecialActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentFindSgExpressionBinding;
import com.example.gameframetool.databinding.ItemExprssionThemeImageBinding;
import com.example.gameframetool.databinding.ItemSgList2Binding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.entity.SgCategoryListEntity;
import com.example.gameframetool.layer.SelectSgExpressionLayer;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 表情
 */
public class FindSgExpressionFragment extends BaseFragment<FragmentFindSgExpressionBinding> {


    @Override
    public void autoRefresh() {
        super.autoRefresh();
        refreshTool.loadFirstPage();

    }

    @Override
    public void initData() {


        // The header lives in the fragment layout, but AdapterSg returns it as the list header,
        // and a view can have only one parent, so it is detached first.
        View head = mBinding.head;
        if (head.getParent() != null) {
            ((ViewGroup) head.getParent()).removeView(head);
        }
        // The main list is a grid of four columns, with AdapterSg supplying rows and the header.
        refreshTool.setupGrid(getActivity(), mBinding.refreshLayout, new AdapterSg(), 4, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean refresh) {
                // Categories are fetched only on a refresh, so loading more pages leaves the
                // header grid as it is.
                if (refresh)
                    Api.getInstance().getSgCategories(new JsonCallback<HttpEntity<List<SgCategoryEntity>>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                            if (isErr(response.body(), getContext())) return;
                            saveObj(response);
                            // Each successful refresh replaces the header grid's adapter with a
                            // new one.
                            mBinding.list1.setAdapter(new AdapterExpression2(response.body().getData()));
                        }
                    });
                Api api = Api.getInstance();
                int page = nextPage(refresh);
                MyMap params = new MyMap();
                // The page size comes from Api, and the page from nextPage, which depends on
                // whether this load is a refresh.
                params.putInt("limit", api.pageSize);
                params.putInt("page", page);
                api.postRequest(UrlCenter.getInstance().sougouCategoryListPath, params, new JsonCallback<HttpEntity<ArrayList<SgCategoryListEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                        handleData(response.body().getData(), refresh, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                        super.onError(response);
                        // Null with false lets the refresh tool stop loading after a failed
                        // request.
                        handleData(null, refresh, false);
                    }
                });
            }
        });
    }

    public SmartRefreshTool refreshTool = new SmartRefreshTool();

    @Override
    public String getMyTitle() {
        return "斗图";
    }

    @Override
    public void initView() {
        // The header grid also uses four columns, so the limit of eight fills two rows.
        mBinding.list1.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        // The "more" button opens the activity without an id, while a category tap opens it with
        // one.
        mBinding.more1.setOnClickListener(v -> HotSpecialActivity.start(getContext()));
    }

    @Override
    public boolean isUm() {
        return true;
    }

    public class AdapterExpression2 extends MyBaseAdapter {

        public AdapterExpression2(List data) {
            super(R.layout.item_exprssion_theme_image, data);
        }

        /**
         * Reports eight as the item limit to the base adapter for the header grid.
         */
        @Override
        public int getMaxCount() {
            return 8;
        }

        public void bindItem(ItemExprssionThemeImageBinding binding, SgCategoryEntity item) {
            // Images load at size 200 for both grids.
            MyGlide.getInstance().loadImageWithSize(binding.image, item.getImg(), 200);
            binding.title.setText(item.getTitle());
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Navigation happens inside the callback passed to checkLogin, not directly in
                    // the click.
                    MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            HotSpecialActivity.startWithId(getContext(), item.getId());
                        }
                    });
                }
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder helper, Object item) {
            bindItem((ItemExprssionThemeImageBinding) binding, (SgCategoryEntity) item);
        }
    }

    public class AdapterSg extends MyBaseAdapter {
        public AdapterSg() {
            super(R.layout.item_sg_list2, null);

        }

        /**
         * Supplies the layout's header view that initData detached, so it scrolls as part of the
         * list.
         */
        @Override
        public View getHeaderView() {
            return mBinding.head;
        }

        public void bindItem(ItemSgList2Binding binding, SgCategoryListEntity item) {
            MyGlide.getInstance().loadImageWithSize(binding.image, item.getImg(), 200);
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // The chosen list item is passed whole to the layer.
                            SelectSgExpressionLayer.start(getContext(), item);
                        }
                    });
                }
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder helper, Object item) {
            bindItem((ItemSgList2Binding) binding, (SgCategoryListEntity) item);
        }
    }
}
