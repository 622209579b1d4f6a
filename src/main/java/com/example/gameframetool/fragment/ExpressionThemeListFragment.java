/*
 * Shows a paged feed of recommended emoji sets below a header that holds a grid of theme
 * categories. initData wires a SmartRefreshTool to AdapterNew, and each load posts a paged request
 * and passes the result to handleData. A refresh also refetches the categories, which then replace
 * the header grid's adapter. Each feed row nests an AdapterResultImage grid of the set's pictures,
 * and a tap on a picture or a category goes through MyAlertDialog.checkLogin before
 * SelectExpressionActivity or HotSpecialActivity is started.
 */
package com.example.gameframetool.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.support.text.outline.StringAppender;

import com.example.gameframetool.ExpressionInfoActivity;
import com.example.gameframetool.HotSpecialActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SelectExpressionActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentExpressionListBinding;
import com.example.gameframetool.databinding.ItemExpressionInfoImageBinding;
import com.example.gameframetool.databinding.ItemExprssionThemeImageBinding;
import com.example.gameframetool.databinding.ItemSearchExpressionBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExpressionThemeListFragment extends BaseFragment<FragmentExpressionListBinding> {


    /**
     * Each fragment instance has its own tool, which holds the paging state that nextPage and
     * handleData use from one load to the next.
     */
    public SmartRefreshTool refreshTool = new SmartRefreshTool();

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Runs the base refresh first, then asks the tool to reload the feed from its first page.
        refreshTool.loadFirstPage();
    }


    @Override
    public void getArgumentsVal(Bundle bundle) {
        // Reads no arguments of its own; only the base handling runs.
        super.getArgumentsVal(bundle);
    }

    @Override
    public void initView() {
        // AdapterExpression2 reports a max count of 6, which fills two rows of this three-column
        // category grid.
        mBinding.list1.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mBinding.more1.setOnClickListener(v -> {
            // Opens the category screen without a login check, unlike a tap on a single category.
            HotSpecialActivity.start(getContext());
        });
    }

    @Override
    public void initData() {
        // The header view is handed to the adapter, so detach it from its layout parent first
        View head = mBinding.head;
        // A View can have only one parent, and getHeaderView hands this same view to the adapter;
        // if it stayed in the fragment layout, adding it there would throw IllegalStateException.
        if (head.getParent() != null) {
            ((ViewGroup) head.getParent()).removeView(head);
        }
        // One listener serves both pull-to-refresh and load-more; isRefresh tells the two apart.
        refreshTool.setupLinear(getActivity(), mBinding.refreshLayout, new AdapterNew(), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                if (isRefresh) {
                    // Categories are refetched only on refresh, so loading more pages never
                    // rebuilds the header grid.
                    getSgCategories();
                }
                Api api = Api.getInstance();
                // nextPage chooses this call's page from isRefresh, and the value is sent as the
                // page parameter below.
                int page = nextPage(isRefresh);
                JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> callback = new JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        // Passes the returned list to the tool along with isRefresh, so it knows
                        // whether this is a first-page or a next-page result.
                        handleData(response.body().getData(), isRefresh, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        super.onError(response);
                        // handleData is called on failure too, with null data and success false,
                        // so the tool hears about every load and not only the successful ones.
                        handleData(null, isRefresh, false);
                    }
                };
                // Paged list of recommended emoji sets
                String url = UrlCenter.getInstance().recommendEmojiListPath;
                // Sends is_recommend 2, the same value ExpressionTypeListFragment sends when its
                // category id is 0.
                MyMap map = StringAppender.newMap("is_recommend", 2);
                map.add("limit", api.pageSize);
                map.add("page", page);
                // The current user id goes with every page request.
                map.add("loginuid", api.getCurrentUserId());
                api.postRequest(url, map, callback);
            }
        });
    }

    private void getSgCategories() {
        Api.getInstance().getSgCategories(new JsonCallback<HttpEntity<List<SgCategoryEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                // On an error body the method returns before saveObj, and the header keeps its
                // current adapter.
                if (isErr(response.body(), getContext())) {
                    return;
                }
                saveObj(response);
                // Each refresh builds a new adapter from the fresh data and replaces the previous
                // grid rather than updating it.
                mBinding.list1.setAdapter(new AdapterExpression2(response.body().getData()));
            }
        });
    }

    public class AdapterNew extends MyBaseAdapter {
        public AdapterNew() {
            // Starts with null data; rows arrive through the refresh tool's loads.
            super(R.layout.item_search_expression, null);
        }

        @Override
        public View getHeaderView() {
            // This is the view detached in initData; it must have no parent when the adapter adds
            // it.
            return mBinding.head;
        }

        @Override
        public void myConvert(Object bind, @NotNull MyBaseViewHolder holder, Object o) {
            // Items are cast to List1Bean, the element type every feed request in this fragment
            // asks for.
            bindExpression((ItemSearchExpressionBinding) bind, (EmojiIndexEntity.List1Bean) o);
        }

        public void bindExpression(ItemSearchExpressionBinding bind, EmojiIndexEntity.List1Bean expressionBean) {
            bind.titleText.setText(expressionBean.getTitle());
            // Each bound row gets a new three-column grid for its pictures.
            bind.listView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            // getPic supplies the picture URLs for the grid; the bean is passed too so a tap can
            // open the whole set.
            bind.listView.setAdapter(new AdapterResultImage(expressionBean.getPic(), expressionBean));

            bind.moreText.setOnClickListener(v -> {
                // The "more" link opens the set's detail screen without a login check.
                ExpressionInfoActivity.start(getContext(), expressionBean);
            });

        }

    }

    public class AdapterResultImage extends MyBaseAdapter {

        /**
         * Kept so a tap can pass the whole set and find the tapped picture's position within it.
         */
        public EmojiIndexEntity.List1Bean expressionBean;

        public AdapterResultImage(List data, EmojiIndexEntity.List1Bean expressionBean) {
            super(R.layout.item_expression_info_image, data);
            this.expressionBean = expressionBean;
        }

        @Override
        public void myConvert(Object bind, @NotNull MyBaseViewHolder holder, Object s) {
            bindImage((ItemExpressionInfoImageBinding) bind, (String) s);
        }

        @Override
        public int getMaxCount() {
            // Together with the three-column grid, this max count of 3 matches one row of previews
            // per set.
            return 3;
        }

        public void bindImage(ItemExpressionInfoImageBinding bind, String string) {
            MyGlide.getInstance().loadImage(bind.image, string);

            bind.rootView.setOnClickListener(v -> {
                MyAlertDialog.getInstance().checkLogin(getContext(),(dialog, which) -> {
                    // indexOf returns the first position of this URL in getPic, so when a URL
                    // appears twice both copies open at the first one; for pics [a, b, a], tapping
                    // the third cell opens at index 0.
                    SelectExpressionActivity.start(getContext(),expressionBean, expressionBean.getPic().indexOf(string) ,3);

                });

            });
        }
    }

    public class AdapterExpression2 extends MyBaseAdapter {
        public AdapterExpression2(List data) {
            super(R.layout.item_exprssion_theme_image, data);
        }

        @Override
        public void myConvert(Object bind, @NotNull MyBaseViewHolder holder, Object entity) {
            bindTheme((ItemExprssionThemeImageBinding) bind, (SgCategoryEntity) entity);
        }

        public void bindTheme(ItemExprssionThemeImageBinding bind, SgCategoryEntity entity) {
            // The category image is loaded through loadImageWithSize with a size of 200.
            MyGlide.getInstance().loadImageWithSize(bind.image, entity.getImg(),200);
            bind.title.setText(entity.getTitle());
            bind.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the category screen for this entity's id, and only from inside
                            // the listener given to checkLogin.
                            HotSpecialActivity.startWithId(getContext(), entity.getId());

                        }
                    });
                }
            });

        }

        @Override
        public int getMaxCount() {
            // Two rows of three in the header's three-column grid.
            return 6;
        }
    }
}
