/*
 * Shows one topic taken from the intent and saves all its pictures from that same object, with no
 * server load of the topic itself. The save button's listener keeps savedCount across taps: a free
 * or VIP save counts the download on the server, starts loading every picture and counts their
 * callbacks. When all of them have called back, it shows the toast and goes idle again.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.ActivitySpecialContentBinding;
import com.example.gameframetool.entity.SpecialContentListEntity;
import com.example.gameframetool.layer.UnlockSpecialSaveImageLayer;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.VipTool;

/**
 * One topic: its image, and saving all its pictures. The save needs storage and login, then VIP
 * or a free daily download; without one it opens UnlockSpecialSaveImageLayer.
 */
public class SpecialContentActivity extends BaseActivity<ActivitySpecialContentBinding> {

    public static Class activityClass = SpecialContentActivity.class;

    public SpecialContentListEntity.ChildrenBean specialItem;

    /**
     * The context must be an Activity; the topic travels as the Serializable extra "data".
     */
    public static void open(Context context, SpecialContentListEntity.ChildrenBean specialItem) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass).putExtra("data", specialItem));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // getMyTitle, initView and the save all read this topic.
        specialItem = (SpecialContentListEntity.ChildrenBean) intent.getSerializableExtra("data");
    }

    @Override
    public String getMyTitle() {
        return specialItem.getTitle();
    }

    @Override
    public void initView() {
        MyGlide.getInstance().loadImage(mBinding.image, specialItem.getImg());
    }

    @Override
    public void initData() {
        mBinding.save.setOnClickListener(new View.OnClickListener() {
            // -1 while no batch is running, otherwise the number of pictures finished so far
            public int savedCount = -1;

            @Override
            public void onClick(View v) {
                MyAlertDialog.getInstance().runIfAuthorized(getContext(), (dialog, which) -> {
                    // Reported for every tap that passes the check, even when a running batch
                    // makes the save do nothing.
                    UmTool.reportEvent("expression_muster_whole_download");
                    UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                        @Override
                        public void onFreeHintShow(boolean isLeft, int count) {
                            if (!isLeft) {
                                // No free use left: the unlock layer takes over and no counting
                                // starts.
                                UnlockSpecialSaveImageLayer.openSpecialSaveImage(getContext(), specialItem);
                                return;
                            }
                            // A tap while a batch is still counting does nothing.
                            if (savedCount != -1) return;
                            // Counted on the server before any picture loads.
                            Api.getInstance().countSpecialTopicDownload(specialItem.getId());
                            savedCount = 0;
                            for (String url : specialItem.getPic()) {
                                MyGlide.getInstance().loadThenClick(url, getWindow().getDecorView(), view -> {
                                    // E.g. 3 pictures: the third callback raises savedCount to 3,
                                    // 3 >= 3, so the toast shows once and the listener is idle
                                    // again.
                                    if (++savedCount >= specialItem.getPic().size()) {
                                        // -1 comes from the VIP path and 0 means none left; otherwise count - 1 remain.
                                        ToastTool.show(getContext(), count == -1 || count == 0 ? "图片保存成功！" : "图片保存成功！免费次数剩余" + (count - 1) + "次");
                                        savedCount = -1;
                                    }
                                });
                            }
                        }
                    };
                    // VIP skips the free-use check and passes -1, which selects the toast without
                    // a remaining count.
                    if (VipTool.getInstance().isVip())
                        freeHintShow.onFreeHintShow(true, -1);
                    else
                        UnlockBaseLayer.isFreeHintShow(freeHintShow);
                });
            }
        });
    }
}
