/*
 * Shows one passed SgCategoryListEntity as a single page of the shared expression layout, with
 * save and two share buttons, and reports a view of that entry to the server. start puts only the
 * entity in the intent, so currentIndex falls back to 0 and maxIndex to -1. initView wraps the
 * entity in a one-element list for the pager adapter and then fires the view-count request. The
 * share buttons save through MyGlide.shareImage, toast the outcome and then try to open another
 * app by package name.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.support.text.outline.StringAppender;

import com.example.gameframetool.R;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ItemSelectExpressionBinding;
import com.example.gameframetool.databinding.LayerSelectExpressionBinding;
import com.example.gameframetool.entity.SgCategoryListEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.OpenAppTool;
import com.example.gameframetool.tool.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class SelectSgExpressionLayer extends BaseLayerActivity<LayerSelectExpressionBinding> {

    public int maxIndex;
    public int currentIndex;
    public SgCategoryListEntity categoryEntity;

    /**
     * start launches whatever class this field holds when it runs; by default that is this class.
     */
    public static Class activityClass = SelectSgExpressionLayer.class;
    public static void start(Context context, SgCategoryListEntity data) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // A missing "data" extra leaves categoryEntity null, and initView then throws when it
        // reads the id.
        categoryEntity = (SgCategoryListEntity) intent.getSerializableExtra("data");
        currentIndex = intent.getIntExtra("index", 0);
        maxIndex = intent.getIntExtra("maxIndex", -1);
    }

    @Override
    public void initView() {
        // The pager adapter takes a list, so the single entity is wrapped and the pager has
        // exactly one page.
        List<SgCategoryListEntity> list = new ArrayList<>();
        list.add(categoryEntity);
        mBinding.viewPager.setAdapter(new Adapter(list));
        mBinding.viewPager.setCurrentItem(currentIndex, false);

        // Sends this entry's id to the view-times path every time initView runs. The result goes
        // to Api.emptyCallback.
        Api.getInstance().postRequest(UrlCenter.getInstance().sougouViewTimesPath, StringAppender.append("id", categoryEntity.getId()), Api.emptyCallback);
    }

    @Override
    public void initData() {

    }

    public class Adapter extends MyBaseAdapter {
        public Adapter(List<SgCategoryListEntity> data) {
            super(R.layout.item_select_expression, data);
        }

        @Override
        public int getMaxCount() {
            // Passed to the base adapter unchanged; -1 when the intent carried no "maxIndex", as
            // with a launch through start.
            return maxIndex;
        }

        public void bindItem(ItemSelectExpressionBinding binding, SgCategoryListEntity entity) {
            MyGlide.getInstance().loadImage(binding.imageView, entity.getImg());

            // The ad load is posted to the root view's queue, so adsLayout's width is read when
            // that runnable runs rather than during binding.
            binding.rootView.post(new Runnable() {
                @Override
                public void run() {
                    AdTool.getInstance().loadBannerAd(getContext(), AdManageTool.AdManageEnum.emoji_info_banner, binding.adsLayout, binding.adsLayout.getWidth(), new AdTool.OnLoadAd() {
                        @Override
                        public void loadAd(Object obj) {
                            View adView = (View) obj;
                            onAdLoaded();
                        }

                        public void onAdLoaded() {

                        }
                        @Override
                        public void noLoadAd() {

                        }
                    });
                }
            });


            binding.xzLayout.setOnClickListener(v -> {
                // Without storage permission the click ends silently; both share buttons below do
                // the same.
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;

                MyGlide.getInstance().loadThenClick(entity.getImg(), binding.xzLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) ToastTool.show(getContext(), "图片保存成功！");
                        else ToastTool.show(getContext(), "图片保存失败！");
                    }
                });
            });
            binding.qqLayout.setOnClickListener(v -> {
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;
                // Mode 2 share; after the callback, whether the save succeeded or not, this opens
                // another app by its package name.
                MyGlide.getInstance().shareImage(SelectSgExpressionLayer.this.getContext2(), entity.getImg(), binding.xzLayout, 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) ToastTool.show(getContext(), "图片保存成功！");
                        else ToastTool.show(getContext(), "图片保存失败！");

                        new OpenAppTool().openApp(getContext(), "com.tencent.mobileqq");
                    }
                });
            });
            binding.wxLayout.setOnClickListener(v -> {
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;

                // Same flow as the other share button, with mode 1 and a different package name.
                MyGlide.getInstance().shareImage(SelectSgExpressionLayer.this.getContext2(), entity.getImg(), binding.xzLayout, 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) ToastTool.show(getContext(), "图片保存成功！");
                        else ToastTool.show(getContext(), "图片保存失败！");

                        new OpenAppTool().openApp(getContext(), "com.tencent.mm");
                    }
                });
            });

            // The back button closes the screen.
            binding.backImage.setOnClickListener(v -> finish());
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object item) {
            bindItem((ItemSelectExpressionBinding) binding, (SgCategoryListEntity) item);
        }
    }
}
