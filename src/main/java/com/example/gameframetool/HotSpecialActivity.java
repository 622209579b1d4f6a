/*
 * Shows hot categories as a horizontal tab list above a ViewPager2 with one page per category,
 * where each page is a paged grid of items. initData fetches the categories and gives the same
 * list to both adapters, so a tab position and a page position name the same category.
 * AdapterHot.selectPosition and the pager's page callback keep the two in step. An optional id
 * extra, or a choice returned from HotSpecialClassActivity, preselects a category. Each page loads
 * its items through CategoryPageLoader, and tapping an item passes through a login check before
 * SelectSgExpressionLayer opens.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityHotSpecialBinding;
import com.example.gameframetool.databinding.ItemSgListBinding;
import com.example.gameframetool.databinding.PagerHotSpecialBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.entity.SgCategoryListEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import android.content.DialogInterface;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.layer.SelectSgExpressionLayer;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyMap;

public class HotSpecialActivity extends BaseActivity<ActivityHotSpecialBinding> {

    public static Class hotSpecialClass=HotSpecialActivity.class;
    public static void start(Context context){
        ((Activity)context).startActivity(new Intent((Activity)context,hotSpecialClass));
    }

    /**
     * The id is a category id, not a position; when no extra is given it reads back as 0, which
     * means no preselection.
     */
    public static void startWithId(Context context,int id){
        ((Activity)context).startActivity(new Intent((Activity)context,hotSpecialClass).putExtra("id",id));
    }
    public int specialId;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        specialId=intent.getIntExtra("id",0);
    }

    @Override
    public String getMyTitle() {
        return "热门专区";
    }

    public LinearLayoutManager layoutManager;

    @Override
    public void initData() {
        Api.getInstance().getSgCategories(new JsonCallback<HttpEntity<List<SgCategoryEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<List<SgCategoryEntity>>> response) {
                if (isErr(response.body(),HotSpecialActivity.this.getContext())) return;
                saveObj(response);
                mBinding.classList.setAdapter(new AdapterHot(HotSpecialActivity.this.getContext(),response.body().getData()));
                mBinding.pager.setAdapter(new AdapterPager(response.body().getData()));
                // jump to the category passed in via the intent
                if (specialId!=0) {
                    for (SgCategoryEntity entity : response.body().getData()) {
                        if (entity.getId()==specialId){
                            // indexOf gives the same index in both adapters because they share
                            // this list; the tab is selected before the pager jumps there without
                            // animation.
                            int position=response.body().getData().indexOf(entity);
                            ((AdapterHot) mBinding.classList.getAdapter()).selectPosition(position);
                            mBinding.pager.setCurrentItem(position,false);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        layoutManager=new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        mBinding.classList.setLayoutManager(layoutManager);
        mBinding.show.setOnClickListener((v)->{
            // The current tab data goes to HotSpecialClassActivity as an ArrayList, and that
            // screen's result comes back through onActivityResult.
            HotSpecialClassActivity.start(getContext(),"更多专区",(ArrayList)mBinding.classList.myGetBaseAdapter().getData());
        });
        mBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab; when the page change came from selectPosition
                // itself, this call returns early because that item is already selected, which
                // stops the two from calling each other in a loop.
                super.onPageSelected(position);
                ((AdapterHot) mBinding.classList.getAdapter()).selectPosition(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from HotSpecialClassActivity that carries data is used; a
        // missing choice defaults to -1 and is ignored, as is any position past the end, e.g.
        // choice 5 with 5 tabs.
        if (ActivityForResultTool.getInstance().matchesAny(requestCode, HotSpecialClassActivity.activityClass) && resultCode == Activity.RESULT_OK && data != null) {
            int choice = data.getIntExtra("choice", -1);
            if (choice == -1) return;
            if (choice >= mBinding.classList.getAdapter().getItemCount()) return;
            ((AdapterHot) mBinding.classList.getAdapter()).selectPosition(choice);
            mBinding.pager.setCurrentItem(choice, false);
        }
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    public class AdapterHot extends MyBaseMultiStateAdapter {

        /**
         * Holds the selected category object itself, which is compared by reference rather than by
         * position.
         */
        public Object selectedItem;
        public AdapterHot(Context context, List<SgCategoryEntity> data) {
            super(context, data, new int[]{R.layout.item_hot_special_class1, R.layout.item_hot_special_class2});
        }
        public void selectPosition(int position) {
            try {
                // Selecting the current item again does nothing; otherwise the old item is redrawn
                // as unselected and the new one as selected, and then the list scrolls. A position
                // out of range throws in get, and the catch prints it.
                if (selectedItem==getData().get(position)) return;
                notifyItemChanged(getData().indexOf(selectedItem));
                selectedItem=getData().get(position);
                notifyItemChanged(position);
                scrollToTab(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // centers the selected tab in the horizontal list
        public void scrollToTab(int position) {
            // scrollToPosition first brings the tab into the list; the posted runnable measures it
            // afterwards, which is why centring waits instead of running here.
            layoutManager.scrollToPosition(position);
            // The pager moves only when it shows another page; that move fires onPageSelected,
            // which then returns early in selectPosition.
            if (mBinding.pager.getCurrentItem()!=position)
                mBinding.pager.setCurrentItem(position, true);
            mBinding.rootView.post(new Runnable() {
                @Override
                public void run() {
                    // a list just replaced (the cached zones by the fresh ones) has not laid out its tabs yet
                    View tab = getViewByPosition(position, R.id.pages);
                    // The offset is measured from the padded start edge and puts the tab's centre
                    // on the list's centre: with a 1080 px list, a 200 px tab and 20 px left
                    // padding, it is 540 - 100 - 20 = 420, so the tab spans 440 to 640, centred on
                    // 540. A null view skips centring.
                    if (tab != null) layoutManager.scrollToPositionWithOffset(position, mBinding.classList.getWidth()/2 - tab.getWidth()/2 - mBinding.classList.getPaddingLeft());
                }
            });
        }
        // view type 1 is the selected tab layout
        @Override
        public int getItemViewType(Object item,int position) {
            return selectedItem==item?1:0;
        }

        @Override
        public void convert(@NotNull MyBaseViewHolder holder, Object item) {
            MyBaseViewHolder holder1=(MyBaseViewHolder)holder;
            // While nothing is selected, the first item bound becomes the selection, so the tab
            // list starts with a selected item without any explicit call.
            if (selectedItem==null) selectedItem=item;
            SgCategoryEntity entity=(SgCategoryEntity) item;
            TextView textView=holder1.findView(R.id.title);
            textView.setText(entity.getTitle());
            holder1.itemView.setOnClickListener((v)->{
                // The position is looked up with indexOf at click time, not captured at bind time.
                selectPosition(getData().indexOf(entity));
            });

        }

    }

    public class AdapterPager extends MyBaseAdapter<PagerHotSpecialBinding,SgCategoryEntity>{

        HashMap<Integer,SmartRefreshTool.MyOnLoadMoreListener> listenerHashMap=new HashMap<>();
        public AdapterPager(List<SgCategoryEntity> data) {
            super(R.layout.pager_hot_special,data);
        }

        @Override
        public void myConvert(PagerHotSpecialBinding binding, @NotNull MyBaseViewHolder holder, SgCategoryEntity item) {
            bindItem(binding,item);
        }

        public void bindItem(PagerHotSpecialBinding binding, SgCategoryEntity item) {
            // Every bind builds a fresh AdapterSg and a CategoryPageLoader for this page's
            // category, so each page keeps its own list and paging state; 3 is passed to setupGrid
            // alongside them.
            new SmartRefreshTool().setupGrid(HotSpecialActivity.this.getContext2(), binding.refreshLayout, new AdapterSg(), 3, new CategoryPageLoader(this, item));
        }
    }

    public class AdapterSg extends MyBaseAdapter<ItemSgListBinding, SgCategoryListEntity> {

        public AdapterSg() {
            super(R.layout.item_sg_list, null);
        }

        // gives the item click listener access to the hosting activity
        public HotSpecialActivity getOwnerActivity() {
            return HotSpecialActivity.this;
        }

        @Override
        public void myConvert(ItemSgListBinding binding, @NotNull MyBaseViewHolder holder, SgCategoryListEntity item) {
            bindItem(binding, item);
        }

        public void bindItem(ItemSgListBinding binding, SgCategoryListEntity item) {
            // The item image is loaded with a size argument of 200, and the click listener holds
            // this adapter so it can reach the owning activity.
            MyGlide.getInstance().loadImageWithSize(binding.image, item.getImg(), 200);
            binding.rootView.setOnClickListener(new CategoryItemClick(this, item));

        }
    }

    public static class CategoryPageLoader extends SmartRefreshTool.MyOnLoadMoreListener {

        public final SgCategoryEntity category;
        public CategoryPageLoader(HotSpecialActivity.AdapterPager adapterPager, SgCategoryEntity item) {
            this.category=item;
        }

        @Override
        public void load(boolean refresh) {
            Api api = Api.getInstance();
            int id = category.getId();
            // nextPage picks the page number from refresh, and the request posts category_id,
            // limit (the Api page size) and page.
            int page = nextPage(refresh);
            JsonCallback callback = new JsonCallback<HttpEntity<ArrayList<SgCategoryListEntity>>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                    // Success passes the body's data with true and an error passes null with
                    // false; both forward refresh, so handleData knows whether this was a refresh
                    // or a next page.
                    handleData(response.body().getData(),refresh,true);
                }

                @Override
                public void onError(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                    super.onError(response);
                    handleData(null,refresh,false);
                }
            };
            String url = UrlCenter.getInstance().sougouCategoryListPath;
            MyMap map = new MyMap();
            map.add("category_id", id);
            map.add("limit", api.pageSize);
            map.add("page", page);
            api.postRequest(url, map, callback);
        }
    }

    public static class CategoryItemClick implements View.OnClickListener {

        public final HotSpecialActivity.AdapterSg adapter;
        public final SgCategoryListEntity entity;
        public CategoryItemClick(HotSpecialActivity.AdapterSg adapter, SgCategoryListEntity entity) {
            this.adapter=adapter;
            this.entity=entity;
        }

        @Override
        public void onClick(View v) {
            // The listener is handed to checkLogin, and only its onClick opens
            // SelectSgExpressionLayer for the tapped item, using the activity's getContext2 rather
            // than the adapter's context.
            MyAlertDialog.getInstance().checkLogin(adapter.getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SelectSgExpressionLayer.start(adapter.getOwnerActivity().getContext2(),entity);
                }
            });
        }
    }
}
