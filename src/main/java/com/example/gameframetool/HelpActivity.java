/*
 * Shows a vertical list of images, one row per item. Each item is a drawable resource id, which
 * the adapter sets on the row's image view. The list is created empty in initData, so the adapter
 * starts with no rows.
 */
package com.example.gameframetool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityHelpBinding;
import com.example.gameframetool.databinding.ItemHelpImageBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HelpActivity extends BaseActivity<ActivityHelpBinding> {
    @Override
    public void initData() {
        ArrayList imageList = new ArrayList();
        mBinding.recyclerView.setAdapter(new Adapter(imageList));
    }

    @Override
    public void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public String getMyTitle() {
        return "使用教程";
    }

    public class Adapter extends MyBaseAdapter<ItemHelpImageBinding,Integer>{

        public Adapter(List<Integer> data) {
            super(R.layout.item_help_image,data);
        }

        @Override
        public void myConvert(ItemHelpImageBinding binding, @NotNull MyBaseViewHolder holder, Integer item) {
            showImage(binding,item);
        }

        public void showImage(ItemHelpImageBinding binding, Integer item) {
            // Each item must be a valid drawable resource id, because it goes straight to
            // setImageResource.
            binding.rootView.setImageResource(item);
        }
    }
}
