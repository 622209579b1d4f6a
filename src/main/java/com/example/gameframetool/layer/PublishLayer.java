package com.example.gameframetool.layer;

import android.view.View;

import com.example.gameframetool.LoginActivity;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerPublishBinding;
import com.example.gameframetool.db.LocalDb;

public class PublishLayer extends BaseLayerActivity<LayerPublishBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // An empty token shows the hint. Any other token hides it but keeps
        // the space. getToken() must not return null.
        mBinding.hintLogin.setVisibility(LocalDb.getInstance().getToken().equals("")?View.VISIBLE:View.INVISIBLE);
        mBinding.hintLogin.setOnClickListener(v-> LoginActivity.startOneKeyLogin(getContext()));
        mBinding.publishDynamic.setOnClickListener(v->finish());
    }
}
