/*
 * Shows a swipeable pager of emoji images from the passed List1Bean, opened at the given index,
 * where each page can be saved or shared. start packs the data and index into an intent for the
 * class held in activityClass, and getIntentVal unpacks them before initView builds the pager.
 * Each page binds its image, a banner ad, a back button and save and share buttons. The save and
 * share buttons first check storage permission.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.R;
import com.example.gameframetool.SelectExpressionActivity;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ItemSelectExpressionBinding;
import com.example.gameframetool.databinding.LayerSelectExpressionBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmShareTool;

import java.util.List;

public class SelectExpressionLayer extends BaseLayerActivity<LayerSelectExpressionBinding> {

    public EmojiIndexEntity.List1Bean emojiData;
    public int maxIndex;
    public int currentIndex;

    /**
     * Target of start; as a static non-final field, whatever class it holds when start runs is the
     * one launched.
     */
    public static Class activityClass = SelectExpressionActivity.class;
    public static void start(Context context, EmojiIndexEntity.List1Bean data, int index) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("data", data);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        emojiData = (EmojiIndexEntity.List1Bean) intent.getSerializableExtra("data");
        currentIndex = intent.getIntExtra("index", 0);
        // start puts no "maxIndex" extra, so a launch through start leaves maxIndex at -1, which
        // the adapter hands to its base through getMaxCount.
        maxIndex = intent.getIntExtra("maxIndex", -1);
    }

    @Override
    public void initView() {
        // emojiData must be non-null here; a missing "data" extra makes this line throw.
        mBinding.viewPager.setAdapter(new Adapter(emojiData.getPic()));
        mBinding.viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void initData() {

    }

    public class Adapter extends MyBaseAdapter {
        public Adapter(List<String> data) {
            super(R.layout.item_select_expression, data);
        }

        @Override
        public int getMaxCount() {
            return maxIndex;
        }

        public void bindItem(ItemSelectExpressionBinding binding, String s) {
            MyGlide.getInstance().loadImage(binding.imageView, s);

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
                // Without storage permission the click ends silently.
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;

                // The callback treats a non-null view as a successful save and null as a failure,
                // which picks the toast.
                MyGlide.getInstance().loadThenClick(s, binding.xzLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) ToastTool.show(getContext(), "图片保存成功！");
                        else ToastTool.show(getContext(), "图片保存失败！");
                    }
                });
            });
            binding.qqLayout.setOnClickListener(v -> {
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;
                // This button shares through UmShareTool with mode 2 and shows no toast, while the
                // other share button goes through MyGlide.shareImage with mode 1 and reports by
                // toast.
                UmShareTool.shareImage(SelectExpressionLayer.this.getContext2(), s, 2);
            });
            binding.wxLayout.setOnClickListener(v -> {
                if (!PowerApplyLayer.checkStoragePermission(getContext())) return;

                MyGlide.getInstance().shareImage(SelectExpressionLayer.this.getContext2(), s, binding.xzLayout, 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) ToastTool.show(getContext(), "图片保存成功！");
                        else ToastTool.show(getContext(), "图片保存失败！");
                    }
                });
            });
            // The back button on every page closes the whole screen.
            binding.backImage.setOnClickListener(v -> finish());
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object item) {
            bindItem((ItemSelectExpressionBinding) binding, (String) item);
        }
    }
}
