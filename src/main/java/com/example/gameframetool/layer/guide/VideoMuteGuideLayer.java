package com.example.gameframetool.layer.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerVideoMuteGuideBinding;
import com.example.gameframetool.db.LocalDb;

/**
 * First-run guide over the video feed pointing at its mute button. It is shown once: the switch
 * "VideoMuteGuideLayer" is saved when it opens.
 */
public class VideoMuteGuideLayer extends BaseLayerActivity<LayerVideoMuteGuideBinding> {
    public static Class activityClass = VideoMuteGuideLayer.class;
    public static String guideSwitch = "VideoMuteGuideLayer";

    /**
     * tabsHeight is the main tab bar's height, so the guide's bottom view covers exactly that bar.
     * context must be an Activity, because of the cast.
     */
    public static void launchIfFirstRun(Context context, int tabsHeight) {
        if (LocalDb.getInstance().getSwitch(guideSwitch)) return;
        LocalDb.getInstance().setSwitch(guideSwitch, true);
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass).putExtra("tabsHeight", tabsHeight));
    }

    public int tabsHeight;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        tabsHeight = intent.getIntExtra("tabsHeight", 0);
    }

    @Override
    public void initView() {
        if (tabsHeight > 0) {
            ViewGroup.LayoutParams params = mBinding.videoMuteGuideBottomView.getLayoutParams();
            params.height = tabsHeight;
            mBinding.videoMuteGuideBottomView.setLayoutParams(params);
        }
        mBinding.videoMuteGuideOk.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
