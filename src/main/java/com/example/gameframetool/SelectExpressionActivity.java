/*
 * Shows one emoji pack's images in a banner that opens on a chosen image, and lets the user save
 * or share the image on screen or download the whole pack. start packs the pack, an index and a
 * maximum index into the Intent, and getIntentVal reads them back before initData attaches the
 * adapter and jumps to currentIndex. Each per-image button first passes the storage permission
 * check, then takes its URL from the banner's current item, so it always acts on the image being
 * shown. The whole-pack download goes through MyAlertDialog.runIfAuthorized and a VIP or free-use
 * check, then counts finished loads so one toast appears at the end.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.ActivitySelectExpressionBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmShareTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.VipTool;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SelectExpressionActivity extends BaseActivity<ActivitySelectExpressionBinding> {

    /**
     * Used as the Intent target by start; it is a public mutable static, so reassigning it changes
     * which activity start opens.
     */
    public static Class activityClass = SelectExpressionActivity.class;

    public EmojiIndexEntity.List1Bean emojiEntity;
    public int currentIndex;

    /**
     * The context is cast to Activity, so a non-Activity Context throws ClassCastException here.
     * The pack travels as a Serializable extra, because getIntentVal reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, EmojiIndexEntity.List1Bean emojiEntity, int currentIndex, int maxIndex) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass)
                .putExtra("data", emojiEntity)
                .putExtra("index", currentIndex)
                .putExtra("maxIndex", maxIndex));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // initData dereferences this right away, so a caller must always supply the "data" extra.
        emojiEntity = (EmojiIndexEntity.List1Bean) intent.getSerializableExtra("data");

        // A missing index defaults to 0, which opens the banner on the first image.
        currentIndex = intent.getIntExtra("index", 0);
        int maxIndex = intent.getIntExtra("maxIndex", -1);
    }

    @Override
    public void initData() {

        // The adapter keeps the pack's URL list, and every click handler below indexes that same
        // list with the banner's current item.
        mBinding.banner.setAdapter(new ImageAdapter(emojiEntity.getPic()));
        // Passing false skips the scroll animation, so the screen opens directly on the image that
        // was tapped.
        mBinding.banner.setCurrentItem(currentIndex, false);

        mBinding.info.setOnClickListener(v -> ExpressionInfoActivity.start(getContext(), emojiEntity));
        mBinding.save.setOnClickListener(v -> {
            // If the permission check fails, the handler returns and nothing is loaded.
            if (!PowerApplyLayer.checkStoragePermission(getContext()))
                return;

            // The image at the banner's current position is loaded for the save button. The
            // callback's argument is tested for null to choose between the success toast and the
            // failure toast.
            MyGlide.getInstance().loadThenClick(
                    emojiEntity.getPic().get(mBinding.banner.getCurrentItem()),
                    mBinding.save,
                    resource -> {
                        if (resource != null) {
                            ToastTool.show(getContext(), "图片保存成功！");
                        } else {
                            ToastTool.show(getContext(), "图片保存失败！");
                        }
                    });
        });
        mBinding.qq.setOnClickListener(v -> {
            if (!PowerApplyLayer.checkStoragePermission(getContext()))
                return;

            // Shares the current image through UmShareTool with mode 2, behind the same permission
            // gate as saving.
            UmShareTool.shareImage(getContext2(), emojiEntity.getPic().get(mBinding.banner.getCurrentItem()), 2);
        });
        mBinding.wx.setOnClickListener(v -> {
            if (!PowerApplyLayer.checkStoragePermission(getContext()))
                return;

            // Shares through MyGlide with mode 1 and the save button as its view, and uses the
            // same null test on the callback's argument to pick the toast.
            MyGlide.getInstance().shareImage(getContext2(), emojiEntity.getPic()
                    .get(mBinding.banner.getCurrentItem()), mBinding.save, 1, resource -> {
                if (resource != null) {
                    ToastTool.show(getContext(), "图片保存成功！");
                } else {
                    ToastTool.show(getContext(), "图片保存失败！");
                }
            });
        });

        // An anonymous class is used here, not a lambda, because it has to hold downloadCount
        // across clicks. That field stops a second batch from starting while one is still running.
        mBinding.wholeDownload.setOnClickListener(new View.OnClickListener() {
            // -1 while no batch download is running, otherwise the number of images finished so far
            public int downloadCount = -1;

            @Override
            public void onClick(View v) {
                MyAlertDialog.getInstance().runIfAuthorized(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event is reported each time the dialog callback runs, before the
                        // free-use check. It counts attempts, not completed downloads.
                        UmTool.reportEvent("expression_whole_download");

                        // isLeft true starts the download and false opens the unlock layer. count
                        // is the remaining free-use number passed in, which is -1 on the VIP path.
                        UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                            @Override
                            public void onFreeHintShow(boolean isLeft, int count) {
                                if (isLeft) {
                                    // A click that arrives while a batch is running is ignored.
                                    if (downloadCount != -1)
                                        return;
                                    // The server-side download count is bumped once per batch,
                                    // before any image loads.
                                    Api.getInstance().countEmojiDownload(emojiEntity.getId());

                                    // Setting the counter to 0 before the loop marks the batch as
                                    // running, so the guard above blocks reentry.
                                    downloadCount = 0;
                                    for (String url : emojiEntity.getPic()) {
                                        // One load is started per URL, and all of them share the
                                        // window's decor view. Each completion runs the counter
                                        // logic below.
                                        MyGlide.getInstance().loadThenClick(url,
                                                SelectExpressionActivity.this.getContext().getWindow().getDecorView(),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View resource) {
                                                        // Pre-increment: with 5 images, the fifth completion
                                                        // makes downloadCount 5, and 5 >= 5 raises a single
                                                        // toast. The resource argument is never checked, so
                                                        // failed loads also count toward completion.
                                                        if (++downloadCount >= emojiEntity.getPic().size()) {
                                                            // count is -1 on the VIP path, and both -1 and 0
                                                            // give the plain toast. Otherwise the toast shows
                                                            // count - 1, so count 3 reports 2 remaining, which
                                                            // already subtracts the use just made.
                                                            if (count == -1 || count == 0) {
                                                                ToastTool.show(SelectExpressionActivity.this.getContext(), "图片保存成功！");
                                                            } else {
                                                                ToastTool.show(SelectExpressionActivity.this.getContext(), "图片保存成功！免费次数剩余" + (count - 1) + "次");
                                                            }

                                                            // Resetting to -1 lets the next click start a new
                                                            // batch.
                                                            downloadCount = -1;
                                                        }
                                                    }
                                                });
                                    }
                                } else {
                                    // When no free use is left, the unlock flow for this pack
                                    // opens instead of downloading.
                                    UnlockExpressionSaveImageLayer.openExpressionSaveImage(SelectExpressionActivity.this.getContext(), emojiEntity);
                                }
                            }
                        };

                        // VIP users skip UnlockBaseLayer and go straight to the download with
                        // count -1.
                        if (VipTool.getInstance().isVip())
                            freeHintShow.onFreeHintShow(true, -1);
                        else
                            UnlockBaseLayer.isFreeHintShow(freeHintShow);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        mBinding.banner.setBannerGalleryEffect(8, 40);
    }

    /**
     * An inner class, so it can use the activity's layout inflater. Each page loads its URL with
     * MyGlide when it is bound.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<String> imageUrls) {
            super(imageUrls);
        }

        public void loadImage(BannerViewHolder holder, String url) {
            MyGlide.getInstance().loadImage(holder.image, url);
        }

        public BannerViewHolder inflateHolder() {
            // With a null parent the XML root's layout params are dropped, which is why the next
            // line sets MATCH_PARENT explicitly so the page fills the banner.
            View view = getLayoutInflater().inflate(R.layout.banner_image, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, String data, int position, int size) {
            loadImage(holder, data);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // parent and viewType are ignored, so every page uses the same layout.
            return inflateHolder();
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                // The ImageView is looked up once per holder, so binding a page does not repeat
                // findViewById.
                image = itemView.findViewById(R.id.image);
            }
        }
    }
}
