/*
 * Shows a vertically paged feed of emoji-pack posts, each with its own video, in a ViewPager2 run
 * by SmartRefreshTool2, and mixes video ads into each loaded page. Each load posts the filter map
 * from the fragment arguments plus page, page size and user id; on success it may insert up to
 * three ad entries, one every eighth slot, capped by a per-day count kept in LocalDb. The field
 * playingVideo is the one shared handle to the current video: page selection, the first bind,
 * refreshes and the pause and resume hooks release, replace or restart it, and updatePlayState
 * plays or pauses it according to the isResume argument. The nested Adapter binds posts (likes,
 * sharing, reporting, copy on long press, saving pictures or video behind a free-use check) and ad
 * entries (web page, APK download tracked per URL, or external link).
 */
package com.example.gameframetool.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.R;
import com.example.gameframetool.ReportActivity;
import com.example.gameframetool.UserPublishActivity;
import com.example.gameframetool.Web2Activity;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.FragmentEmojibagBinding;
import com.example.gameframetool.databinding.ItemVideoEmoticonAdBinding;
import com.example.gameframetool.databinding.ItemVideoEmoticonBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.download.DownloadApk;
import com.example.gameframetool.download.MyDownloadListener;
import com.example.gameframetool.entity.AdManageEntity;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.WebArticleEntity;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.layer.UnlockVideoSaveImageLayer;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.DownloadTool;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.SmartRefreshTool2;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.UrlOpenTool;
import com.example.gameframetool.tool.VipTool;
import com.example.gameframetool.view.MyVideo;
import com.liulishuo.okdownload.DownloadTask;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Expects its arguments to carry a serializable map under myMap and may read isResume and index;
 * mBinding supplies the refresh layout that the tool is set up on.
 */
public class EmojibagFragment3 extends BaseFragment<FragmentEmojibagBinding> {
    /**
     * shouldAutoLoad is overridden to return true; after setup, autoRefresh and the page callback
     * reach the view pager, refresh layout and adapter through this field.
     */
    public SmartRefreshTool2 refreshTool = new SmartRefreshTool2() {
        @Override
        public boolean shouldAutoLoad() {
            return true;
        }
    };

    //正在播放的View
    public MyVideo playingVideo;
    /**
     * Download helpers keyed by an ad's URL, so that ad cards with the same link can share one
     * DownloadApk and a rebound card can find a download that is still running.
     */
    public HashMap<String, DownloadApk> downloadApks = new HashMap<>();
    @Override
    public void getArgumentsVal(Bundle arguments) {
        super.getArgumentsVal(arguments);
        arguments.getBoolean("isShowAd");
    }

    /**
     * Left empty; all wiring happens in initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Wiring happens in two steps: setup gets the activity, the refresh layout, a new Adapter
        // and the page loader, and only then is the page-change callback registered, because that
        // callback reads viewPager and adapter back from the tool.
        refreshTool.setup(getActivity()
                , mBinding.refreshLayout
                , new Adapter(getContext())
                , new SmartRefreshTool2.MyOnLoadMoreListener() {
                    @Override
                    public void load(boolean isRefresh) {
                        Api api = Api.getInstance();
                        // The request body is the map stored under myMap in the arguments; limit,
                        // page and uid are written into it on every call, replacing the values of
                        // the previous call, so it has to be a mutable Map.
                        Map myMap = (Map) getArguments().getSerializable("myMap");
                        int page = nextPage(isRefresh);
                        myMap.put("limit", "" + api.pageSize);
                        myMap.put("page", "" + page);
                        myMap.put("uid", "" + api.getCurrentUserId());
                        api
                                .postRequest(
                                        UrlCenter.getInstance().emojiBagListPath
                                        , myMap
                                        , new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {
                                            @Override
                                            public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                                                // Only on refresh is the old video released and
                                                // cleared, so that the first post bound afterwards
                                                // in convert, which takes playingVideo whenever it
                                                // is null, becomes the playing one.
                                                if (isRefresh) {
                                                    if (playingVideo != null) {
                                                        playingVideo.release();
                                                    }
                                                    playingVideo = null;
                                                }
                                                AdTool.getInstance();
                                                // Ad beans chosen for this response; it stays empty
                                                // unless the find slot is enabled and the day still
                                                // has ad views left.
                                                ArrayList<AdManageEntity.Bean.VideoListBean> adList = new ArrayList<>();
                                                try {
                                                    //获取某些位置的广告
                                                    int type = AdManageTool.getInstance().getType(AdManageTool.AdManageEnum.find);
                                                    if (type == 1) {
                                                        // At most three ads per response. Each turn rereads
                                                        // the day's remaining showCount from LocalDb, using
                                                        // 0 if that read fails; with showCount 2 the turns
                                                        // a=0 and a=1 add an ad and a=2 breaks, and with 0
                                                        // or less no ad is added.
                                                        for (int a = 0; a < 3; a++) {
                                                            LocalDb localDb = LocalDb.getInstance();
                                                            int showCount;
                                                            try {
                                                                showCount = localDb.getVideoDayShowCount().showCount;
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                showCount = 0;
                                                            }
                                                            if (a >= showCount) {
                                                                //数量超过了用户每天可看的视频数量
                                                                break;
                                                            }

                                                            AdManageTool adManageTool = AdManageTool.getInstance();
                                                            AdManageEntity.Bean.VideoListBean videoListBean;
                                                            try {
                                                                // Picks one entry at random: Math.random() times the
                                                                // size, truncated, gives an index from 0 to size-1,
                                                                // e.g. 0.7*4 gives 2. The same entry may be picked
                                                                // on more than one turn. A null bean, or an
                                                                // exception such as get(0) on an empty list, gives
                                                                // null and ends the loop.
                                                                AdManageEntity.Bean bean = adManageTool.getAdBean(AdManageTool.AdManageEnum.find);
                                                                if (bean != null) {
                                                                    //随机取一条视频广告
                                                                    List<AdManageEntity.Bean.VideoListBean> videoList = bean.getVideoList();
                                                                    videoListBean = videoList.get((int) (Math.random() * videoList.size()));
                                                                } else {
                                                                    videoListBean = null;
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                videoListBean = null;
                                                            }
                                                            if (videoListBean == null) {
                                                                break;
                                                            }
                                                            adList.add(videoListBean);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (!adList.isEmpty()) {
                                                    //开启广告
                                                    ArrayList myOldList = new ArrayList(response.body().getData());
                                                    for (int a = 0; a < adList.size(); a++) {
                                                        int myIndex = 7;
                                                        //处理广告
                                                        if ((a * 8 + myIndex) > myOldList.size()) {
                                                            break;
                                                        }
                                                        myOldList.add((a * 8 + myIndex), adList.get(a));
                                                    }

                                                    // The merged list goes through the same handleData
                                                    // call as a list without ads, with the same success
                                                    // flag.
                                                    handleData(myOldList, isRefresh, true);
                                                } else {
                                                    //没有广告的处理情况
                                                    handleData(response.body().getData(), isRefresh, true);
                                                }
                                            }

                                            @Override
                                            public void onError(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                                                super.onError(response);
                                                // On failure handleData is called with null data and
                                                // false, keeping the same isRefresh.
                                                handleData(null, isRefresh, false);
                                            }
                                        }
                                );
                    }
                }
        );

        refreshTool.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Adapter adapter1 = (Adapter) refreshTool.adapter;
                // Nothing to play while the list is empty.
                if (adapter1.getData().size() == 0) {
                    return;
                }

                // Finds the bound item view for the selected position through its R.id.context
                // view; null means no holder is bound there, so the current video is released and
                // nothing is left playing.
                View view = adapter1.getViewByPosition(position, R.id.context);
                if (view == null) {
                    if (playingVideo != null) {
                        playingVideo.release();
                        playingVideo = null;
                    }
                } else {
                    // Switching to another page releases the previous video first, so only one
                    // video is held as playing.
                    MyVideo videoPlayer = view.findViewById(R.id.video);
                    if (playingVideo != null && videoPlayer != playingVideo) {
                        playingVideo.release();
                        playingVideo = null;
                    }
                    // Only a newly selected video is counted and started; selecting the page that
                    // already plays does nothing.
                    if (videoPlayer != playingVideo) {
                        // A page that contains ad_image is an ad page. Showing it uses up one of
                        // the day's ad views: showCount is decreased and saved, which lowers the
                        // number of ads the next load inserts. A failure here is only logged and
                        // does not stop playback.
                        if (view.findViewById(R.id.ad_image) != null) {
                            LocalDb localDb = LocalDb.getInstance();
                            try {
                                LocalDb.VideoDayShowCount videoDayShowCount = localDb.getVideoDayShowCount();
                                videoDayShowCount.showCount--;
                                localDb.saveObject(videoDayShowCount, localDb.videoDayShowKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The new page's video becomes the shared one and then plays or pauses
                        // according to isResume.
                        playingVideo = videoPlayer;
                        updatePlayState();
                    }
                }
            }
        });
    }

    /**
     * Binds two view types from one mixed list: the first layout in the array is for posts and the
     * second for ads, in the order that getItemViewType returns 0 and 1. Its data starts as null.
     */
    public class Adapter extends MyBaseMultiStateAdapter {
        /**
         * The post type value that marks a WeChat 8.0 background video: it changes the download
         * label, shows the download button even without pictures, and makes download save the
         * video instead of the pictures.
         */
        public int adType = 14;

        public Adapter(Context context) {
            super(context, null
                    , new int[]{
                    R.layout.item_video_emoticon
                    , R.layout.item_video_emoticon_ad
            });
        }

        @Override
        public int getItemViewType(Object object, int position) {
            // Anything that is not a post, here the ad beans inserted by load, maps to the ad
            // layout.
            return object instanceof EmobjibagEntity ? 0 : 1;
        }

        @Override
        public void convert(@NotNull MyBaseViewHolder helper, Object item) {
            MyBaseViewHolder holder = (MyBaseViewHolder) helper;
            if (item instanceof EmobjibagEntity) {
                ItemVideoEmoticonBinding binding = ItemVideoEmoticonBinding.bind(holder.itemView);
                EmobjibagEntity entity = (EmobjibagEntity) item;

                //下载按钮文字
                binding.downloadEmoticon.setText(entity.getType() == 1 ? "一键下载视频表情包" : "一键下载图片");
                // Type 14 gets the background label, type 1 the video-pack label, any other type
                // the picture label.
                binding.downloadEmoticon.setText(adType == entity.getType() ? "一键下载微信8.0背景" : (entity.getType() == 1 ? "一键下载视频表情包" : "一键下载图片"));

                //是否静音
                updateMuteButton(binding.video, binding.voice);
                //静音监听
                binding.voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles mute on the player and redraws the button; the resume callback
                        // below redraws it again whenever the video resumes, so the label keeps
                        // matching the player.
                        binding.video.setNeedMute();
                        updateMuteButton(binding.video, binding.voice);
                    }
                });
                binding.video.setOnVideoResume(view -> updateMuteButton(binding.video, binding.voice));

                //加载头像
                MyGlide.getInstance().loadCircleImage(binding.userImage, entity.getAvatar());
                binding.userImage.setOnClickListener(v -> {
                    // Opens the poster's publish page with the uid, nickname and the value 1.
                    UserPublishActivity.start(getContext(), entity.getUid(), entity.getNickname(), 1);
                });

                //下载按钮的显示
                binding.downloadEmoticon.setVisibility(View.GONE);
                // The button stays hidden unless the post has at least one picture or is of type
                // 14; the click handler below relies on this, since it iterates getPic() for any
                // type other than 14.
                if (entity.getPic() != null && entity.getPic().size() > 0) {
                    binding.downloadEmoticon.setVisibility(View.VISIBLE);
                } else if (adType == entity.getType()) {
                    binding.downloadEmoticon.setVisibility(View.VISIBLE);
                }

                //设置标题
                binding.title.setText(entity.getTitle());
                //设置副标题
                if (entity.getDescription() == null || entity.getDescription().equals("")) {
                    // Without a description the title may take two lines; with one, the title is
                    // cut to one line to leave room.
                    binding.title.setMaxLines(2);
                    binding.description.setText("");
                    binding.description.setVisibility(View.GONE);
                } else {
                    binding.title.setMaxLines(1);
                    binding.description.setText(entity.getDescription());
                    binding.description.setVisibility(View.VISIBLE);
                }
                binding.title
                        .setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Copies the shown title text and returns false, so the long press
                                // is not reported as consumed.
                                CopyTool.copyText(getContext(), binding.title.getText().toString());
                                ToastTool.show(getContext(), "内容已复制");
                                return false;
                            }
                        });
                binding.description
                        .setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                CopyTool.copyText(getContext(), binding.description.getText().toString());
                                ToastTool.show(getContext(), "内容已复制");
                                return false;
                            }
                        });

                //加载视频
                binding.video.setThumbImageView(entity.getImage());
                binding.video.setUp(entity.getVideo_url(), true, "");

                //点赞数
                binding.like.setText(entity.getLike_num() + "");

                // Login is checked first, then storage permission; only when the permission check
                // returns true is the share recorded with requestEmojiBag and the share layer
                // opened.
                binding.share.setOnClickListener(v -> MyAlertDialog
                        .getInstance()
                        .checkLogin(getContext(), (dialog1, which1) -> {
                            //检测存储权限
                            if (PowerApplyLayer.checkStoragePermission(getContext())) {
                                Api.getInstance().requestEmojiBag(entity.getId());
                                ExpressionThemeShareLayer.launch(getContext());
                            }
                        }));

                //点赞
                binding.like
                        .setOnClickListener(new View.OnClickListener() {
                            // This state lives in the listener object, so it belongs to this one
                            // bind: isLike mirrors the like state, and isNewClick blocks a second
                            // like request until the first finishes.
                            boolean isLike;//是否被点过
                            boolean isNewClick = true;//是否可以点击

                            {
                                //初始化默认状态
                                isLike = entity.getIs_zan() == 1;
                                updateLikeIcon(binding.like);
                            }

                            // Puts the selected or plain like icon above the text, as the top
                            // compound drawable, depending on isLike.
                            public boolean updateLikeIcon(View view) {
                                ((TextView) view)
                                        .setCompoundDrawables(
                                                null
                                                , DrawableTool.getInstance()
                                                        .getDrawable2(
                                                                isLike ?
                                                                        R.mipmap.video_like_select2 :
                                                                        R.mipmap.video_like2)
                                                , null
                                                , null
                                        );
                                return true;
                            }

                            @Override
                            public void onClick(View view) {
                                MyAlertDialog.getInstance().checkLogin(getContext(), (dialog1, which1) -> {
                                    // A tap while an earlier like request is still running is
                                    // ignored.
                                    if (!isNewClick) {
                                        return;
                                    }
                                    isNewClick = false;

                                    //请求点赞接口
                                    Api.getInstance()
                                            .updateEmojiBagStatus(
                                                    entity.getId()
                                                    , isLike ? false : true
                                                    , new JsonCallback<HttpEntity>() {

                                                        @Override
                                                        public void myOnSuccess(Response<HttpEntity> response) {
                                                            if (isErr(response.body(), getContext())) {
                                                                return;
                                                            }

                                                            isLike = !isLike;
                                                            entity.setLike_num(entity.getLike_num() + (isLike ? 1 : -1));
                                                            ((TextView) view).setText(entity.getLike_num() + "");
                                                            updateLikeIcon(view);
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            super.onFinish();
                                                            isNewClick = true;
                                                        }
                                                    }
                                            );

                                    // A second request with the same id and value; it is built in
                                    // the same callback, before any response can flip isLike, so
                                    // it carries the same target state as the first. Its result
                                    // only goes through isErr and touches neither the UI nor the
                                    // tap guard.
                                    Api.getInstance()
                                            .setEmojiBagStatus(entity.getId()
                                                    , isLike ? false : true
                                                    , new JsonCallback<HttpEntity>() {
                                                        @Override
                                                        public void myOnSuccess(Response<HttpEntity> response) {
                                                            isErr(response.body(), getContext());
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            super.onFinish();
                                                        }
                                                    });
                                });
                            }
                        });

                //举报
                binding.report
                        .setOnClickListener(v ->
                                MyAlertDialog.getInstance().checkLogin(
                                        getContext()
                                        , (dialog1, which1) ->
                                                ReportActivity
                                                        .start(getContext()
                                                                , entity.getId()
                                                                , 4)));

                //默认打开第一个
                if (playingVideo == null) {
                    // The first post bound while nothing plays becomes the playing video, e.g. the
                    // top post after a load or refresh; its mute label and play state are applied
                    // one second later through postDelayed, after setUp above has run.
                    playingVideo = binding.video;
                    binding.video.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateMuteButton(binding.video, binding.voice);
                            updatePlayState();
                        }
                    }, 1000);
                }

                //下载图片
                binding.downloadEmoticon.setOnClickListener(
                        new View.OnClickListener() {
                            // -1 means idle; 0 and above count the pictures saved in the current
                            // batch, and while it is not -1 further taps do nothing.
                            int downloadState = -1;

                            @Override
                            public void onClick(View view) {
                                // The tap has to pass runIfAuthorized; the event is then reported
                                // and the free-use check decides between saving and opening the
                                // unlock layer.
                                MyAlertDialog.getInstance().runIfAuthorized(getContext(), (dialog1, which1) -> {
                                    UmTool.reportEvent("video_download_image");

                                    UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                                        @Override
                                        public void onFreeHintShow(boolean isShow, int showCount) {
                                            if (isShow) {
                                                // A save already running for this card makes the tap
                                                // do nothing, so one batch is counted only once.
                                                if (downloadState != -1) {
                                                    return;
                                                }

                                                Api.getInstance()
                                                        .countEmojiBagDownload(entity.getId());

                                                downloadState = 0;
                                                // Background posts save their video to the pictures
                                                // folder and return to idle when that save reports
                                                // back.
                                                if (adType == entity.getType()) {
                                                    //保存视频，下载视频
                                                    DownloadTool.downloadToPictures(entity.getVideo_url()
                                                            , getActivity()
                                                            , v -> {
                                                                downloadState = -1;
                                                                ToastTool.show(getContext(), "视频保存成功~");
                                                            });
                                                } else {
                                                    // Each picture is loaded on its own and calls back
                                                    // once; the callbacks together finish the batch.
                                                    for (String url : entity.getPic()) {
                                                        MyGlide.getInstance()
                                                                .loadThenClick(
                                                                        url
                                                                        , getActivity().getWindow().getDecorView()
                                                                        , v -> {
                                                                            // Counts finished pictures and waits until all are
                                                                            // done: with three pictures the count goes 1, 2, 3,
                                                                            // and only at 3 is the toast shown and the state
                                                                            // reset.
                                                                            downloadState++;
                                                                            if (downloadState < entity.getPic().size()) {
                                                                                return;
                                                                            }

                                                                            // showCount -1 (VIP) or 0 gives the plain message;
                                                                            // otherwise the free uses left after this one are
                                                                            // shown, e.g. 3 gives 2.
                                                                            if (showCount == -1 || showCount == 0) {
                                                                                ToastTool.show(getContext(), "图片保存成功！");
                                                                            } else {
                                                                                ToastTool.show(getContext(), "图片保存成功！免费次数剩余" + (showCount - 1) + "次");
                                                                            }
                                                                            downloadState = -1;
                                                                        });
                                                    }
                                                }
                                            } else {
                                                // No free save is available, so the unlock layer
                                                // opens for this post instead.
                                                UnlockVideoSaveImageLayer.openVideoSaveImage(getContext(), entity);
                                            }
                                        }
                                    };

                                    // A VIP skips the free-use check and passes -1 as showCount,
                                    // which gives the plain success message.
                                    if (VipTool.getInstance().isVip()) {
                                        //vip无限制
                                        freeHintShow.onFreeHintShow(true, -1);
                                    } else {
                                        UnlockBaseLayer.isFreeHintShow(freeHintShow);
                                    }
                                });
                            }
                        });
            } else if (item instanceof AdManageEntity.Bean.VideoListBean) {
                ItemVideoEmoticonAdBinding binding = ItemVideoEmoticonAdBinding.bind(holder.itemView);
                AdManageEntity.Bean.VideoListBean hotBean = (AdManageEntity.Bean.VideoListBean) item;

                //加载视频
                binding.video.setThumbImageView(hotBean.getVideo_img());
                binding.video.setUp(hotBean.getVideo_url(), true, "");

                binding.title.setText(hotBean.getTitle());
                // The description goes through mySetText, while the titles and subtitle use
                // setText.
                binding.description.mySetText(hotBean.getDesc());
                binding.title2.setText(hotBean.getTitle());
                binding.subtitle.setText(hotBean.getSubtitle());

                MyGlide.getInstance().loadImage(
                        binding.adImage
                        , hotBean.getImg());

                // The tag holds the URL this card shows now; download listeners compare it with
                // the helper's url so that a recycled card showing another ad is not updated.
                binding.download.setTag(hotBean.getUrl());
                // Jump status 1 or any unknown value gets the details label, and 2 gets the
                // download label; the click handler below uses the same split.
                if (hotBean.getJump_status() == 1) {
                    binding.download
                            .setText("查看详情");
                } else if (hotBean.getJump_status() == 2) {
                    binding.download
                            .setText("立即下载");
                } else {
                    binding.download
                            .setText("查看详情");
                }

                //保存的下载链接
                //一个页面可能会有多个同样的下载
                DownloadApk downloadApk;
                // Reuses the helper stored for this URL when the map has one, otherwise starts
                // from a new DownloadApk.
                if (!downloadApks.containsKey(hotBean.getUrl())) {
                    //没有数据，新建下载
                    downloadApk = new DownloadApk();
                } else {
                    downloadApk = downloadApks.get(hotBean.getUrl());
                    //有数据，判断是否已有下载任务
                    if (downloadApk.downloadTask != null) {
                        // A finished download (state 2) only needs the install label, so no
                        // listener is attached.
                        if (downloadApk.downloadState == 2) {
                            //下载完成的
                            binding.download
                                    .setText("点击安装");
                        } else {
                            //下载中的
                            //绑定监听
                            downloadApk.download(
                                    getContext()
                                    , hotBean.getUrl()
                                    , new MyDownloadListener() {
                                        @Override
                                        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                            if (binding.download.getTag() == null
                                                    || !binding.download.getTag().equals(downloadApk.url)) {
                                                return;
                                            }
                                            if (getActivity() == null
                                                    || getActivity().isFinishing()) {
                                                return;
                                            }
                                            // Long division gives the whole percent, e.g. 512 of
                                            // 2048 bytes is 25; a total of 0 is shown as 0%
                                            // because dividing a long by zero would throw.
                                            if (totalLength == 0) {
                                                binding.download
                                                        .setText("下载中(" + 0 + "%)");
                                            } else {
                                                binding.download
                                                        .setText("下载中(" + currentOffset * 100 / totalLength + "%)");
                                            }
                                        }

                                        @Override
                                        public void completed(@NonNull DownloadTask task) {
                                            // The APK is opened before the card checks, so
                                            // installing starts even when this card now shows
                                            // another ad or the activity is finishing.
                                            downloadApk.openApk(getContext());
                                            if (binding.download.getTag() == null
                                                    || !binding.download.getTag().equals(downloadApk.url)) {
                                                return;
                                            }
                                            if (getActivity() == null
                                                    || getActivity().isFinishing()) {
                                                return;
                                            }
                                            binding.download
                                                    .setText("点击安装");
                                        }

                                        @Override
                                        public void error(DownloadTask task, Exception e) {
                                            if (binding.download.getTag() == null
                                                    || !binding.download.getTag().equals(downloadApk.url)) {
                                                return;
                                            }
                                            if (getActivity() == null
                                                    || getActivity().isFinishing()) {
                                                return;
                                            }
                                            // On error the label goes back to download now so the
                                            // user can try again.
                                            binding.download
                                                    .setText("立即下载");
                                        }
                                    });
                        }
                    }
                }

                //下载监听
                binding.download
                        .setOnClickListener(v -> {
                            // An ad without a link ignores taps.
                            if (hotBean.getUrl() == null
                                    || "".equals(hotBean.getUrl())) {
                                return;
                            }
                            // Status 1 opens the link in the in-app web page, 2 downloads it as an
                            // APK, and any other value opens it through UrlOpenTool.
                            if (hotBean.getJump_status() == 1) {
                                Web2Activity.start(
                                        getContext()
                                        , new WebArticleEntity(hotBean.getTitle(), hotBean.getUrl())
                                );
                            } else if (hotBean.getJump_status() == 2) {
                                // Starts or joins the download through this card's helper; the
                                // listener follows the same tag and activity checks as the one
                                // attached at bind time.
                                downloadApk.download(
                                        getContext()
                                        , hotBean.getUrl()
                                        , new MyDownloadListener() {
                                            @Override
                                            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                                if (binding.download.getTag() == null
                                                        || !binding.download.getTag().equals(downloadApk.url)) {
                                                    return;
                                                }
                                                if (getActivity() == null
                                                        || getActivity().isFinishing()) {
                                                    return;
                                                }
                                                if (totalLength == 0) {
                                                    binding.download
                                                            .setText("下载中(" + 0 + "%)");
                                                } else {
                                                    binding.download
                                                            .setText("下载中(" + currentOffset * 100 / totalLength + "%)");
                                                }
                                            }

                                            @Override
                                            public void completed(@NonNull DownloadTask task) {
                                                downloadApk.openApk(getContext());
                                                if (binding.download.getTag() == null
                                                        || !binding.download.getTag().equals(downloadApk.url)) {
                                                    return;
                                                }
                                                if (getActivity() == null
                                                        || getActivity().isFinishing()) {
                                                    return;
                                                }
                                                binding.download
                                                        .setText("点击安装");
                                            }

                                            @Override
                                            public void error(DownloadTask task, Exception e) {
                                                if (binding.download.getTag() == null
                                                        || !binding.download.getTag().equals(downloadApk.url)) {
                                                    return;
                                                }
                                                if (getActivity() == null
                                                        || getActivity().isFinishing()) {
                                                    return;
                                                }
                                                binding.download
                                                        .setText("立即下载");
                                            }
                                        });

                            } else {
                                UrlOpenTool.open(getContext()
                                        , hotBean.getUrl());
                            }
                        });
            }
        }

        //更新播放控件的样式
        public void updateMuteButton(MyVideo myVideo, TextView muteButton) {
            // The label names the action a tap will take: when muted it reads turn sound on, with
            // the muted icon, otherwise mute, with the sound icon.
            if (myVideo.getNeedMute()) {
                muteButton.setText("打开声音");
            } else {
                muteButton.setText("静音");
            }
            muteButton
                    .setCompoundDrawables(
                            null
                            , DrawableTool.getInstance()
                                    .getDrawable2(
                                            !myVideo.getNeedMute() ?
                                                    R.mipmap.video_voice_ing :
                                                    R.mipmap.video_mute_ing)
                            , null
                            , null
                    );
        }
    }

    //设置播放状态
    public void updatePlayState() {
        // Nothing happens until some page or bind has set playingVideo.
        if (playingVideo == null) {
            return;
        }

        // isResume defaults to true, so before any pause or resume hook has run the current video
        // plays.
        boolean isResume = getArguments().getBoolean("isResume", true);
        MyLog.logError("setVideoType", "setVideoType  isResume=" + isResume + " index=" + getArguments().getInt("index"));
        if (isResume) {
            playingVideo.myOnVideoResume();
            MyLog.logError("setVideoType", "myOnVideoResume");
        } else {
            playingVideo.myOnVideoPause();
        }
    }

    @Override
    public void onMyPause() {
        super.onMyPause();
        MyLog.logError("setVideoType", "onMyPause");
        if (mBinding != null) {
            // Posted to the root view's queue, so the flag change and the pause run on a later
            // main-thread pass instead of inside the lifecycle callback; isResume is set to false
            // before updatePlayState reads it.
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    setArguments("isResume", false);
                    updatePlayState();
                }
            });
        }
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        MyLog.logError("setVideoType", "onMyResume");
        if (mBinding != null) {
            // Mirrors onMyPause: the isResume flag is set to true first, then updatePlayState
            // restarts the current video.
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    setArguments("isResume", true);
                    updatePlayState();
                }
            });
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        SmartRefreshTool2 tool = this.refreshTool;
        // Refreshes only after setup has given the tool an activity and a refresh layout;
        // otherwise the call does nothing beyond the base class.
        if (tool.activity != null) {
            RefreshLayout refreshLayout = tool.refreshLayout;
            if (refreshLayout != null) {
                // The view pager is put back as the refresh content before autoRefresh starts the
                // refresh.
                refreshLayout.setRefreshContent(tool.viewPager);
                tool.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player's videos when the view is destroyed; with no playing video nothing
        // is released.
        if (playingVideo != null) {
            playingVideo.releaseVideos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
