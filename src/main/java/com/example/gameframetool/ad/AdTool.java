/*
 * Loads ads from three sources: a local image ad chosen by AdManageTool, the openadsdk (Csj) SDK,
 * or the Ylh SDK. Each public loader asks AdManageTool for the slot's type. For remote types it
 * stores a per-slot provider switch in LocalDb, then reads the code id from BuildConfig through
 * getCsjCodeId or getYlhCodeId, and for one stored switch value at most one of them is non-null.
 * Results reach the caller through an OnLoadAd callback and, for banner and feed ads, by filling
 * the container passed in. On the openadsdk path, reward videos hand off to
 * RewardVideoLoadListener and its helpers.
 */
package com.example.gameframetool.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.gameframetool.BuildConfig;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.download.DownloadApk;
import com.example.gameframetool.entity.AdManageEntity;
import com.example.gameframetool.entity.AdpointEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.DpTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.SHA256Utils;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告工具
 */
public class AdTool {
    /**
     * Shared instance, created lazily by getInstance; being public, it can also be replaced
     * directly.
     */
    public static AdTool instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, unless the
     * public field has been replaced.
     */
    public static AdTool getInstance() {
        if (instance == null) {
            instance = new AdTool();
        }
        return instance;
    }

    //获取穿山甲的广告id 如果为空 说明不使用穿山甲
    public String getCsjCodeId(int index) {
        // The slot index picks both the LocalDb key and the array element: index 2 reads key
        // adIsCSJ2_2 and appIds[2]. index must be below appIds.length or the array access throws,
        // because the length check only rules out an empty array.
        boolean isCsj = LocalDb.getInstance().getSwitch("adIsCSJ2_" + index);
        MyLog.logError("getSwitchCSJ", "" + isCsj);
        String[] adArr = BuildConfig.appIds;
        if (adArr != null && adArr.length > 0 && adArr[index] != null && isCsj) {
            return adArr[index];
        }
        return null;
    }

    //获取优量汇的广告id 如果为空 说明不使用优量汇
    public String getYlhCodeId(int index) {
        // Reads the same key as getCsjCodeId but returns appKeys[index] only when the switch is
        // false, so for one stored value the two getters never both return non-null.
        boolean isCsj = LocalDb.getInstance().getSwitch("adIsCSJ2_" + index);
        MyLog.logError("getSwitchCSJ", "" + isCsj);
        String[] adArr = BuildConfig.appKeys;
        if (adArr != null && adArr.length > 0 && adArr[index] != null && !isCsj) {
            return adArr[index];
        }
        return null;
    }

    //设置广告切换字典
    public void setAdSwitch(int index, boolean isCsj) {
        // true selects the Csj id for that slot and false the Ylh id; the value persists in
        // LocalDb across calls.
        LocalDb.getInstance().setSwitch("adIsCSJ2_" + index, isCsj);
    }

    /**
     * Caller-side callback shared by all loaders. loadAd gets the result: a View, a LoadAdListObj
     * or an Integer point count, depending on the loader. noLoadAd means no ad could be got, and
     * closeAd ends the attempt. isLoadAdIng records whether an ad is loaded or showing.
     */
    public abstract static class OnLoadAd<T> {
        public abstract void loadAd(T obj);

        //是否加载了广告
        public boolean isLoadAdIng = false;

        /**
         * The remote banner, feed and list paths set this as soon as the SDK returns ads, before
         * rendering finishes.
         */
        public void loadAdIng() {
            isLoadAdIng = true;
        }

        /**
         * The reward paths call this with false right after delivering loadAd(points).
         */
        public void setLoadAdIng(boolean bool) {
            this.isLoadAdIng = bool;
        }

        public boolean isLoadAdIng() {
            return isLoadAdIng;
        }

        /**
         * Most loaders call this when neither provider has an id, when an SDK reports a load
         * error, or when rendering fails.
         */
        public abstract void noLoadAd();

        public void closeAd() {
            isLoadAdIng = false;
        }
    }

    /**
     * Item delivered by loadNativeAd. type is the ad's index in its loaded list (0 or 1 on the
     * local path), data is the ad view and info holds optional text details from a Ylh ad. Being a
     * non-static inner class, it is created through an AdTool instance.
     */
    public class LoadAdListObj {
        public int type;
        public Object data;
        public AdInfo info;

        /**
         * Leaves info null; used by the local and Csj paths.
         */
        public LoadAdListObj(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public LoadAdListObj(int type, Object data, AdInfo info) {
            this.type = type;
            this.data = data;
            this.info = info;
        }
    }

    //公用的广告信息类
    public class AdInfo {
        public AdInfo(String img, String title, String appName, String desc) {
        }
    }

    //通过反射拿到泛型对象里的相关数据
    public Object getFieldChain(Object obj, String... names)
            throws IllegalAccessException, NoSuchFieldException {
        // Follows the names one field at a time: getFieldChain(ad, "a", "c") reads ad's field a,
        // then that value's field c. Each lookup calls getDeclaredField on the current value's
        // runtime class, so a field declared only in a superclass throws NoSuchFieldException.
        // With no names the object itself is returned; a null obj throws NullPointerException.
        Object result = obj;
        for (String name : names) {
            Field f = result.getClass().getDeclaredField(name);
            f.setAccessible(true);
            result = f.get(result);
            // A null link ends the walk with null instead of failing on the next getClass call.
            if (result == null) {
                return null;
            }
        }
        return result;
    }

    //创建本地广告并返回View
    public View createImageAd(Context context, AdManageTool.AdManageEnum adId, OnLoadAd onLoadAd) {
        // Picks one local ad for this slot. When none exists, the attempt ends with closeAd and
        // null is returned, so callers must check for null.
        AdManageEntity.Bean.AdListBean bean = AdManageTool.getInstance().getRandomAd(adId);
        if (bean == null) {
            onLoadAd.closeAd();
            return null;
        }
        // Full width with wrap-content height; adjustViewBounds lets the ImageView set its height
        // from the loaded image's aspect ratio.
        FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageViewBanner = new ImageView(context);
        imageViewBanner.setLayoutParams(layParams);
        imageViewBanner.setAdjustViewBounds(true);
        MyGlide.getInstance().loadImage(imageViewBanner, bean.getImg());
        // A click starts an APK download only when the bean has a non-empty URL; otherwise it does
        // nothing.
        imageViewBanner.setOnClickListener(v -> {
            if (bean.getUrl() != null && !"".equals(bean.getUrl())) {
                DownloadApk.startDownload(context, bean.getUrl());
            }
        });
        return imageViewBanner;
    }

    //加载banner广告需要在广告的容器传入  因为当广告加载失败会需要取消广告的容器 并移出广告 避免页面有占位的空白
    public void loadBannerAd(Context context, AdManageTool.AdManageEnum adId, ViewGroup linAd, int bannerWidth, OnLoadAd<View> onLoadAd) {
        // With a null callback the whole call does nothing, and the container is not touched
        // either.
        if (onLoadAd == null) return;
        // The type comes from AdManageTool for this slot. 0 ends the attempt, 1 shows a local
        // image, 2 and 3 force the provider, and any other value keeps whatever switch is stored.
        int type = AdManageTool.getInstance().getType(adId);
        if (type == 0) {//未知的类型
            onLoadAd.closeAd();
            return;
        } else if (type == 1) {//本地
            // The local path never calls loadAd. When no local ad exists, createImageAd has
            // already called closeAd and the container stays as it was.
            View viewAd = createImageAd(context, adId, onLoadAd);
            if (viewAd != null) {
                linAd.setVisibility(View.VISIBLE);
                linAd.removeAllViews();
                linAd.addView(viewAd);
            }
            return;
        } else if (type == 2) {//远程 穿山甲
            setAdSwitch(2, true);
        } else if (type == 3) {//远程 优量汇
            setAdSwitch(2, false);
        }
        String codeCsj = getCsjCodeId(2);
        String codeYlh = getYlhCodeId(2);
        // Stores the provider not used now for slot 2, so types other than 2 and 3 alternate
        // providers on successive calls. Example: stored true, type 4, appIds[2] set: Csj is used
        // and false is stored; the next call picks Ylh if appKeys[2] is set and stores true again.
        // Types 2 and 3 force the switch before reading, so the flip does not affect them.
        setAdSwitch(2, codeCsj == null);
        if (codeCsj != null) {//穿山甲adId不等于空
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // bannerWidth arrives in pixels and is converted with pxToDp for the accepted express
            // size; only one ad is requested.
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            // 创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeCsj)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .setExpressViewAcceptedSize(DpTool.getInstance().pxToDp(bannerWidth), 0)
                    .build();
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A load failure hides the container before reporting noLoadAd.
                    MyLog.logError("CSJ", "message:" + code + "/" + message);
                    linAd.setVisibility(View.GONE);
                    onLoadAd.noLoadAd();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list returns without calling any OnLoadAd method, so the
                    // container keeps its previous state.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Set before render, so isLoadAdIng is already true when onRenderFail runs.
                    onLoadAd.loadAdIng();
                    TTNativeExpressAd adItem = ads.get(0);
                    // The banner rotates every 10 000 ms.
                    adItem.setSlideIntervalTime(10 * 1000);
                    adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            linAd.setVisibility(View.GONE);
                            onLoadAd.noLoadAd();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // A successful render makes the container visible and replaces any
                            // earlier child, so it holds just this banner; the rendered view is
                            // then handed to loadAd.
                            if (linAd.getVisibility() != View.VISIBLE) {
                                linAd.setVisibility(View.VISIBLE);
                            }
                            if (linAd.getChildCount() > 0) {
                                linAd.removeAllViews();
                            }
                            linAd.addView(view);
                            onLoadAd.loadAd(view);
                        }
                    });
                    adItem.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                    // Nothing is shown until render is called; its outcome arrives in
                    // onRenderSuccess or onRenderFail above.
                    adItem.render();
                }
            });
        } else if (codeYlh != null) {
            // 创建UnifiedBannerView并设置监听回调
            UnifiedBannerView bv = new UnifiedBannerView((Activity) context, codeYlh, new UnifiedBannerADListener() {

                @Override
                public void onNoAD(AdError adError) {
                    linAd.setVisibility(View.GONE);
                    onLoadAd.noLoadAd();
                }

                @Override
                public void onADReceive() {
                    // getChildAt(0) is the banner view bv, because the container was cleared
                    // before bv was added.
                    onLoadAd.loadAdIng();
                    onLoadAd.loadAd(linAd.getChildAt(0));
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    // Closing the banner only hides the container; no OnLoadAd method is called.
                    linAd.setVisibility(View.GONE);
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }

            });
            // The UnifiedBannerView constructor above casts context to Activity, so callers must
            // pass an Activity. Clearing first leaves only this banner in the container.
            linAd.removeAllViews();
            // The height is the width divided by 6.4 and rounded: a width of 1080 px gives 168.75,
            // stored as 169 px.
            linAd.addView(bv, new FrameLayout.LayoutParams(bannerWidth, Math.round(bannerWidth / 6.4f)));
            bv.loadAD();
        } else {
            // Reached when neither provider has a code id for slot 2.
            onLoadAd.noLoadAd();
        }
    }


    //设置式样广告的相关接口
    public void loadRewardVideoSaveAd(Context context, OnLoadAd onLoadAd) {
        // An unlock reward with amount 0 and no points report, because loadRewardAd passes false
        // for reporting.
        loadRewardAd(context, AdManageTool.AdManageEnum.reward_unlock_video_save_image, "解锁潮图语录", "pangle_incentivevideo_video", 0, onLoadAd);
    }

    public void loadRewardVideoInternal(Context context, AdManageTool.AdManageEnum adId, String rewardName, String extra, int rewardAmount, boolean add_reward_listener, OnLoadAd onLoadAd) {
        if (onLoadAd == null) return;
        // A null callback returns at once. Reward videos have no local form, so both the unknown
        // type and the local type end the attempt with closeAd.
        int type = AdManageTool.getInstance().getType(adId);
        if (type == 0) {//未知的类型
            onLoadAd.closeAd();
            return;
        } else if (type == 1) {//本地
            onLoadAd.closeAd();
            return;
        } else if (type == 2) {//远程 穿山甲
            setAdSwitch(1, true);
        } else if (type == 3) {//远程 优量汇
            setAdSwitch(1, false);
        }
        String codeCsj = getCsjCodeId(1);
        String codeYlh = getYlhCodeId(1);
        // Same alternation as the banner loader, on switch slot 1.
        setAdSwitch(1, codeCsj == null);
        if (codeCsj != null) {
            MyLog.logError("loadAdJL2", "CSJ");
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            // The current user id from Api is sent as a string, together with extra as the media
            // extra and the reward name and amount.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeCsj)
                    .setRewardName(rewardName) //奖励的名称
                    .setRewardAmount(rewardAmount)  //奖励的数量
                    .setUserID("" + Api.getInstance().getCurrentUserId())//用户id
                    .setMediaExtra(extra) //附加参数
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            // The listener gets extra and add_reward_listener, so the later points report can send
            // extra and knows whether to report at all; it shows the ad as soon as it loads.
            mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this,onLoadAd,add_reward_listener,extra,context));
        } else if (codeYlh != null) {
            MyLog.logError("loadAdJL2", "YLH");
            // A one-element array lets the anonymous listener reach the RewardVideoAD built in
            // this same statement, which a local variable could not do inside its own initializer.
            RewardVideoAD[] rewardVideoADs = new RewardVideoAD[1];
            rewardVideoADs[0] = new RewardVideoAD(context, codeYlh, new RewardVideoADListener() {
                //服务器回调的trace_id
                String ylhTraceId;
                // Set by onReward and cleared only by an error answer from the report.
                boolean ylhRewarded = false;
                // Points from the report's answer; stays 0 when there is no report or the request
                // fails.
                int points = 0;
                // ylhReporting: the reward report has not answered yet; ylhClosed: the user closed the ad while it was reporting
                boolean ylhReporting = false;
                boolean ylhClosed = false;
                @Override
                public void onADLoad() {
                    // Null only if the SDK calls back before the constructed object is stored in
                    // the array.
                    if (rewardVideoADs[0] == null) {
                        ToastTool.showToast(context, "成功加载广告后再进行广告展示！");
                        onLoadAd.closeAd();
                    } else {
                        //核查看广告是否失效了
                        if (rewardVideoADs[0].hasShown()) {//已经展示过了 提示用户
                            ToastTool.showToast(context, "此条广告已经展示过，请再次请求广告后进行广告展示！");
                            onLoadAd.closeAd();
                        } else {//没有展示过的情况下 查看是否过期
                            // Shows the ad only when at least one second is left before expiry.
                            // With getExpireTimestamp 50 000 and elapsedRealtime 49 500, the test
                            // 49 500 < 49 000 is false, so the expired message is shown and the
                            // attempt ends.
                            if (SystemClock.elapsedRealtime() < rewardVideoADs[0].getExpireTimestamp() - 1000) {
                                rewardVideoADs[0].showAD();
                                try {
                                    // The trace id is read by reflection from the ad's traceInfo
                                    // JSON after showAD. If any step fails, the id becomes an
                                    // empty string, and onReward reports that.
                                    ylhTraceId = ((JSONObject) getFieldChain(rewardVideoADs[0], "traceInfo")).getString("traceid");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ylhTraceId = "";
                                }
                            } else {
                                ToastTool.showToast(context, "激励视频广告已过期，请再次请求广告后进行广告展示！");
                                onLoadAd.closeAd();
                            }
                        }
                    }
                }

                // 广告成功曝光
                @Override
                public void onADShow() {
                }

                // 广告曝光
                @Override
                public void onADExpose() {
                }

                // 奖励达成
                @Override
                public void onReward(Map<String, Object> rewardInfo) {
                    // Marked before any report, so a close without reporting still delivers
                    // loadAd.
                    ylhRewarded = true;
                    if (add_reward_listener) {
                        ylhReporting = true;
                        // Sends the trace id, extra, 2 (the Csj path sends 1) and a SHA-256
                        // signature over a fixed prefix plus the trace id, with a null id counted
                        // as empty.
                        Api.getInstance().reportAdTransaction(ylhTraceId, extra, 2, SHA256Utils.toSha256("YOUR_APP_SECRET:" + (ylhTraceId == null ? "" : ylhTraceId)), new JsonCallback<HttpEntity<AdpointEntity>>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity<AdpointEntity>> response) {
                                ylhReporting = false;
                                // An error body from isErr cancels the reward, so a pending close
                                // calls closeAd instead of loadAd.
                                if (isErr(response.body(), context)) {
                                    ylhRewarded = false;
                                    closeIfWaiting();
                                    return;
                                }
                                points = response.body().getData().getPoint();
                                closeIfWaiting();
                            }

                            @Override
                            public void onError(Response<HttpEntity<AdpointEntity>> response) {
                                // A failed request keeps ylhRewarded true and points at 0, so the
                                // close delivers loadAd(0).
                                super.onError(response);
                                ylhReporting = false;
                                closeIfWaiting();
                            }
                        });
                    }
                }

                // 视频素材缓存成功
                @Override
                public void onVideoCached() {

                }

                // 广告关闭
                @Override
                public void onADClose() {
                    // Closed before the reward report has answered: its answer closes again.
                    if (ylhReporting) {
                        ylhClosed = true;
                        return;
                    }
                    // Without a report, points is still 0, so a rewarded close gives loadAd(0);
                    // the loading flag is cleared after delivery.
                    if (ylhRewarded) {
                        onLoadAd.loadAd(points);
                        onLoadAd.setLoadAdIng(false);
                    } else {
                        onLoadAd.closeAd();
                    }
                }

                // Hands the reward on once if the user closed the ad before the report answered.
                void closeIfWaiting() {
                    if (!ylhClosed) return;
                    ylhClosed = false;
                    onADClose();
                }

                // 广告点击
                @Override
                public void onADClick() {
                }

                // 激励视频播放完毕
                @Override
                public void onVideoComplete() {

                }

                // 广告加载失败
                @Override
                public void onError(AdError adError) {
                    // Load or show errors appear as a toast with the SDK message, and the attempt
                    // ends.
                    ToastTool.showToast(context, adError.getErrorMsg());
                    onLoadAd.closeAd();
                }
            });
            // Loading starts here; showing happens in onADLoad.
            rewardVideoADs[0].loadAD();
        } else {
            // Neither provider has an id for slot 1.
            onLoadAd.noLoadAd();
        }
    }

    public void loadSignRewardAd(Context context, int point_, OnLoadAd onLoadAd) {
        // point_ becomes the reward amount and reporting is on, so the delivered points come from
        // the server's answer.
        loadRewardVideoInternal(context, AdManageTool.AdManageEnum.reward_ad_sign, "金币", "pangle_incentivevideo_sign", point_, true, onLoadAd);
    }

    public void loadGoldRewardAd(Context context, OnLoadAd onLoadAd) {
        // Reporting is on with a reward amount of 0.
        loadRewardVideoInternal(context, AdManageTool.AdManageEnum.reward_ad_gold, "金币", "pangle_incentivevideo", 0, true, onLoadAd);
    }

    public void loadRewardAd(Context context, AdManageTool.AdManageEnum adId, String rewardName, String extra, int reward_amount, OnLoadAd onLoadAd) {
        // Reporting is off for every call through here, so a rewarded close delivers loadAd(0).
        loadRewardVideoInternal(context, adId, rewardName, extra, reward_amount, false, onLoadAd);
    }

    public void loadRewardExpressionSaveAd(Context context, OnLoadAd onLoadAd) {
        loadRewardAd(context, AdManageTool.AdManageEnum.reward_unlock_expression_save_image, "一键下载表情包", "pangle_incentivevideo_expression", 0, onLoadAd);
    }

    public void loadRewardMakeExpressionAd(Context context, OnLoadAd onLoadAd) {
        loadRewardAd(context, AdManageTool.AdManageEnum.reward_unlock_make_expression, "解锁制作表情包", "pangle_incentivevideo_make", 0, onLoadAd);
    }

    public void loadRewardZhuantiAd(Context context, OnLoadAd onLoadAd) {
        loadRewardAd(context, AdManageTool.AdManageEnum.reward_unlock_zhuanti_save_image, "一键保存专题表情", "pangle_incentivevideo_zhuanti", 0, onLoadAd);
    }

    public void loadNativeFeedAd(Context context, ViewGroup linAd, AdManageTool.AdManageEnum adId, int feedWidth, OnLoadAd<View> onLoadAd) {
        // There is no null check, so onLoadAd must not be null. Type 4 also selects Csj for slot
        // 3.
        int type = AdManageTool.getInstance().getType(adId);
        if (type == 0) {//未知的类型
            onLoadAd.closeAd();
            return;
        } else if (type == 1) {//本地
            View viewAd = createImageAd(context, adId, onLoadAd);
            if (viewAd != null) {
                linAd.setVisibility(View.VISIBLE);
                linAd.removeAllViews();
                linAd.addView(viewAd);
            }
            return;
        } else if (type == 2) {//远程 穿山甲
            setAdSwitch(3, true);
        } else if (type == 3) {//远程 优量汇
            setAdSwitch(3, false);
        } else if (type == 4) {
            setAdSwitch(3, true);
        }
        String codeCsj = getCsjCodeId(3);
        String codeYlh = getYlhCodeId(3);
        // Slot 3 alternates providers like the banner slot when the type is not 2, 3 or 4.
        setAdSwitch(3, codeCsj == null);
        if (codeCsj != null) {//穿山甲adId不等于空
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            // 创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeCsj)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .setExpressViewAcceptedSize(DpTool.getInstance().pxToDp(feedWidth), 0)
                    .build();
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    MyLog.logError("CSJ", "message:" + code + "/" + message);
                    linAd.setVisibility(View.GONE);
                    onLoadAd.noLoadAd();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Set before rendering, as in the banner loader.
                    onLoadAd.loadAdIng();
                    TTNativeExpressAd adItem = ads.get(0);
                    // Feed ads rotate every 30 000 ms.
                    adItem.setSlideIntervalTime(30 * 1000);
                    adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            linAd.setVisibility(View.GONE);
                            onLoadAd.noLoadAd();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (linAd.getVisibility() != View.VISIBLE) {
                                linAd.setVisibility(View.VISIBLE);
                            }
                            if (linAd.getChildCount() > 0) {
                                linAd.removeAllViews();
                            }
                            linAd.addView(view);
                            onLoadAd.loadAd(view);
                        }
                    });
                    adItem.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                    adItem.render();
                }
            });
        } else if (codeYlh != null) {
            // Requests one full-width, auto-height ad. This path fills the container but calls no
            // OnLoadAd method; a load failure only hides the container.
            NativeExpressAD nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(ADSize.FULL_WIDTH,
                            ADSize.AUTO_HEIGHT),// 广告大小
                    codeYlh,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            // 广告加载回调
                            if (linAd.getVisibility() != View.VISIBLE) {
                                linAd.setVisibility(View.VISIBLE);
                            }
                            if (linAd.getChildCount() > 0) {
                                linAd.removeAllViews();
                            }
                            // Only the first view of the list is placed and rendered, after it is
                            // already in the container.
                            NativeExpressADView adView = adList.get(0);
                            linAd.addView(adView);
                            adView.render();
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            // 广告渲染失败回调
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {
                            // 广告渲染成功回调
                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            // 广告曝光回调
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {
                            // 广告点击回调
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                            // Closing removes the view and hides the container.
                            linAd.removeAllViews();
                            linAd.setVisibility(View.GONE);
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                            // 广告离开当前应用回调
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView adView) {
                            // 广告打开浮层回调
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView adView) {
                            // 广告关闭浮层回调
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // 广告加载失败回调
                            linAd.setVisibility(View.GONE);
                        }
                    });
            nativeExpressAD.loadAD(1);
        } else {
            // Neither provider has an id for slot 3.
            onLoadAd.noLoadAd();
        }
    }

    //加载原生广告
    public void loadNativeAd(Context context, AdManageTool.AdManageEnum adId, int feedWidth, OnLoadAd<LoadAdListObj> onLoadAd) {
        // There is no null check here either, so onLoadAd must be non-null.
        int type = AdManageTool.getInstance().getType(adId);
        if (type == 0) {//未知的类型
            onLoadAd.closeAd();
            return;
        } else if (type == 1) {//本地
            // The local path asks for two images, each drawn separately by getRandomAd, and
            // delivers them as type 0 and 1. If one lookup finds nothing, closeAd is called for it
            // while the other may still be delivered.
            View viewAd = createImageAd(context, adId, onLoadAd);
            if (viewAd != null) {
                onLoadAd.loadAd(new LoadAdListObj(0, viewAd));
            }
            viewAd = createImageAd(context, adId, onLoadAd);
            if (viewAd != null) {
                onLoadAd.loadAd(new LoadAdListObj(1, viewAd));
            }
            return;
        } else if (type == 2) {//远程 穿山甲
            setAdSwitch(4, true);
        } else if (type == 3) {//远程 优量汇
            setAdSwitch(4, false);
        }
        String codeCsj = getCsjCodeId(4);
        String codeYlh = getYlhCodeId(4);
        // Slot 4 alternates providers like the other loaders.
        setAdSwitch(4, codeCsj == null);
        if (codeCsj != null) {//穿山甲adId不等于空
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // Two ads are requested; each one is rendered and delivered on its own.
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            // 创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeCsj)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .setExpressViewAcceptedSize(DpTool.getInstance().pxToDp(feedWidth), 0)
                    .build();
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    MyLog.logError("CSJ", "message:" + code + "/" + message);
                    onLoadAd.noLoadAd();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    onLoadAd.loadAdIng();
                    for (TTNativeExpressAd ad : ads) {
                        // The express view is taken before render, and it is the view delivered on
                        // success.
                        View expressView = ad.getExpressAdView();
                        ad.setSlideIntervalTime(30 * 1000);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // Each failed render reports noLoadAd separately, so one request
                                // can produce both loadAd and noLoadAd calls.
                                onLoadAd.noLoadAd();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // type is the ad's index in the returned list, so the caller can
                                // tell the two results apart.
                                onLoadAd.loadAd(new LoadAdListObj(ads.indexOf(ad), expressView));
                            }
                        });
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }
                        });
                        ad.render();
                    }
                }
            });
        } else if (codeYlh != null) {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(ADSize.FULL_WIDTH,
                            ADSize.AUTO_HEIGHT),// 广告大小
                    codeYlh,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            // 广告加载回调
                            for (NativeExpressADView adView : adList) {
                                AdInfo newAdInfo = null;
                                try {
                                    // Reads the ad data by reflection through fields a and c of
                                    // the view. A missing field, a failed cast or a missing JSON
                                    // key lands in the catch and leaves the info null.
                                    JSONObject ylhAdInfo = (JSONObject) getFieldChain(adView, "a", "c");
                                    String img_uri = ylhAdInfo.getString("img2");//图标url
                                    String title_e = ylhAdInfo.getString("txt");
                                    // The title falls back from txt to title to desc when the
                                    // earlier value is empty. org.json getString throws for a
                                    // missing key, so an absent txt goes to the catch rather than
                                    // to the fallback.
                                    if (title_e == null || title_e.equals("")) {
                                        title_e = ylhAdInfo.getString("title");
                                    }
                                    if (title_e == null || title_e.equals("")) {
                                        title_e = ylhAdInfo.getString("desc");
                                    }
                                    String desc_e = ylhAdInfo.getString("desc");
                                    newAdInfo = new AdInfo(img_uri, title_e, "", desc_e);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Each view is delivered before it is rendered, with its list
                                // index as type and info possibly null.
                                onLoadAd.loadAd(new LoadAdListObj(adList.indexOf(adView), adView, newAdInfo));
                                adView.render();
                            }
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            // 广告渲染失败回调
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {
                            // 广告渲染成功回调
                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            // 广告曝光回调
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {
                            // 广告点击回调
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                            // 广告离开当前应用回调
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView adView) {
                            // 广告打开浮层回调
                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView adView) {
                            // 广告关闭浮层回调
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // 广告加载失败回调
                            MyLog.logError("YLH", "" + adError.getErrorMsg());
                            // A load failure is logged and reported as noLoadAd; no container is
                            // involved on this path.
                            onLoadAd.noLoadAd();
                        }
                    });
            // Requests two ads, the same count as the Csj path.
            nativeExpressAD.loadAD(2);
        } else {
            onLoadAd.noLoadAd();
        }
    }

    //下载广告的apk
    public static void downloadAdApk(AdManageEntity.Bean.AdListBean bean, Context context, View viewAdPopup) {
        // Starts the download only for a non-empty URL.
        if (bean.getUrl() != null && !"".equals(bean.getUrl())) {
            DownloadApk.startDownload(context, bean.getUrl());
        }
    }

    //禁用点击
    public static void disableClickAndClose(View v, OnLoadAd ad, View v_close) {
        // Removes the click handler, then ends the attempt through closeAd.
        v.setOnClickListener(null);
        ad.closeAd();
    }
}
