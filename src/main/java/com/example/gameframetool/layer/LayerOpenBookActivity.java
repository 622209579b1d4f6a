/*
 * Screen showing a school book's account details. initView loads the book from the serializable
 * "book" extra or, failing that, parses the "info" JSON extra with Gson, and it wires the click
 * handlers. initData fills images and texts from that field and does nothing while it is null.
 * Both clickable views put the book's keyword on the clipboard, and openWx also starts a share
 * through UmShareTool.
 */
package com.example.gameframetool.layer;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.ActivityLayerOpenBookBinding;
import com.example.gameframetool.entity.SchoolBookEntity;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmShareTool;
import com.google.gson.Gson;

public class LayerOpenBookActivity extends BaseLayerActivity<ActivityLayerOpenBookBinding> implements View.OnClickListener {
    public SchoolBookEntity schoolBook;

    @Override
    public void initData() {
        // A null book means neither extra was usable, so the views stay unfilled.
        if(schoolBook==null) return;
        MyGlide.getInstance().loadCircleImage(mBinding.wxImage,schoolBook.getWxoa());
        MyGlide.getInstance().loadCircleImage(mBinding.wxImage2,schoolBook.getWxoa());
        MyGlide.getInstance().loadImage(mBinding.image,schoolBook.getImage());
        mBinding.description.setText(Html.fromHtml(schoolBook.getDescription()));
        // Escaped angle brackets are turned into real tags before parsing. Example:
        // "&lt;b&gt;Hi&lt;/b&gt;" shows a bold "Hi".
        mBinding.title.setText(Html.fromHtml(schoolBook.getWechat_title().replace("&lt;","<").replace("&gt;",">")));
        mBinding.wechatName.setText(schoolBook.getWechat_name());
        mBinding.wechatId.setText("微信号：" + schoolBook.getWechat_id());
    }

    @Override
    public void initView() {
        // The serializable extra wins when present, and the JSON extra is only a fallback.
        schoolBook= (SchoolBookEntity) getIntent().getSerializableExtra("book");
        if(schoolBook==null){
            String info=getIntent().getStringExtra("info");
            // Returning here skips setting the listeners, so without either extra the buttons do
            // nothing.
            if(TextUtils.isEmpty(info)) return;
            schoolBook= new Gson().fromJson(info, SchoolBookEntity.class);
        }
        mBinding.openWx.setOnClickListener(this);
        mBinding.title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mBinding.openWx==v){
            CopyTool.copyText(getContext(),schoolBook.getWechat_keyword());
            UmShareTool.shareFollowGuide(this,schoolBook.getShare(),schoolBook.getWxoa(),schoolBook.getWechat_id());
        } else if(mBinding.title==v){
            CopyTool.copyText(getContext(),schoolBook.getWechat_keyword());
            ToastTool.show(getContext(),"已复制回复内容！");
        }
    }
}
