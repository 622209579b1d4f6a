/*
 * Lets the user pick one category from a list cached in LocalDb under "http_category" and returns
 * it as the activity result under "selectCategory". With an empty filter, the list shows only
 * entities whose is_fixed is not 1; any typed text matches titles across all entities, fixed ones
 * included. Each new Adapter clears the selection through setSelectedCategory(null), which uses
 * confirmButton, so initView must run before initData builds an adapter.
 */
package com.example.gameframetool;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivitySelectClassBinding;
import com.example.gameframetool.databinding.ItemSelectClassBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.DrawableTool;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectClassActivity extends BaseActivity<ActivitySelectClassBinding> {
    public TextView confirmButton;
    public HttpEntity<List<CategoryEntity>> httpTopic;
    public CategoryEntity selectCategory;

    @Override
    public void initData() {
        try {
            httpTopic = (HttpEntity<List<CategoryEntity>>) LocalDb.getInstance().readObject("http_category");
            // With no cached data, the list stays empty and no filter listener is attached.
            if (httpTopic==null) return;

            ArrayList<CategoryEntity> selectList = new ArrayList<>();
            for (CategoryEntity entity : httpTopic.getData()) {
                if (entity.getIs_fixed()!=1) selectList.add(entity);
            }
            mBinding.b.setAdapter(new Adapter(selectList));

            mBinding.search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The list is rebuilt on every change. For example, typing a single space
                    // gives length 1, but the trimmed text "" is contained in every title, so all
                    // entities show, fixed ones included.
                    ArrayList<CategoryEntity> dataList = new ArrayList<>();
                    if (s.length() > 0) {
                        for (CategoryEntity entity : httpTopic.getData()) {
                            if (entity.getTitle().contains(s.toString().trim())) dataList.add(entity);
                        }
                        mBinding.b.setAdapter(new Adapter(dataList));
                    }else {
                        for (CategoryEntity entity : httpTopic.getData()) {
                            if (entity.getIs_fixed()!=1) dataList.add(entity);
                        }
                        mBinding.b.setAdapter(new Adapter(dataList));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mBinding.b.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Must be assigned before any Adapter is built, since its constructor recolours this
        // button.
        confirmButton = (TextView) findViewByIds(R.id.top_right_text);
        confirmButton.setText("完成");
        confirmButton.setOnClickListener(view -> {
            // Taps do nothing until a category is chosen.
            if (selectCategory == null) return;

            setResult(RESULT_OK,new Intent().putExtra("selectCategory",selectCategory));
            finish();
        });
    }

    public void setSelectedCategory(CategoryEntity t){
        if (t==null){
            // Grey means nothing is chosen; the accent colour means there is a selection to
            // confirm.
            confirmButton.setTextColor(Color.parseColor("#aaaaaa"));
        }else {
            confirmButton.setTextColor(0xFFFFD545);
        }
        selectCategory = t;
    }

    @Override
    public String getMyTitle() {
        return "选择分类";
    }

    public class Adapter extends MyBaseAdapter {

        public Adapter(List<CategoryEntity> data) {
            super(R.layout.item_select_class, data);
            // Building a new adapter drops the previous choice, so changing the filter always
            // clears the selection.
            setSelectedCategory(null);
        }

        public void bind(ItemSelectClassBinding binding, CategoryEntity topic) {
            // Reference comparison works across filters because every list holds the same objects
            // from httpTopic.
            if (selectCategory == topic) {
                binding.checkboxClassSelect.setCompoundDrawables(null, null, DrawableTool.getInstance().getDrawable2(R.drawable.class_select), null);
            }else {
                binding.checkboxClassSelect.setCompoundDrawables(null, null, DrawableTool.getInstance().getDrawable2(R.drawable.class_no_select), null);
            }

            binding.checkboxClassSelect.setText(topic.getTitle());

            binding.checkboxClassSelect.setOnClickListener(view -> {
                // Keeps the old selection so that, after marking the tapped row, the old row can
                // be redrawn with the unselected icon; re-tapping the selected row needs no
                // redraw.
                CategoryEntity category = selectCategory;
                setSelectedCategory(topic);
                binding.checkboxClassSelect.setCompoundDrawables(null, null, DrawableTool.getInstance().getDrawable2(R.drawable.class_select), null);
                if (category != topic && category != null) {
                    notifyItemChanged(getData().indexOf(category));
                }
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object topic) {
            // The item must be a CategoryEntity and the binding must come from item_select_class.
            bind((ItemSelectClassBinding) binding, (CategoryEntity) topic);
        }
    }

}
