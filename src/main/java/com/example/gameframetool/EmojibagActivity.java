/*
 * Shows a pager of emoji-bag video posts, opened for a result with a starting list, position, page
 * number, request URL and parameter map, and loads more pages by posting to that same URL with the
 * map. One MyVideo at a time is held in videoPlayer. Page selection, refresh and the first item
 * binding swap or claim it. syncVideoPlayback then plays or pauses it from the lifecycle flag.
 * Adapter binds each item's mute, like, report, share and download actions, and a share picked in
 * the share layer comes back through onActivityResult.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.support.text.outline.StringAppender;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.ActivityEmojibagBinding;
import com.example.gameframetool.databinding.ItemVideoEmoticonBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.layer.UnlockVideoSaveImageLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ShareTool;
import com.example.gameframetool.tool.SmartRefreshTool2;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.VipTool;
import com.example.gameframetool.view.MyVideo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojibagActivity extends BaseActivity<ActivityEmojibagBinding> {
    /**
     * Used both to build the launch intent and to look up the request code, so start and any
     * result matching agree on one class.
     */
    public static Class activityClass = EmojibagActivity.class;
    /**
     * The context is cast to Activity, so any other context throws ClassCastException. The extra
     * keys here must match those read in getIntentVal.
     */
    public static void start(Context context, ArrayList<EmobjibagEntity> emobjibagEntityArrayList, int position,int currentPage,String url, MyMap paramsMap){
        ((Activity) context).startActivityForResult(new Intent(context, activityClass)
                .putExtra("data",emobjibagEntityArrayList)
                .putExtra("index",position)
                .putExtra("page",currentPage)
                .putExtra("url",url)
                .putExtra("myMap",paramsMap)
                ,ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    /**
     * The initial items handed to the Adapter, so the first screen shows without a request.
     */
    public ArrayList<EmobjibagEntity> entityList;

    /**
     * Position to open on; defaults to 0 when the extra is absent.
     */
    public int startIndex;
    /**
     * Page the caller had reached; defaults to 1 and seeds refreshTool.listener.page.
     */
    public int startPage;
    public String url;
    /**
     * Reused for every load request; limit and page are overwritten each time, and every other
     * caller-supplied parameter is sent unchanged.
     */
    public Map paramMap;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // Unchecked cast of the serialized list passed by start.
        entityList = (ArrayList<EmobjibagEntity>) intent.getSerializableExtra("data");
        startIndex = intent.getIntExtra("index",0);
        startPage = intent.getIntExtra("page",1);
        url = intent.getStringExtra("url");
        paramMap = (Map) intent.getSerializableExtra("myMap");
    }

    @Override
    public void initData() {

    }

    /**
     * Overrides shouldAutoLoad to return false; the first page's content comes from entityList
     * rather than from a request made here.
     */
    public SmartRefreshTool2 refreshTool = new SmartRefreshTool2(){
        @Override
        public boolean shouldAutoLoad() {
            return false;
        }
    };
    @Override
    public boolean isDarkModeStatus() {
        return false;
    }

    @Override
    public void initView() {
        // layout manager instance is created but not used
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        refreshTool.setup(getContext(), mBinding.refreshLayout, new Adapter(entityList), new SmartRefreshTool2.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isAutoFresh) {
                Api api = Api.getInstance();
                // The page number comes from the refresh tool, whose counter starts from startPage
                // set at the end of initView.
                int page = nextPage(isAutoFresh);
                JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>> callback = new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {

                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        // On a refresh the current player is released and cleared before the list
                        // is replaced. A null videoPlayer lets the next bound item claim its video
                        // in myConvert.
                        if (isAutoFresh && videoPlayer != null) {
                            videoPlayer.releaseVideos();
                            videoPlayer = null;
                        }
                        // Success passes the page's items to the tool with the success flag set.
                        handleData(response.body().getData(),isAutoFresh,true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        super.onError(response);
                        // On failure no items are passed and the success flag is false.
                        handleData(null,isAutoFresh,false);
                    }
                };
                // Values are sent as strings; for example page 3 with pageSize 20 puts "20" and
                // "3" into the shared map.
                paramMap.put("limit", "" + api.pageSize);
                paramMap.put("page", "" + page);
                api.createPostRequest(url, paramMap, callback).a(callback);
            }
        });

        refreshTool.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                final Adapter adapter = (Adapter) refreshTool.adapter;
                // The binding can be null when the page's view is not currently held by the
                // adapter; that case releases the active player below.
                ItemVideoEmoticonBinding rendBox = (ItemVideoEmoticonBinding) adapter.getViews(position);
                EmobjibagEntity item = (EmobjibagEntity) adapter.getData().get(position);
                if (rendBox != null && item != null) {
                    MyVideo videoView = rendBox.video;
                    // Stops the old page's video before a different page's video takes over, so
                    // two videos never play together.
                    if (videoPlayer != null && videoView != videoPlayer) {
                        videoPlayer.releaseVideos();
                        videoPlayer = null;
                    }
                    // After the release above, videoPlayer is either null or already this view, so
                    // this branch runs only when the selection really changed. The sync is posted
                    // so it runs after the page change is handled.
                    if (videoView != videoPlayer) {
                        videoPlayer = videoView;
                        videoPlayer.post(new Runnable() {
                            @Override
                            public void run() {
                                syncVideoPlayback();
                            }
                        });
                    }
                } else if (videoPlayer != null) {
                    // No bound view or item for this position, so the previous video is released
                    // rather than left playing.
                    videoPlayer.releaseVideos();
                    videoPlayer = null;
                }
            }
        });

        // Paging continues from the caller's page instead of starting over.
        refreshTool.listener.page = startPage;
        // Jumps without animation. The callback is registered first, so a jump to a new index also
        // goes through onPageSelected.
        refreshTool.viewPager.setCurrentItem(startIndex,false);
    }

    /**
     * The single active video, shared by page selection, item binding, refresh and the lifecycle
     * methods.
     */
    public MyVideo videoPlayer;
    /**
     * True between onPause and onResume.
     */
    public boolean paused = false;
    public boolean autoPlay = true;
    /**
     * Plays only when autoPlay is true and paused is false; otherwise it pauses, and with no
     * active player it does nothing.
     */
    public void syncVideoPlayback() {
        if (videoPlayer == null) {
            return;
        }
        if (!autoPlay || paused) {
            videoPlayer.myOnVideoPause();
            return;
        }
        videoPlayer.myOnVideoResume();
    }

    /**
     * Binds each EmobjibagEntity into an item_video_emoticon view and wires its buttons.
     */
    public class Adapter extends MyBaseAdapter<ItemVideoEmoticonBinding, EmobjibagEntity> {
        public Adapter(List data) {
            super(R.layout.item_video_emoticon, data);
        }

        @Override
        public void myConvert(ItemVideoEmoticonBinding itemView, MyBaseViewHolder holder, EmobjibagEntity item) {
            ItemVideoEmoticonBinding binding = itemView;
            EmobjibagEntity data = item;
            // Type 1 gets the video emoji-bag label; any other type gets the image download label.
            binding.downloadEmoticon.setText(data.getType() == 1 ? "一键下载视频表情包" : "一键下载图片");
            updateMuteButton(binding.video, binding.voice);
            // Tapping toggles the video's mute state and then redraws the button to match.
            binding.voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.video.setNeedMute();
                    updateMuteButton(binding.video,binding.voice);
                }
            });
            // The button is redrawn whenever the video resumes, so its label follows the player's
            // current mute state.
            binding.video.setOnVideoResume(v -> {
                updateMuteButton(binding.video,binding.voice);
            });
            // Hidden first because recycled views keep their old visibility; shown only when there
            // is at least one picture to download.
            binding.downloadEmoticon.setVisibility(View.GONE);
            if (data.getPic() != null && data.getPic().size() > 0) {
                binding.downloadEmoticon.setVisibility(View.VISIBLE);
            }
            MyGlide.getInstance().loadCircleImage(binding.userImage, data.getAvatar());
            binding.userImage.setOnClickListener(v -> {UserPublishActivity.start(getContext(),data.getUid(),data.getNickname(),1);});

            binding.title.setText(data.getTitle());
            // With a description the title is limited to one line, and without one it may use two.
            if (data.getDescription() != null && !data.getDescription().equals("")) {
                binding.title.setMaxLines(1);
                binding.description.setText(data.getDescription());
                binding.description.setVisibility(View.VISIBLE);
            } else {
                binding.title.setMaxLines(2);
                binding.description.setText("");
                binding.description.setVisibility(View.GONE);
            }

            // Long-press copies the text and shows a toast. Returning false leaves the event
            // unconsumed.
            binding.title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CopyTool.copyText(getContext(),binding.title.getText().toString());
                    ToastTool.show(getContext(),"内容已复制");
                    return  false;
                }
            });
            binding.description.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CopyTool.copyText(getContext(),binding.description.getText().toString());
                    ToastTool.show(getContext(),"内容已复制");
                    return  false;
                }
            });

            binding.video.setThumbImageView(data.getImage());
            binding.video.setUp(data.getVideo_url(),true,"");

            binding.like.setText("" + data.getLike_num());
            binding.share.setOnClickListener(v -> shareEmojibag(data, v));
            // Per-binding state: nowLike starts from is_zan == 1, and zanStatus blocks a second
            // tap while a request is in flight. The initializer draws the icon at bind time.
            binding.like.setOnClickListener(new View.OnClickListener() {
                boolean nowLike = data.getIs_zan() == 1;
                boolean zanStatus = true;
                boolean updateLike(View v){
                    ((TextView)v).setCompoundDrawables(null,DrawableTool.getInstance().getDrawable2(nowLike ? R.mipmap.video_like_select2 : R.mipmap.video_like2),null,null);
                    return true;
                }
                {
                    updateLike(binding.like);
                }
                @Override
                public void onClick(View v) {
                    MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Taps made before the previous request finishes are ignored; onFinish
                            // re-enables them.
                            if (!zanStatus) {
                                return;
                            }
                            zanStatus = false;
                            // Asks for the opposite state. Only on success does the local state
                            // flip, for example like_num 10 with nowLike false becomes 11 with
                            // nowLike true.
                            Api.getInstance().updateEmojiBagStatus(data.getId(), !nowLike, new JsonCallback<HttpEntity>() {
                                @Override
                                public void myOnSuccess(Response<HttpEntity> response) {
                                    if (isErr(response.body(), Adapter.this.getContext())) {
                                        return;
                                    }
                                    nowLike = !nowLike;
                                    data.setLike_num(data.getLike_num() + (nowLike ? 1 : -1));
                                    ((TextView)v).setText(""+data.getLike_num());
                                    updateLike(v);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    zanStatus = true;
                                }
                            });
                            // Sent back to back with the call above, so !nowLike still has its
                            // pre-flip value. Only errors from its response are reported.
                            Api.getInstance().setEmojiBagStatus(data.getId(), !nowLike, new JsonCallback<HttpEntity>() {
                                @Override
                                public void myOnSuccess(Response<HttpEntity> response) {
                                    isErr(response.body(), Adapter.this.getContext());
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            });
                        }
                    });
                }
            });
            //举报
            binding.report.setOnClickListener(v -> {
                // Reporting requires login and then opens ReportActivity with the item id and kind
                // 4.
                MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportActivity.start(getContext(),data.getId(),4);
                    }
                });
            });
            // The first item bound while no player is active claims its video. The sync is posted
            // so it runs after this bind completes.
            if (videoPlayer == null) {
                MyLog.logError("startVideo", "" + item.getVideo_url());
                videoPlayer = binding.video;
                binding.video.post(new Runnable() {
                    @Override
                    public void run() {
                        updateMuteButton(binding.video,binding.voice);
                        syncVideoPlayback();
                    }
                });
            }

            binding.downloadEmoticon.setOnClickListener(new View.OnClickListener() {
                // -1 means idle; from 0 upward it counts images saved in the current batch.
                int downloadState = -1;
                @Override
                public void onClick(View v) {
                    UmTool.reportEvent("video_download_image");
                    MyAlertDialog.getInstance().runIfAuthorized(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                                @Override
                                public void onFreeHintShow(boolean status, int param) {
                                    if (status) {       //免费
                                        // Ignores further taps while a batch is still saving.
                                        if (downloadState != -1) {
                                            return;
                                        }

                                        Api.getInstance().countEmojiBagDownload(data.getId());

                                        downloadState = 0;
                                        // Each picture reports completion separately. With 3
                                        // pictures, the third callback makes downloadState 3,
                                        // which reaches the size, so the toast shows and the state
                                        // resets to -1.
                                        for (String url : data.getPic()) {
                                            MyGlide.getInstance().loadThenClick(url, EmojibagActivity.this.getContext2().getWindow().getDecorView(), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    downloadState += 1;
                                                    if (downloadState >= data.getPic().size()) {
                                                        // param -1 (the VIP path) or 0 gives the plain
                                                        // message. Otherwise the remaining count is param -
                                                        // 1, so param 3 shows 2 remaining.
                                                        if (param != -1 && param != 0) {
                                                            ToastTool.show(Adapter.this.getContext(),"图片保存成功！免费次数剩余"+(param - 1)+"次");
                                                        }else{
                                                            ToastTool.show(Adapter.this.getContext(),"图片保存成功！");
                                                        }
                                                        downloadState = -1;
                                                    }
                                                }
                                            });
                                        }
                                    } else {        //不免费
                                        // Not free, so the unlock layer for this item is opened
                                        // instead of downloading.
                                        UnlockVideoSaveImageLayer.openVideoSaveImage(Adapter.this.getContext(), data);
                                    }
                                }
                            };
                            //是否VIP
                            if (VipTool.getInstance().isVip()) {
                                freeHintShow.onFreeHintShow(true,-1);
                            } else {
                                UnlockBaseLayer.isFreeHintShow(freeHintShow);
                            }
                        }
                    });
                }
            });
        }

        /**
         * Label and icon both follow getNeedMute, so the button always reflects the player's
         * state.
         */
        public void updateMuteButton(MyVideo video,TextView button){
            if (video.getNeedMute()) {
                button.setText("打开声音");
            }else{
                button.setText("静音");
            }
            button.setCompoundDrawables(null,DrawableTool.getInstance().getDrawable2(video.getNeedMute() ? R.mipmap.video_mute_ing : R.mipmap.video_voice_ing),null,null);
        }

        /**
         * Without storage permission nothing happens. Otherwise the share is counted with an
         * ignored response and the share layer opens; its result arrives in onActivityResult.
         */
        public void shareEmojibag(EmobjibagEntity info, View v) {
            if (!PowerApplyLayer.checkStoragePermission(getContext())) {
                return;
            }
            Api.getInstance().postRequest(UrlCenter.getInstance().shareEmojiBagTimesPath, StringAppender.mapOf("emojibag_id",info.getId()),Api.emptyCallback);
            ExpressionThemeShareLayer.launch(getContext());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the share layer are handled, and only when RESULT_OK comes with data;
        // the share type defaults to 1.
        if (requestCode == ActivityForResultTool.getInstance().getRequestCode(ExpressionThemeShareLayer.class)) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int shareMedia = data.getIntExtra("type", 1);
                    ShareTool.getInstance().shareByType(getContext(),shareMedia);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the active video when the screen is destroyed.
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.releaseVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused before syncing makes the active video pause.
        paused = true;
        syncVideoPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing paused lets the active video resume if autoPlay is still true.
        paused = false;
        syncVideoPlayback();
    }

}
