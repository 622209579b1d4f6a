/*
 * Shows a paged list of apps the user can download, install and then claim points for, and drives
 * each row's single action button. initData builds the Adapter and hands it to SmartRefreshTool,
 * whose load callback posts page and limit to the download-list URL and passes the result or
 * failure to handleData. bindItem picks one button state per row: a details link, a points claim
 * when the package is installed, download progress or install when a DownloadApk or downloaded
 * file exists, and download otherwise. Rows share the downloadApks map keyed by download URL. The
 * button's tag holds that URL so late download callbacks can tell whether the view still shows the
 * same entity.
 */
package com.example.gameframetool;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityDownloadTaskBinding;
import com.example.gameframetool.databinding.ItemDownloadTaskBinding;
import com.example.gameframetool.download.DownloadApk;
import com.example.gameframetool.download.MyDownloadListener;
import com.example.gameframetool.entity.DownloadTaskEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MD5;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.example.gameframetool.tool.UrlOpenTool;
import com.example.gameframetool.view.MyLinearLayout;
import com.liulishuo.okdownload.DownloadTask;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class DownloadTaskActivity extends BaseActivity<ActivityDownloadTaskBinding> {

    public SmartRefreshTool refreshTool=new SmartRefreshTool(){

    };

    public Adapter adapter;

    @Override
    public String getMyTitle() {
        return "应用下载";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A new adapter is built each time this runs, including after a successful claim, so
        // setupLinear attaches a fresh list and reloads from the first request.
        adapter=new Adapter();

        refreshTool.setupLinear(getContext(),mBinding.refreshLayout, adapter, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isLoadMore) {
                Api api = Api.getInstance();
                // isLoadMore tells nextPage whether to advance to the following page or restart,
                // and the same flag is passed to handleData so it knows whether to append or
                // replace.
                int page = nextPage(isLoadMore);
                JsonCallback<HttpEntity<ArrayList<DownloadTaskEntity>>> callback = new JsonCallback<HttpEntity<ArrayList<DownloadTaskEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<DownloadTaskEntity>>> response) {
                        // Success passes the data and true, while onError passes null and false,
                        // so handleData always learns the outcome of a request that was sent.
                        handleData(response.body().getData(),isLoadMore,true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<DownloadTaskEntity>>> response) {
                        super.onError(response);
                        handleData(null,isLoadMore,false);
                    }
                };
                // If building or sending the request throws, the exception is only printed and
                // handleData is not called for this load.
                try {
                    String url = UrlCenter.getInstance().appDownloadListPath;
                    MyMap map = new MyMap();
                    map.add("limit", api.pageSize);
                    map.add("page", page);
                    api.postRequest(url, map, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Maps a download URL to the DownloadApk that tracks it, so a rebound row can pick up a
     * download already started for the same URL.
     */
    public HashMap<String,DownloadApk> downloadApks=new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on return lets an app installed while the user was away switch to
        // the claim button; it is skipped before initData has built the adapter or while the
        // activity is closing.
        if(adapter!=null&&!isFinishing())
            adapter.notifyDataSetChanged();
    }

    public class Adapter extends MyBaseAdapter {

        public Adapter() {
            // Starts with no data; rows arrive through the refresh tool's handleData.
            super(R.layout.item_download_task, null);
        }

        /**
         * States are checked in a fixed order, and each early return keeps later checks from
         * overwriting the button: is_down first, then installed package, then download state, then
         * the file on disk.
         */
        public void bindItem(ItemDownloadTaskBinding binding, DownloadTaskEntity entity) {

            MyGlide.getInstance().loadImage(binding.image,entity.getImg());
            binding.title.setText(entity.getTitle());
            binding.addGold.setText("+"+entity.getPoint());
            // Views are recycled, so the URL kept here is compared with apk.url in each download
            // callback before touching the row.
            binding.typeText.setTag(entity.getUrl());
            binding.desc.setText(entity.getDesc());

            // Resets the recycled button to the default download look before any state is applied.
            setButtonStyle(binding.typeButtom,binding.typeText,0);
            binding.typeText.setText("立即下载");

            // An is_down value of 1 shows only the details link to web_url and skips the install
            // and download checks.
            if(entity.getIs_down()==1){
                binding.typeText.setText("详情");
                setButtonStyle(binding.typeButtom,binding.typeText,2);
                binding.typeText.setOnClickListener(v -> UrlOpenTool.openUrl(getContext2(),entity.getWeb_url()));
                return;
            }

            // the app is installed when its package name is among the installed packages
            List<PackageInfo> installedPackages = DownloadTaskActivity.this.getPackageManager().getInstalledPackages(0);
            // The installed package list is read again on every bind, so the claim state reflects
            // the device at bind time.
            List<String> packageNames = new ArrayList<>();
            if(installedPackages!=null){
                for(int i=0;i<installedPackages.size();i++)
                    packageNames.add(installedPackages.get(i).packageName);
            }
            // The entity's app_name is matched against package names, so it must hold the package
            // name for the claim button to appear.
            if(packageNames.contains(entity.getApp_name())){
                setButtonStyle(binding.typeButtom,binding.typeText,0);
                binding.typeText.setText("领取");

                binding.typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Api api = Api.getInstance();
                        int id = entity.getId();
                        JsonCallback callback = new JsonCallback<HttpEntity>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity> response) {
                                // A server-side error reported in the body ends the click here,
                                // with no dialog and no reload.
                                if(isErr(response.body(),Adapter.this.getContext()))
                                    return;
                                MyAlertDialog.getInstance()
                                        .createBuilder(Adapter.this.getContext())
                                        .setMessage("安装下载成功，奖励您"+entity.getPoint()+"积分！")
                                        .setNegativeButton("确定", null)
                                        .show();
                                // Reloading the list after a claim lets the server return the
                                // updated state for this entry, for example is_down set to 1.
                                DownloadTaskActivity.this.initData();
                            }
                        };
                        try {
                            String url = UrlCenter.getInstance().appDownloadPointPath;
                            MyMap map = new MyMap();
                            map.add("down_id", id);
                            api.postRequest(url, map, callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                return;
            }
            // A URL not yet in the map gets a fresh DownloadApk for this bind.
            DownloadApk apk;
            if(!downloadApks.containsKey(entity.getUrl())){
                apk=new DownloadApk();
            }
            else {
                apk = downloadApks.get(entity.getUrl());
                // A non-null downloadTask means a download was started before; state 2 shows the
                // install label, and any other state calls download again to attach a listener
                // bound to this row's current views.
                if(apk.downloadTask!=null){
                    if(apk.downloadState==2)
                        binding.typeText.setText("点击安装");
                    else{
                        apk.download(getContext(), entity.getUrl(), new MyDownloadListener() {
                            @Override
                            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)){
                                    setButtonStyle(binding.typeButtom,binding.typeText,1);
                                    // A zero total length is shown as 0% to avoid dividing by
                                    // zero; otherwise 512 of 2048 bytes gives 512*100/2048 = 25%,
                                    // computed in long arithmetic.
                                    if(totalLength==0)
                                        binding.typeText.setText("下载中(0%)");
                                    else
                                        binding.typeText.setText("下载中("+(currentOffset*100/totalLength)+"%)");
                                }
                            }

                            @Override
                            public void completed(@NonNull DownloadTask task) {
                                // The installer is opened even when the row has since been rebound
                                // to another entity; only the label update is guarded by the tag
                                // check.
                                apk.openApk(Adapter.this.getContext());
                                if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                    setButtonStyle(binding.typeButtom,binding.typeText,1);
                                    binding.typeText.setText("点击安装");
                                }
                            }

                            @Override
                            public void error(DownloadTask task, Exception e) {
                                // A failed download returns the button to its default style and
                                // the download label so the user can tap again.
                                if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                    setButtonStyle(binding.typeButtom,binding.typeText,0);
                                    binding.typeText.setText("立即下载");
                                }
                            }

                            @Override
                            public void onAlreadyDownloaded() {
                                if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                    setButtonStyle(binding.typeButtom,binding.typeText,1);
                                    binding.typeText.setText("点击安装");
                                }
                            }
                        });
                    }
                }
            }

            // The expected file is the MD5 of the URL plus ".apk" in the app's external Downloads
            // folder; if it exists the install label is shown, overriding the text set by the map
            // branch above.
            if(new File(getContext2().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),MD5.md5(entity.getUrl())+".apk").exists()){
                setButtonStyle(binding.typeButtom,binding.typeText,1);
                binding.typeText.setText("点击安装");
            }

            // Every tap calls download on this row's DownloadApk; onAlreadyDownloaded covers the
            // case where the file is already complete and shows the install label.
            binding.typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apk.download(getContext(), entity.getUrl(), new MyDownloadListener() {
                        @Override
                        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                            // Unlike the listener above, this progress handler also skips updates
                            // once the activity is finishing.
                            if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                setButtonStyle(binding.typeButtom,binding.typeText,1);
                                if(totalLength==0)
                                    binding.typeText.setText("下载中(0%)");
                                else
                                    binding.typeText.setText("下载中("+(currentOffset*100/totalLength)+"%)");
                            }
                        }

                        @Override
                        public void completed(@NonNull DownloadTask task) {
                            apk.openApk(Adapter.this.getContext());
                            if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                setButtonStyle(binding.typeButtom,binding.typeText,1);
                                binding.typeText.setText("点击安装");
                            }
                        }

                        @Override
                        public void error(DownloadTask task, Exception e) {
                            if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                setButtonStyle(binding.typeButtom,binding.typeText,0);
                                binding.typeText.setText("立即下载");
                            }
                        }

                        @Override
                        public void onAlreadyDownloaded() {
                            if(binding.typeText.getTag()!=null&&binding.typeText.getTag().equals(apk.url)&&!isFinishing()){
                                setButtonStyle(binding.typeButtom,binding.typeText,1);
                                binding.typeText.setText("点击安装");
                            }
                        }
                    });
                }
            });
        }

        // type 0: filled button, 1: outlined button, 2: grey details button
        public void setButtonStyle(MyLinearLayout view, TextView textView, int type){
            // Any type other than 0, 1 or 2 leaves the button's current style unchanged.
            if(type==0){
                view.setFill(true);
                view.setRadiu_color(0xffF89B3B);
                view.setRadiu_color2(0xffFF6D2F);
                textView.setTextColor(0xffffffff);
            }
            else if(type==1){
                view.setFill(false);
                view.setRadiu_color(0xffFF6D2F);
                view.setRadiu_color2(0xfffffffe);
                textView.setTextColor(0xffFF6D2F);
            }
            else if(type==2){
                view.setFill(true);
                view.setRadiu_color(0xffF3F4F9);
                view.setRadiu_color2(0xfffffffe);
                textView.setTextColor(0xffB8B8B8);
            }
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object entity) {
            // The base adapter supplies an untyped binding and item, which are cast to this row's
            // binding and entity types; the holder is not used.
            bindItem((ItemDownloadTaskBinding) binding, (DownloadTaskEntity) entity);
        }
    }
}
