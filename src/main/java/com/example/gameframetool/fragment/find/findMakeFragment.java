/*
 * Shows two buttons and loads no data: findMakeJpg opens MakeActivity, and findMakeGif only shows
 * a toast. initData is empty, so the page needs no request before use.
 */
package com.example.gameframetool.fragment.find;

import com.example.gameframetool.MakeActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentFindMakeBinding;
import com.example.gameframetool.tool.ToastTool;

public class findMakeFragment extends BaseFragment<FragmentFindMakeBinding> {
    @Override
    public void initView() {
        mBinding.findMakeJpg.setOnClickListener((view) -> {
            MakeActivity.launch(getContext());
        });
        mBinding.findMakeGif.setOnClickListener((view) -> {
            ToastTool.show(getContext(),"该功能暂未完成，敬请期待~");
        });
    }

    @Override
    public void initData() {
        
    }

    @Override
    public boolean isUm() {
        return true;
    }

    @Override
    public String getMyTitle() {
        return "制作";
    }
}
