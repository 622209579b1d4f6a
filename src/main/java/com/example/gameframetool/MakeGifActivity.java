/*
 * A screen bound to ActivityMakeGifBinding whose data and view setup hooks do nothing.
 */
package com.example.gameframetool;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityMakeGifBinding;

public class MakeGifActivity extends BaseActivity<ActivityMakeGifBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
