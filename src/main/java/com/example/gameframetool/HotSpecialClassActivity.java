/*
 * Shows the category list from the launching intent as a grid and returns the index of the tapped
 * category as the activity result. start launches it for a result, using a request code from
 * ActivityForResultTool. getIntentVal must run before initView, because initView hands the
 * categories field to the adapter. Tapping an item sets RESULT_OK with the "choice" extra and
 * finishes.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityHotSpecialClassBinding;
import com.example.gameframetool.databinding.ItemHotSpecialClassBinding;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.tool.ActivityForResultTool;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotSpecialClassActivity extends BaseActivity<ActivityHotSpecialClassBinding> {
    public static Class activityClass = HotSpecialClassActivity.class;
    /**
     * The context is cast to Activity, so it must be one. The list travels as a Serializable extra
     * under "classs", the key getIntentVal reads back.
     */
    public static void start(Context context, String title, ArrayList<SgCategoryEntity> classs) {
        ((Activity) context).startActivityForResult(new Intent((Activity) context, activityClass).putExtra("classs", classs).putExtra("title", title), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }


    public ArrayList<SgCategoryEntity> categories;

    @Override
    public String getMyTitle() {
        return "更多专区";
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // getSerializableExtra returns null when the extra is absent, so categories is null if
        // start was bypassed.
        categories = (ArrayList<SgCategoryEntity>) intent.getSerializableExtra("classs");
    }

    @Override
    public void initView() {
        // Four columns, scrolling vertically.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(new Adapter(categories));
    }

    @Override
    public void initData() {

    }

    public class Adapter extends MyBaseAdapter {
        public Adapter(List<SgCategoryEntity> data) {
            super(R.layout.item_hot_special_class, data);
        }

        // Clicking a category returns its position to the caller
        public void bindItem(ItemHotSpecialClassBinding binding, SgCategoryEntity item) {
            binding.title.setText(item.getTitle());
            binding.rootView.setOnClickListener(v -> {
                 // indexOf compares with equals, so if two entries compare equal the earlier index
                 // is returned.
                 setResult(RESULT_OK,new Intent().putExtra("choice",getData().indexOf(item)));
                 finish();
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            // The casts assume the binding was made from item_hot_special_class and every item is
            // an SgCategoryEntity.
            bindItem((ItemHotSpecialClassBinding) binding, (SgCategoryEntity) item);
        }

    }
}
