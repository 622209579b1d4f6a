/*
 * Confirmation screen for spending points on one exchange item. startForResult passes the item as
 * the "data" extra, getIntentVal reads it back, and initView shows the cost prompt and image. The
 * OK button calls the exchange API and finishes with a success result only when the response is
 * not an error. initView and initData both dereference exchangeItem, so it must be set from the
 * intent first.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerGoldExchangeConfirmBinding;
import com.example.gameframetool.entity.GoldExchangeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyHtml;
import com.lzy.okgo.model.Response;

public class GoldExchangeConfirmLayer extends BaseLayerActivity<LayerGoldExchangeConfirmBinding>{
    public static Class targetClass=GoldExchangeConfirmLayer.class;
    public GoldExchangeEntity.DescBean.JifenBean exchangeItem;

    /**
     * The context must be an Activity, since it is cast to one. The request code comes from
     * ActivityForResultTool for this class, so the caller can match the result.
     */
    public static void startForResult(Context context, GoldExchangeEntity.DescBean.JifenBean model){
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, targetClass).putExtra("data",model);
        activity.startActivityForResult(intent, ActivityForResultTool.getInstance().getRequestCode(targetClass));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        exchangeItem = (GoldExchangeEntity.DescBean.JifenBean) intent.getSerializableExtra("data");
    }

    @Override
    public void initData() {
        mBinding.ok.setOnClickListener(v->{
            Api.getInstance().exchange(exchangeItem.getId(), new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    if(isErr(response.body(),getContext())) return;
                    setResultToast("兑换成功!");
                    finish();
                }
            });
        });
    }

    @Override
    public void initView() {
        // Example: 500 points and a title X render as the prompt with X on a second line, because
        // <br/> is parsed as HTML.
        mBinding.hint.setText(MyHtml.fromHtml(String.format("是否花费%s积分兑换<br/>%s",exchangeItem.getPoint(),exchangeItem.getTitle())));
        MyGlide.getInstance().loadImage(mBinding.image,exchangeItem.getImg());
    }
}
