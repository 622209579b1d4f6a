/*
 * Shows an unlock screen with a hint, a VIP purchase button, either an ad-unlock or a free-VIP
 * button, and a layer for either free daily downloads or ads. initView wires the buttons and uses
 * isFreeVip to choose between freeVip and adUnlock. initData chooses between freeLayer and
 * adLayer, querying the daily free download count only when isFreeNum is true, then loads a native
 * feed ad into adLayout once the root has been laid out. Subclasses supply the texts, event names,
 * ad slots and unlock actions through the abstract methods. The static isFreeHintShow runs the
 * same count query for callers outside this screen and passes the result through a FreeHintShow
 * object.
 */
package com.example.gameframetool.base;

import android.content.Context;
import android.view.View;

import com.example.gameframetool.TaskActivity;
import com.example.gameframetool.VipBuyH5Activity;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.databinding.LayerUnlockBaseBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.FreeTimeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.tool.UmTool;
import com.lzy.okgo.model.Response;

public abstract class UnlockBaseLayer<T extends LayerUnlockBaseBinding> extends BaseActivity<T> {

    /**
     * Key under which a freeButton click saves the onHint checkbox state in LocalDb.
     */
    public static String onHintSwitch = "onHint";

    /**
     * Queries the daily free download count and ends by calling onFreeHintShow with the state held
     * in freeHintShow. A positive count such as 3 gives (true, 3), while a zero count, or no
     * successful response, leaves the object's own values, which are (false, -1) for a fresh
     * object. The reported result depends on myOnSuccess having run before onFinish.
     */
    public static void isFreeHintShow(FreeHintShow freeHintShow) {
        Api.getInstance().getDayFreeDownloadTimes(new JsonCallback<HttpEntity<FreeTimeEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<FreeTimeEntity>> response) {
                if (response.body().getData().getFreetimes() > 0) {
                    freeHintShow.setContinue(true, response.body().getData().getFreetimes());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                freeHintShow.onFreeHintShow(freeHintShow.isContinue, freeHintShow.freeNum);
            }
        });
    }

    @Override
    public final void initData() {
        // Both layers start hidden so that at most one is shown. With isFreeNum true, neither
        // appears until the count arrives, and neither appears if myOnSuccess is never called.
        mBinding.freeLayer.setVisibility(View.GONE);
        mBinding.adLayer.setVisibility(View.GONE);
        if (isFreeNum()) {
            Api.getInstance().getDayFreeDownloadTimes(new JsonCallback<HttpEntity<FreeTimeEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<FreeTimeEntity>> response) {
                    if (response.body().getData().getFreetimes() > 0) {
                        // getFreeHint is used as a format string with one integer slot, so a
                        // pattern like "%d left" with a count of 3 produces "3 left".
                        mBinding.freeHint.setText(String.format(getFreeHint(), response.body().getData().getFreetimes()));
                        mBinding.freeLayer.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.adLayer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } else {
            mBinding.adLayer.setVisibility(View.VISIBLE);
        }
        // Posting defers the ad load until after layout, so adLayout.getWidth() returns the
        // measured width rather than 0.
        mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                AdTool.getInstance().loadNativeFeedAd(getContext(), mBinding.adLayout, getAdEnum(), mBinding.adLayout.getWidth(), new AdTool.OnLoadAd<View>() {
                    @Override
                    public void noLoadAd() {
                        // Hides adLayout so that no empty space remains when no ad loads; closeAd
                        // does the same when the ad is closed.
                        mBinding.adLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void loadAd(View view) {

                    }

                    @Override
                    public void closeAd() {
                        super.closeAd();
                        mBinding.adLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public abstract String getHint();

    public abstract String getAdUnlockEvent();

    public abstract String getSource();

    public abstract String getBuyVipEvent();

    /**
     * Reward ad slot whose type from AdManageTool is checked in initView.
     */
    public abstract AdManageTool.AdManageEnum getRewardAdEnum();

    public abstract AdManageTool.AdManageEnum getAdEnum();

    public abstract String getFreeHint();

    /**
     * Listener whose loadAd(null) runs when freeButton is clicked.
     */
    public abstract AdTool.OnLoadAd getOnLoadAd();

    /**
     * Returning true shows freeVip instead of adUnlock; the default of false shows adUnlock.
     */
    public boolean isFreeVip() {
        return false;
    }

    /**
     * Returning true makes initData query the free download count; the default of false shows
     * adLayer straight away.
     */
    public boolean isFreeNum() {
        return false;
    }

    @Override
    public final void initView() {
        if (AdManageTool.getInstance().getType(getRewardAdEnum()) == 0) {
            mBinding.adUnlock.setVisibility(View.GONE);
        }
        // Reports the event, opens the purchase page tagged with getSource, and closes this
        // screen.
        mBinding.buyVip.setOnClickListener(v -> {
            UmTool.reportEvent(getBuyVipEvent());
            VipBuyH5Activity.startWithSource(getContext(), getSource());
            finish();
        });
        mBinding.adUnlock.setOnClickListener(v -> {
            // The unlock runs only when the storage permission check passes, and each click gets a
            // new listener from onAdUnlock.
            if (PowerApplyLayer.checkStoragePermission(getContext())) {
                UmTool.reportEvent(getAdUnlockEvent());
                onAdUnlock(getContext()).onClick(v);
            }
        });

        mBinding.freeButton.setOnClickListener(v -> {
            // The checkbox state is already stored by the time the subclass's loadAd runs.
            LocalDb.getInstance().setSwitch(onHintSwitch, mBinding.onHint.isChecked());
            getOnLoadAd().loadAd(null);
        });

        mBinding.hint.setText(getHint());
        // Empty listeners make both layers consume taps, so taps do not reach the views
        // underneath.
        mBinding.adLayer.setOnClickListener(v -> {
        });
        mBinding.freeLayer.setOnClickListener(v -> {
        });
        // Exactly one of freeVip and adUnlock ends up visible, chosen by isFreeVip.
        mBinding.freeVip.setVisibility(View.GONE);
        mBinding.adUnlock.setVisibility(View.GONE);
        if (isFreeVip()) {
            mBinding.freeVip.setVisibility(View.VISIBLE);
        } else {
            mBinding.adUnlock.setVisibility(View.VISIBLE);
        }
        mBinding.freeVip.setOnClickListener(v -> {
            TaskActivity.startWithConfirm(getContext());
        });
    }

    public abstract View.OnClickListener onAdUnlock(Context context);

    /**
     * Carries the query result from myOnSuccess to onFinish in isFreeHintShow. freeNum stays -1
     * until a positive count is recorded, and a reused instance keeps the values from an earlier
     * call.
     */
    public static abstract class FreeHintShow {
        public boolean isContinue;
        public int freeNum = -1;

        public boolean isContinue() {
            return isContinue;
        }

        public void setContinue(boolean aContinue, int freeNum) {
            isContinue = aContinue;
            this.freeNum = freeNum;
        }

        public abstract void onFreeHintShow(boolean isContinue, int freeNum);
    }
}
