/*
 * Hint layer whose two setup hooks are empty, so it only shows its bound layout.
 */
package com.example.gameframetool.layer;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerFunctionHintBinding;

public class FunctionHintLayer extends BaseLayerActivity<LayerFunctionHintBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
