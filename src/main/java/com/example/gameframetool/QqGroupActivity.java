/*
 * Shows a QQ group number taken from the Intent extras; on tap, it copies that number to the
 * clipboard and opens the qqUrl extra through UrlOpenTool, printing any failure.
 */
package com.example.gameframetool;

import android.content.Intent;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityQqGroupBinding;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.UrlOpenTool;

public class QqGroupActivity extends BaseActivity<ActivityQqGroupBinding> {

    public String qqGroup;
    public String qqUrl;


    @Override
    public String getMyTitle() {
        return "QQ群";
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // an activity:// link hands a numeric group number over as an int extra
        qqGroup = String.valueOf(intent.getExtras() == null ? null : intent.getExtras().get("qqGroup"));
        qqUrl = intent.getStringExtra("qqUrl");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBinding.qqGroup.setText(new StringBuilder("朋友圈交流群：").append(qqGroup).toString());
        mBinding.addQq.setOnClickListener(view -> {
            CopyTool.copyText(getContext(), qqGroup);
            try {
                // A failure to open the link is only printed; the number has already been copied
                // by then.
                UrlOpenTool.open(getContext(), qqUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
}
