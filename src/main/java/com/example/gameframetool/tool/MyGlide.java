/*
 * Wraps Glide for the app. Image views get a URL loaded plainly, at a fixed square size,
 * circle-cropped, or with its aspect ratio passed to a RatioImageView. Background threads download
 * files into a pictures folder before a click or a share. Every request uses getContext, so
 * App.instance must be set first. Worker threads report back through view.post, so listeners run
 * on the view's UI thread. The Runnable classes at the end carry state into those posted
 * callbacks.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;
import com.example.gameframetool.App;
import com.example.gameframetool.view.RatioImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class MyGlide {

    public static MyGlide instance;

    public static MyGlide getInstance(){
        if (instance==null){
            instance=new MyGlide();
        }
        return instance;
    }

    /**
     * Blocks until Glide has the original-size file, then copies it to a new file named by the MD5
     * of the current time and URL, plus an extension from getType. The callers below run it on
     * worker threads because target.get waits for the download. Any copy failure deletes the
     * partial file and is rethrown as ExecutionException.
     */
    public File downloadImage(String url) throws ExecutionException, InterruptedException {
        RequestBuilder builder=Glide.with(getContext()).downloadOnly();
        builder=builder.load(url);
        RequestFutureTarget target=(RequestFutureTarget) builder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        File getFile=(File) target.get();
        // getType gives gif for a matching signature and jpg otherwise, so the name ends in .gif
        // or .jpg.
        String fileType="."+getType(getFile);
        // The time prefix in the hash sends two downloads of the same URL to separate files.
        File saveFile=new File("/sdcard/"+Environment.DIRECTORY_PICTURES,
            MD5.md5(System.currentTimeMillis()+"_"+url)+fileType);
        App.getInstance();
        // When /sdcard/Pictures does not exist, the copy goes to the app's own external Pictures
        // directory instead, under a name hashed again with a fresh timestamp.
        if (!new File("/sdcard/Pictures").exists()){
            saveFile=new File(App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), MD5.md5(System.currentTimeMillis()+"_"+url)+fileType);
        }
        try (InputStream is=new FileInputStream(getFile);
             OutputStream os=new FileOutputStream(saveFile)) {
            byte[] b = new byte[1024];
            int len=0;
            while ((len=is.read(b))>0){
                os.write(b,0,len);
            }
        } catch (Exception e) {
            saveFile.delete();
            throw new ExecutionException(e);
        }
        //通知系统相册刷新
        ImageSendBroadcastTool.sendBroadcast(getContext(),saveFile);
        return saveFile;
    }

    /**
     * Callback for loadBitmap; both methods are invoked through view.post.
     */
    public interface DownloadImage{
        void onLoaded(Bitmap bitmap);
        void onFailed();
    }

    /**
     * On a new thread, fetches the URL as a cached file and decodes it with DrawableTool. It posts
     * onLoaded with the bitmap, or onFailed when decoding returns null or any step throws.
     */
    public void loadBitmap(String url, View view, DownloadImage listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载
                    RequestBuilder<File> requestBuilder=Glide.with(getContext())
                            .asFile();
                    requestBuilder.load(url);
                    // submit() with no size asks for the original size, and get() blocks this
                    // worker thread until the file is ready or the load fails.
                    File getFile= requestBuilder.submit().get();
                    Bitmap loaded= DrawableTool.getInstance()
                        .loadBitmap(getFile.getAbsolutePath());

                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loaded != null) {
                                listener.onLoaded(loaded);
                            }else {
                                listener.onFailed();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs downloadImage on a new thread, then posts listener.onClick(view) on success or
     * onClick(null) on failure. The listener tells the two outcomes apart by whether its argument
     * is null.
     */
    public void loadThenClick(String url, View view, View.OnClickListener listener){
        new Thread(new LoadThenClickTask(this, url, view, listener)).start();
    }

    /**
     * Downloads on a new thread. Scene 0 posts a click with the view; any other scene is passed
     * with the saved file to UmShareTool.shareFile, which runs on the worker thread rather than
     * through view.post. An exception from either step posts onClick(null).
     */
    public void shareImage(Activity activity, String url, View view,
                           int scene, View.OnClickListener listener){
        new Thread(() -> {
            try {
                //加载
                File file=downloadImage(url);
                if (scene==0){
                    //点击
                    view.post(() -> listener.onClick(view));
                }else {
                    //分享
                    UmShareTool.shareFile(activity,file,scene);
                }
            } catch (Exception e) {
                e.printStackTrace();
                view.post(new ShareFailed(this, listener));
            }
        }).start();
    }

    /**
     * Returns gif or jpg from the hex of the first four bytes, or null when the file cannot be
     * read. Four bytes give exactly eight hex digits, so contains here acts as an equality check.
     * A shorter file leaves zero bytes in the buffer, which never match, so it gives jpg.
     */
    private String getType(File file) {
        byte[] b = new byte[4];
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            is.read(b, 0, b.length);
            String type = FileTool.bytesToHex(b).toUpperCase();
            if (type.contains("47494638")) {
                return "gif";
            } else {//默认是JPG
                return "jpg";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void loadImage(ImageView iv, String url) {
        //URL有效性检测
        if (url == null || iv == null || url.equals("")) {
            if (iv != null) {
                iv.setImageResource(0);
            }
            return;
        }
        if (url.toLowerCase().startsWith("/")) {
            url = "file://" + url;
        }
        Glide.with(getContext()).load(url).into(iv);
    }

    /**
     * Uses the same URL handling as loadImage but leaves the view untouched on empty input.
     * Decoding is bounded to a size-by-size box, so 200 gives a 200x200 target.
     */
    public void loadImageWithSize(ImageView iv,String url, int size) {
        if (url == null || iv == null || url.equals("")) {
            return;
        }
        if (url.toLowerCase().startsWith("/")) {
            url = "file://" + url;
        }

        RequestOptions requestOptions = new RequestOptions()
                .override(size, size);
        Glide.with(getContext()).load(url).apply(requestOptions).into(iv);
    }

    /**
     * The application object is the Glide context for every request, so loads follow the app's
     * lifecycle rather than an activity's; this is null until App.instance is set.
     */
    public Context getContext() {
        return App.instance;
    }

    /**
     * Loads a full-size bitmap into RatioTarget, which sets the view's ratio from the bitmap
     * before showing it. Limits of 0 and 0 mean the ratio is never clamped.
     */
    public void loadRatioImage(final RatioImageView iv, String url) {
        //URL有效性检测
        if (url == null || iv == null) {
            return;
        }
        if (!url.toLowerCase().startsWith("http") && url.toLowerCase().startsWith("/")) {
            url = "file://" + url;
        }
        RequestOptions request2 = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(getContext()).asBitmap().load(url).apply(request2).into(new RatioTarget(this, iv, 0.0F, 0.0F, iv));
    }

    public void loadCircleImage(ImageView iv, String url) {
        if (MyGlide.this.getContext() == null) {
            return;
        }

        //URL有效性检测
        if (url == null || iv == null) {
            return;
        }
        if (!url.toLowerCase().startsWith("http") && url.toLowerCase().startsWith("/")) {
            url = "file://" + url;
        }
        //圆形裁剪选项只创建一次并共享
        RequestOptions request2 = RequestOptions.circleCropTransform();

        Glide.with(getContext()).load(url).apply(request2).into(iv);
    }

    /**
     * Glide target that turns each bitmap into a width/height ratio, clamps it to the nonzero
     * limits, and sets it on ratioView before setting the bitmap.
     */
    public static class RatioTarget extends BitmapImageViewTarget {
        public RatioTarget(MyGlide glide, ImageView view, float maxRatio, float minRatio, RatioImageView ratioView) {
            super(view);
            this.maxRatio = maxRatio;
            this.minRatio = minRatio;
            this.ratioView = ratioView;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            this.applyBitmap(resource);
        }

        public void applyBitmap(@NonNull Bitmap resource) {
            // Adding 0.0F forces float division, so a 1920x1080 bitmap gives about 1.78.
            float ratio = (resource.getWidth() + 0.0F) / (resource.getHeight() + 0.0F);
            // A limit of 0 disables that side of the clamp; with maxRatio 1.5, the 1.78 above
            // becomes 1.5.
            if (ratio > this.maxRatio && this.maxRatio != 0.0F) {
                ratio = this.maxRatio;
            }

            if (ratio < this.minRatio && this.minRatio != 0.0F) {
                ratio = this.minRatio;
            }

            // The ratio goes to ratioView, not the target's own view; loadRatioImage passes the
            // same view for both.
            this.ratioView.setRatio(ratio);
            this.ratioView.setImageBitmap(resource);
        }

        public final float maxRatio;
        public final float minRatio;
        public final RatioImageView ratioView;
    }

    /**
     * Holds loadThenClick's arguments in final fields so the posted ClickLoaded or ClickFailed can
     * reach the listener and view. The saved file is not passed on.
     */
    public static class LoadThenClickTask implements Runnable {
        @Override
        public void run() {
            try {
                //加载
                glide.downloadImage(url);

                view.post(new ClickLoaded(this));
            } catch (Exception e) {
                e.printStackTrace();
                view.post(new ClickFailed(this));
            }
        }

        public final MyGlide glide;
        public final String url;
        public final View view;
        public final View.OnClickListener listener;

        public LoadThenClickTask(MyGlide glide, String url, View view, View.OnClickListener listener) {
            this.glide = glide;
            this.url = url;
            this.view = view;
            this.listener = listener;
        }
    }

    public static class ClickLoaded implements Runnable {
        public final LoadThenClickTask task;

        public ClickLoaded(LoadThenClickTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            //点击
            task.listener.onClick(task.view);
        }
    }

    /**
     * Passes null instead of the view, which is how the listener learns the download failed.
     */
    public static class ClickFailed implements Runnable {
        public final LoadThenClickTask task;

        public ClickFailed(LoadThenClickTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            //点击
            task.listener.onClick(null);
        }
    }

    public static class ShareFailed implements Runnable {
        public final View.OnClickListener listener;

        public ShareFailed(MyGlide glide, View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            //点击
            listener.onClick(null);
        }
    }
}
