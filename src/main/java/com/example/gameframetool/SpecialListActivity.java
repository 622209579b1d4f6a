/*
 * Lists either the topic categories or one category's topics in a single refreshable list,
 * choosing the mode by whether the intent carries a category. The load listener either pages
 * through getZtList for the category or fetches all categories at once, and reports each result to
 * handleData with a success flag. The shared adapter takes plain objects and picks the row content
 * by the item's type. A category row opens a new screen of this class, and a topic row opens
 * SpecialContentActivity.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivitySpecialListBinding;
import com.example.gameframetool.databinding.ItemSpecialListBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.entity.SpecialContentListEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics (专题). Opened without a category it lists the topic categories; a category opens this
 * screen again with that category, listing its topics page by page; a topic opens
 * SpecialContentActivity.
 */
public class SpecialListActivity extends BaseActivity<ActivitySpecialListBinding> {

    public static Class activityClass = SpecialListActivity.class;

    /**
     * Null when the screen lists categories.
     */
    public SgCategoryEntity category;

    /**
     * The context must be an Activity.
     */
    public static void open(Context context) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // Stays null when started by open, which puts no extra.
        category = (SgCategoryEntity) intent.getSerializableExtra("data");
    }

    @Override
    public String getMyTitle() {
        return "专题";
    }

    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Rows come from this adapter; the listener is called with true for a refresh and false
        // for a load-more.
        refreshTool.setupLinear(getContext(), mBinding.refreshLayout, new Adapter(), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                if (category != null) {
                    // nextPage(isRefresh) picks the page from the refresh flag; the answer's
                    // children are this category's topics.
                    Api.getInstance().getZtList(category.getId(), nextPage(isRefresh), new JsonCallback<HttpEntity<SpecialContentListEntity>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<SpecialContentListEntity>> response) {
                            handleData(response.body().getData().getChildren(), isRefresh, true);
                        }

                        @Override
                        public void onError(Response<HttpEntity<SpecialContentListEntity>> response) {
                            super.onError(response);
                            // null with false reports the failed load.
                            handleData(null, isRefresh, false);
                        }
                    });
                    return;
                }
                // The categories come in one response (limit 999), so a load-more adds nothing.
                if (!isRefresh) {
                    // An empty successful page ends a load-more without sending a request.
                    handleData(new ArrayList<>(), false, true);
                    return;
                }
                MyMap params = new MyMap();
                params.putInt("limit", 999);
                Api.getInstance().postRequest(UrlCenter.getInstance().specialTopicIndexPath, params, new JsonCallback<HttpEntity<List<SgCategoryEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                        // Always handled as a refresh, since only a refresh reaches this request.
                        handleData(response.body().getData(), true, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                        super.onError(response);
                        handleData(null, true, false);
                    }
                });
            }
        });
    }

    /**
     * Items are SgCategoryEntity in category mode and ChildrenBean otherwise; both use
     * item_special_list.
     */
    public class Adapter extends MyBaseAdapter<ItemSpecialListBinding, Object> {
        public Adapter() {
            // Starts with no items.
            super(R.layout.item_special_list, null);
        }

        @Override
        public void myConvert(ItemSpecialListBinding binding, MyBaseViewHolder holder, Object item) {
            // Any item that is not a category is cast to a topic, so another type would throw
            // ClassCastException.
            if (item instanceof SgCategoryEntity) {
                SgCategoryEntity entity = (SgCategoryEntity) item;
                MyGlide.getInstance().loadImage(binding.image, entity.getImg());
                binding.titleText.setText(entity.getTitle());
                // Categories have no description line.
                binding.descText.setVisibility(View.GONE);
                // Reopens this class with the category as "data", which switches the new screen to
                // topic mode; the "title" extra is not read by this class's getMyTitle, which
                // always returns "专题".
                binding.rootView.setOnClickListener(v -> startActivity(new Intent(SpecialListActivity.this, activityClass)
                        .putExtra("data", entity).putExtra("title", entity.getTitle())));
            } else {
                SpecialContentListEntity.ChildrenBean entity = (SpecialContentListEntity.ChildrenBean) item;
                MyGlide.getInstance().loadImage(binding.image, entity.getImg());
                binding.titleText.setText(entity.getTitle());
                binding.descText.setText(entity.getDesc());
                // Passes the row's own topic object, which SpecialContentActivity shows without
                // reloading it.
                binding.rootView.setOnClickListener(v -> SpecialContentActivity.open(SpecialListActivity.this, entity));
            }
        }
    }
}
