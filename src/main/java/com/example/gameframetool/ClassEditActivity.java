/*
 * Lets the user sort one group of categories, chosen by the categoryName extra, into a shown list
 * and a hidden list, and reorder the shown one by drag. initData fills shownCategories and
 * hiddenCategories from a saved list, a cached server reply or a fresh request, then binds one
 * Adapter to each RecyclerView. A tap moves a tab to the other list. A tap or a drag writes both
 * lists back under the save_ key and sets the result code so the launching screen can react.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityClassEditBinding;
import com.example.gameframetool.databinding.ItemClassEditTabBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyMap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassEditActivity extends BaseActivity<ActivityClassEditBinding> {
    /**
     * Tap handling compares against these two fields to decide which way an item moves, so both
     * must be set before any tab is clicked.
     */
    public Adapter hiddenAdapter, shownAdapter;
    public static Class classEditClass = ClassEditActivity.class;
    public List<CategoryEntity> shownCategories = new ArrayList<>();
    public List<CategoryEntity> hiddenCategories = new ArrayList<>();
    public String categoryName;
    /**
     * Returned through setResult after each change; it is not the request code used when
     * launching.
     */
    public int resultCode = 99;

    /**
     * Launches for result with a request code that ActivityForResultTool assigns to this class;
     * the context must be an Activity because it is cast.
     */
    public static void launchClassEdit(Context context, String categoryName) {
        Intent intent = new Intent((Activity) context, classEditClass)
                .putExtra("categoryName", categoryName);
        ((Activity) context).startActivityForResult(intent, ActivityForResultTool.getInstance().getRequestCode(classEditClass));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        categoryName = intent.getStringExtra("categoryName");
    }

    @Override
    public void initData() {
        shownCategories.clear();
        hiddenCategories.clear();

        List<CategoryEntity> data = null;

        try {
            // The user's saved arrangement takes priority, and each item goes to the list its show
            // flag names.
            data = (List<CategoryEntity>) LocalDb.getInstance().readObject("save_" + categoryName);
            if (data != null) {
                for (CategoryEntity e : data) {
                    if (e.isShow()) {
                        shownCategories.add(e);
                    } else {
                        hiddenCategories.add(e);
                    }
                }
            } else {
                // Without a saved arrangement the cached server reply is used, and an item is
                // shown only if it is both visible and recommended; for example isShow true with
                // is_recommend 0 lands in the hidden list.
                HttpEntity<ArrayList<CategoryEntity>> body = (HttpEntity<ArrayList<CategoryEntity>>) LocalDb.getInstance().readObject("http_" + categoryName);
                if (body != null) {
                    data = body.getData();
                    for (CategoryEntity e : data) {
                        if (e.isShow() && e.getIs_recommend() == 1) {
                            shownCategories.add(e);
                        } else {
                            hiddenCategories.add(e);
                        }
                    }
                } else {
                    // Nothing cached yet: only the video categories are fetched from the server
                    if (categoryName.equals("categoryVideo")) {
                        // Only categoryVideo is requested when nothing is cached; the callback
                        // splits the reply by the same visible-and-recommended rule and attaches
                        // the adapters itself.
                        Api.getInstance().postWithCache(UrlCenter.getInstance().emojiBagCategoryPath, new MyMap(), new JsonCallback<HttpEntity<ArrayList<CategoryEntity>>>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                                if (isErr(response.body(), ClassEditActivity.this.getContext()))
                                    return;
                                saveObj(response);

                                List<CategoryEntity> data = response.body().getData();
                                for (CategoryEntity e : data) {
                                    if (e.isShow() && e.getIs_recommend() == 1) {
                                        shownCategories.add(e);
                                    } else {
                                        hiddenCategories.add(e);
                                    }
                                }

                                shownAdapter = new Adapter(shownCategories, 0);
                                mBinding.alreadySelectList.setAdapter(shownAdapter);
                                hiddenAdapter = new Adapter(hiddenCategories, 1);
                                mBinding.notSelectList.setAdapter(hiddenAdapter);
                            }
                        }, "categoryVideo");
                    }
                    // Returning here skips the adapter setup at the end, because for categoryVideo
                    // the adapters are attached in the callback once the request finishes.
                    return;
                }
            }
        } catch (Exception e) {
            // A failed read or cast is only logged; the method then binds whatever was sorted
            // before the failure.
            e.printStackTrace();
        }
        shownAdapter = new Adapter(shownCategories, 0);
        mBinding.alreadySelectList.setAdapter(shownAdapter);
        hiddenAdapter = new Adapter(hiddenCategories, 1);
        mBinding.notSelectList.setAdapter(hiddenAdapter);
    }

    @Override
    public void initView() {
        // The flexbox layout lets the tabs wrap across rows like tags.
        mBinding.alreadySelectList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mBinding.notSelectList.setLayoutManager(new FlexboxLayoutManager(getContext()));

        mBinding.alreadySelectList.setNestedScrollingEnabled(false);
        mBinding.notSelectList.setNestedScrollingEnabled(false);

        //只需要在这里配置拖动条目所支持的方向
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // Drag is allowed in all four directions because the tabs flow in a wrapping layout;
            // the 0 passed as swipe flags disables swiping.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                //设置拖动的方向
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            }

            //数据交换
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The first tab cannot be dragged and nothing can be dropped onto position 0, so
                // it stays first.
                if (source.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
                    return false;
                }

                // A move onto its own position is accepted without reordering or saving.
                if (source.getAdapterPosition() == target.getAdapterPosition()) {
                    return true;
                }

                // Only the shown list has this helper, so moves always go to its adapter, whose
                // onItemMove also saves the new order.
                mBinding.alreadySelectList.myGetAdapter().onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            //滑动的时候触发
            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(mBinding.alreadySelectList);
    }

    @Override
    public String getMyTitle() {
        return "频道定制";
    }

    public class Adapter extends MyBaseAdapter {
        /**
         * 0 marks the shown list and 1 the hidden list; it only decides whether the delete mark is
         * drawn.
         */
        public int mode = 0;

        public Adapter(List data, int mode) {
            super(R.layout.item_class_edit_tab, data);
            this.mode = mode;
        }

        public void bindItem(ItemClassEditTabBinding mBinding, CategoryEntity categoryEntity) {
            // In the shown list each tab carries the delete mark except fixed ones (is_fixed 1);
            // hidden tabs never show it.
            if (mode == 0) {
                mBinding.delTab.setVisibility(View.VISIBLE);
                if (categoryEntity.getIs_fixed() == 1) {
                    mBinding.delTab.setVisibility(View.GONE);
                }
            } else {
                mBinding.delTab.setVisibility(View.GONE);
            }

            mBinding.name.setText(categoryEntity.getTitle());

            // Clears any long-press listener left on a reused row view.
            mBinding.rootView.setOnLongClickListener(null);

            mBinding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Fixed tabs ignore taps, so they never change lists.
                        if (categoryEntity.getIs_fixed() == 1) {
                            return;
                        }
                        // The direction comes from comparing this adapter with the hiddenAdapter
                        // field: from the hidden list the tab becomes shown, otherwise it becomes
                        // hidden, and the server is told the new state.
                        if (Adapter.this == hiddenAdapter) {
                            categoryEntity.setShow(true);
                            getData().remove(categoryEntity);
                            shownAdapter.getData().add(categoryEntity);
                            Api.getInstance().updateCategoryType(categoryEntity.getId(), true);
                        } else {
                            categoryEntity.setShow(false);
                            getData().remove(categoryEntity);
                            hiddenAdapter.getData().add(categoryEntity);
                            Api.getInstance().updateCategoryType(categoryEntity.getId(), false);
                        }

                        // Both lists are refreshed because one lost an item and the other gained
                        // it.
                        shownAdapter.notifyDataSetChanged();
                        hiddenAdapter.notifyDataSetChanged();

                        // The saved list puts shown items first and rewrites each flag from its
                        // list, so initData can split it back by isShow alone.
                        List<CategoryEntity> allData = new ArrayList<>();
                        for (CategoryEntity e : shownCategories) {
                            e.setShow(true);
                            allData.add(e);
                        }
                        for (CategoryEntity e : hiddenCategories) {
                            e.setShow(false);
                            allData.add(e);
                        }
                        LocalDb.getInstance().saveObject(allData, "save_" + categoryName);

                        setResult(resultCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemClassEditTabBinding) binding, (CategoryEntity) item);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // After the base adapter handles the move, the same shown-then-hidden snapshot as in
            // the tap handler is saved so the new order is kept.
            super.onItemMove(fromPosition, toPosition);
            try {
                List<CategoryEntity> allData = new ArrayList<>();
                for (CategoryEntity e : shownCategories) {
                    e.setShow(true);
                    allData.add(e);
                }
                for (CategoryEntity e : hiddenCategories) {
                    e.setShow(false);
                    allData.add(e);
                }
                LocalDb.getInstance().saveObject(allData, "save_" + categoryName);

                setResult(resultCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
