/*
 * Shows one emoji set passed in the intent, then reloads it from the server and lets the user
 * collect it, open single pictures, share it, or save every picture. The intent's set fills the
 * screen first; the loaded set then replaces the grid and cover, sets the collect state and is the
 * only data the whole-download listener uses. Toggling collect and the download both go through
 * login checks in MyAlertDialog before any request is sent. The download listener keeps its own
 * savedCount, so one batch runs at a time for that listener.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.ActivityExpressionInfoBinding;
import com.example.gameframetool.databinding.ItemExpressionInfoImageBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ShareTool;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.VipTool;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * One emoji set: cover, a 3-column grid of its pictures (a tap opens the pager with save and
 * share), collect, share and the gated download of the whole set.
 */
public class ExpressionInfoActivity extends BaseActivity<ActivityExpressionInfoBinding> {

    /**
     * Used by start to build the intent.
     */
    public static Class activityClass = ExpressionInfoActivity.class;

    public EmojiIndexEntity.List1Bean expressionItem;
    public boolean collected;

    /**
     * The context must be an Activity; the set travels as the Serializable extra "data".
     */
    public static void start(Context context, EmojiIndexEntity.List1Bean expressionItem) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass).putExtra("data", expressionItem));
    }

    /**
     * Does the same as start.
     */
    public static void l(Context context, EmojiIndexEntity.List1Bean expressionItem) {
        start(context, expressionItem);
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // getMyTitle, initView and initData all read this field.
        expressionItem = (EmojiIndexEntity.List1Bean) intent.getSerializableExtra("data");
    }

    @Override
    public String getMyTitle() {
        return expressionItem.getTitle();
    }

    @Override
    public void initView() {
        mBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Shows the set from the intent at once; initData calls showItem again with the server's
        // copy.
        showItem(expressionItem);
        // The share layer's choice comes back through onActivityResult, which shares by the
        // returned type.
        rootview.findViewById(R.id.share).setOnClickListener(v -> ExpressionThemeShareLayer.launch(getContext()));
        // checkLogin runs the listener only for a signed-in user, and the request body is built
        // fresh on each tap.
        mBinding.collect.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext(), (dialog, which) -> {
            MyMap params = new MyMap();
            params.putInt("id", expressionItem.getId());
            // Status asks for the opposite of the current state: 2 when collected, 1 when not;
            // e.g. collected true sends 2 and, on success, flips collected to false and shows
            // "收藏".
            params.putInt("status", collected ? 2 : 1);
            Api.getInstance().postRequest(UrlCenter.getInstance().collectEmojiPath, params, new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    // On a server error the state and label stay as they were.
                    if (isErr(response.body(), ExpressionInfoActivity.this.getContext())) return;
                    collected = !collected;
                    mBinding.collectText.setText(collected ? "已收藏" : "收藏");
                    ToastTool.show(ExpressionInfoActivity.this.getContext(), collected ? "收藏成功" : "已取消收藏");
                    // Sends the same id and status to the collect-count path and ignores its
                    // answer.
                    Api.getInstance().postRequest(UrlCenter.getInstance().emojiCollectTimesPath, params, Api.emptyCallback);
                }
            });
        }));
    }

    /**
     * Replaces the adapter on each call, so the grid always matches the last set given.
     */
    public void showItem(EmojiIndexEntity.List1Bean item) {
        MyGlide.getInstance().loadRatioImage(mBinding.cover, item.getImg());
        mBinding.list.setAdapter(new Adapter(item));
    }

    /**
     * Loads the set from the server (emoji/ with an id and no page). The whole download works on
     * the loaded set, and the server counts the download (Api.countEmojiDownload) before the
     * pictures are saved.
     */
    @Override
    public void initData() {
        MyMap params = new MyMap();
        params.putInt("id", expressionItem.getId());
        params.putInt("loginuid", Api.getInstance().getCurrentUserId());
        // Sends the id the intent carried, with the current user id as loginuid; the answer's data
        // is a whole set of the same type as the intent's.
        Api.getInstance().postRequest(UrlCenter.getInstance().emojiPathPrefix, params, new JsonCallback<HttpEntity<EmojiIndexEntity.List1Bean>>() {
            @Override
            public void myOnSuccess(final Response<HttpEntity<EmojiIndexEntity.List1Bean>> response) {
                if (isErr(response.body(), ExpressionInfoActivity.this.getContext())) return;
                showItem(response.body().getData());
                // Any is_collect other than 1 counts as not collected.
                collected = response.body().getData().getIs_collect() == 1;
                mBinding.collectText.setText(collected ? "已收藏" : "收藏");
                // The listener is attached only after a successful load; on an error or isErr the
                // button gets no listener from this screen.
                mBinding.wholeDownload.setOnClickListener(new View.OnClickListener() {
                    // -1 while idle, otherwise the number of pictures saved in the running batch
                    public int savedCount = -1;

                    @Override
                    public void onClick(View v) {
                        MyAlertDialog.getInstance().runIfAuthorized(ExpressionInfoActivity.this.getContext(), (dialog, which) -> {
                            // Reported once for every tap that passes the check, even when a
                            // running batch later makes the save do nothing.
                            UmTool.reportEvent("expression_whole_download");
                            UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                                /**
                                 * Called once per loaded picture. When savedCount reaches the picture count, it shows the
                                 * toast and resets to -1 (idle).
                                 */
                                public void onImageSaved(Response response, int param, View url) {
                                    // E.g. a set of 4 pictures: savedCount starts at 0, the fourth
                                    // call makes it 4, 4 >= 4 shows the toast and sets it back to
                                    // -1.
                                    savedCount += 1;
                                    if (savedCount >= ((EmojiIndexEntity.List1Bean) ((HttpEntity) response.body()).getData()).getPic().size()) {
                                        // param -1 or 0 omits the remaining count, and otherwise param - 1 is reported, so
                                        // param 2 reports 1 use left.
                                        if (param != -1 && param != 0) {
                                            ToastTool.show(ExpressionInfoActivity.this.getContext(), "图片保存成功！免费次数剩余" + (param - 1) + "次");
                                        } else {
                                            ToastTool.show(ExpressionInfoActivity.this.getContext(), "图片保存成功！");
                                        }
                                        savedCount = -1;
                                    }
                                }

                                // Reached only from onFreeHintShow with status true.
                                private void saveAllImages(final int param, final Response response) {
                                    // Ignores a new save while a batch is still counting.
                                    if (savedCount != -1) return;

                                    // Uses the id from the intent, not the one in the loaded set.
                                    Api.getInstance().countEmojiDownload(expressionItem.getId());

                                    // 0 marks a batch as running before the first picture can call
                                    // back.
                                    savedCount = 0;
                                    for (String url : ((EmojiIndexEntity.List1Bean) ((HttpEntity) response.body()).getData()).getPic()) {
                                        // Each picture's load callback feeds onImageSaved with the
                                        // same response and param, so the count is compared
                                        // against the loaded set's picture count.
                                        MyGlide.getInstance().loadThenClick(url, ExpressionInfoActivity.this.getContext().getWindow().getDecorView(), view -> onImageSaved(response, param, view));
                                    }
                                }

                                @Override
                                public void onFreeHintShow(boolean status, int param) {
                                    // true (free use left, or VIP) saves at once; false opens the
                                    // unlock layer with the loaded set instead.
                                    if (status) {       //免费

                                        saveAllImages(param, response);

                                        return;
                                    }

                                    //不免费
                                    UnlockExpressionSaveImageLayer.openExpressionSaveImage(ExpressionInfoActivity.this.getContext(), response.body().getData());
                                }
                            };
                            // VIP users skip the free-use check; -1 selects the toast without a remaining count.
                            if (VipTool.getInstance().isVip())
                                freeHintShow.onFreeHintShow(true, -1);
                            else
                                UnlockBaseLayer.isFreeHintShow(freeHintShow);
                        });
                    }
                });
            }
        });
    }

    /**
     * Handles only the share layer's result: RESULT_OK with data shares by its "type" extra, 1
     * when that extra is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityForResultTool.getInstance().getRequestCode(ExpressionThemeShareLayer.class)
                && resultCode == Activity.RESULT_OK && data != null) {
            ShareTool.getInstance().shareByType(getContext(), data.getIntExtra("type", 1));
        }
    }

    /**
     * Its rows are the set's picture URLs; item keeps the whole set for the pager.
     */
    public class Adapter extends MyBaseAdapter<ItemExpressionInfoImageBinding, String> {
        public EmojiIndexEntity.List1Bean item;

        public Adapter(EmojiIndexEntity.List1Bean item) {
            super(R.layout.item_expression_info_image, item.getPic());
            this.item = item;
        }

        @Override
        public void myConvert(ItemExpressionInfoImageBinding binding, MyBaseViewHolder holder, String url) {
            MyGlide.getInstance().loadImage(binding.image, url);
            // indexOf gives the first match, so with duplicate URLs, e.g. [a, b, a], tapping the
            // third row opens position 0.
            List<String> pic = item.getPic();
            // Needs login, then opens SelectExpressionActivity at that position with the total
            // count.
            binding.rootView.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(ExpressionInfoActivity.this.getContext(), (dialog, which) ->
                    SelectExpressionActivity.start(ExpressionInfoActivity.this.getContext(), item, pic.indexOf(url), pic.size())));
        }
    }
}
