/*
 * Lets the user pick one category from a list cached under "http_" plus the name passed in the
 * intent, and returns the choice to the caller. initData reads the cached response, shows entries
 * whose is_fixed is not 1, and hooks a search box that builds a new adapter on each text change.
 * Each new Adapter clears the selection. Tapping a row makes it the selection and repaints the
 * previous row, and the "完成" button returns the selection with RESULT_OK. initView must run before
 * any Adapter is built, because clearing the selection recolors topRightText.
 */
package com.example.gameframetool.layer;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.R;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ItemSelectClassBinding;
import com.example.gameframetool.databinding.LayerSelectClassBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyGlide;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectClassLayer extends BaseLayerActivity<LayerSelectClassBinding> {
    public String categoryName;
    /**
     * Cached list response, kept so the search listener can filter the full data again on every
     * keystroke.
     */
    public HttpEntity<List<CategoryEntity>> categoryResponse;

    /**
     * Compared by reference in bindItem; null means nothing is chosen yet.
     */
    public CategoryEntity selectedCategory; //选中数据
    public TextView topRightText;
    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        categoryName = intent.getStringExtra("categoryName");
    }

    @Override
    public void initView() {
        mBinding.recyclerViewClass.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        topRightText = (TextView) findViewByIds(R.id.top_right_text);
        topRightText.setText("完成");
        // With no selection a tap does nothing; otherwise the chosen entity goes back under
        // "selectCategory" and the screen closes.
        topRightText.setOnClickListener(v -> {
            if (selectedCategory == null) return;
            setResult(RESULT_OK, new Intent().putExtra("selectCategory", selectedCategory));
            finish();
        });
    }

    @Override
    public void initData() {
        try {
            // Any exception in this block, such as a failed cast of the cached object, is printed
            // and swallowed, which can leave the list without an adapter.
            categoryResponse = (HttpEntity<List<CategoryEntity>>) LocalDb.getInstance().readObject("http_" + categoryName);
            // Nothing cached for this name, so neither the list adapter nor the search listener is
            // set.
            if (categoryResponse == null) return;
            List<CategoryEntity> list = new ArrayList<>();
            for (CategoryEntity entity : categoryResponse.getData()) {
                // Entries whose is_fixed equals 1 are left out of the default list.
                if (entity.getIs_fixed() != 1) list.add(entity);
            }
            mBinding.recyclerViewClass.setAdapter(new Adapter(list));

            mBinding.search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    List<CategoryEntity> list = new ArrayList<>();
                    // Non-empty text filters by title containing the trimmed text and, unlike the
                    // default list, keeps is_fixed entries; text made only of spaces trims to "",
                    // which every title contains, so all entries show.
                    if (s.length() > 0) {
                        for (CategoryEntity entity : categoryResponse.getData()) {
                            if (entity.getTitle().contains(s.toString().trim())) {
                                list.add(entity);
                            }
                        }
                        mBinding.recyclerViewClass.setAdapter(new Adapter(list));
                    } else {
                        for (CategoryEntity entity : categoryResponse.getData()) {
                            if (entity.getIs_fixed() != 1) list.add(entity);
                        }
                        mBinding.recyclerViewClass.setAdapter(new Adapter(list));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Greys the done text when nothing is chosen and colors it when something is; it touches
     * topRightText, so initView must already have run.
     */
    public void setSelectedCategory(CategoryEntity entity) {
        if (entity == null) topRightText.setTextColor(Color.parseColor("#aaaaaa"));
        else topRightText.setTextColor(0xffffd545);
        selectedCategory = entity;
    }

    public class Adapter extends MyBaseAdapter {
        public Adapter(List<CategoryEntity> data) {
            super(R.layout.item_select_class, data);
            // Every rebuild, including one per search keystroke, drops the previous selection.
            setSelectedCategory(null);
        }

        public void bindItem(ItemSelectClassBinding binding, CategoryEntity entity) {
            // Reference equality: a row counts as selected only if its entity is the very object
            // stored in selectedCategory.
            if (selectedCategory == entity) {
                binding.checkboxButton.setRadiu_color(0);
                binding.checkboxButtonText.setTextColor(0xffffffff);
                binding.checkboxButtonText.setText("已选");
            } else {
                binding.checkboxButton.setRadiu_color(0xffffffff);
                binding.checkboxButtonText.setTextColor(0xff12d29d);
                binding.checkboxButtonText.setText("选择");
            }
            MyGlide.getInstance().loadImage(binding.image, entity.getImg());
            binding.checkboxClassSelect.setText(entity.getTitle());

            // Repaints this row at once instead of waiting for a rebind, then asks the adapter to
            // rebind the previously selected row so it shows the unselected look; tapping the row
            // that is already selected skips that refresh.
            binding.checkboxClassSelect.setOnClickListener(v -> {
                CategoryEntity was = selectedCategory;
                setSelectedCategory(entity);

                binding.checkboxButton.setRadiu_color(0);
                binding.checkboxButtonText.setTextColor(0xffffffff);
                binding.checkboxButtonText.setText("已选");

                if (was != entity && was != null) {
                    notifyItemChanged(getData().indexOf(was));
                }
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemSelectClassBinding) binding, (CategoryEntity) item);
        }
    }
}
