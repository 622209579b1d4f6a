/*
 * Sets up each screen that extends it. onCreate reads intent values, applies a status-bar setting,
 * inflates the view binding named by the subclass's type argument through reflection and makes its
 * root the content view. It then sizes the swipe-back edge and runs initPublicView, initView and
 * initData in that order. Picker results with request code 188 go through onChoiceImage, which
 * resolves paths into UpdateImageEntity objects for myOnChoiceImage. setResultToast and
 * onActivityResult work as a pair: one screen puts a "toast" extra in its result, and the
 * receiving screen shows it.
 */
package com.example.gameframetool.base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.example.gameframetool.R;
import com.example.gameframetool.entity.UpdateImageEntity;
import com.example.gameframetool.tool.ChoiceImageTool;
import com.example.gameframetool.tool.DpTool;
import com.example.gameframetool.tool.ToastTool;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * T must be a binding class with a static inflate(LayoutInflater) and an instance getRoot(). The
 * concrete activity's direct superclass must carry T as a concrete type argument, because onCreate
 * reads it from getGenericSuperclass.
 */
public abstract class BaseActivity<T> extends SwipeBackActivity implements ChoiceImageTool.OnChoiceImage {


    /**
     * Filled by onCreate; if inflation fails it stays null and the activity finishes.
     */
    public T mBinding;
    /**
     * 根view
     */
    public View rootview = null;


    //去除id 手动聚合
    public <T extends View> T findViewByIds(@IdRes int id) {
        // The method's own T shadows the class's T and is inferred from the assignment at the call
        // site, so asking for the wrong view type throws ClassCastException there.
        T view = findViewById(id);
        return view;
    }

    public String getRealPathFromUri(Uri uri) {
        String filePath = "";
        String[] proj = {"_data"};
        // loadInBackground runs the "_data" query synchronously on the calling thread, and the
        // finally block closes the cursor on every path.
        Cursor actualimagecursor = new CursorLoader(this, uri, proj, null, null, null).loadInBackground();

        try {
            actualimagecursor.moveToFirst();
            filePath = actualimagecursor.getString(0);
        } finally {
            if (actualimagecursor != null) {
                actualimagecursor.close();
            }
        }
        return filePath;
    }

    /**
     * 空间赋值
     */
    public void initPublicView() {
        if (rootview == null) {
            return;
        }
        View back = rootview.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(view -> finish());
        }

        TextView title = (TextView) rootview.findViewById(R.id.tv_actvity_title);
        if (title != null) {
            // A non-empty "title" extra wins; a null or "" extra falls back to getMyTitle.
            String intentTitle = getIntent().getStringExtra("title");

            if (intentTitle != null && !intentTitle.isEmpty()) {
                title.setText(intentTitle);
            } else {
                title.setText(getMyTitle());
            }
        }
    }

    /**
     * Default title, used when the intent carries none; subclasses override it.
     */
    public String getMyTitle() {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any returned intent has its "toast" extra shown, which is how setResultToast on the
            // closing screen reaches the user here.
            String toast = data.getStringExtra("toast");
            ToastTool.show(getContext(), toast);
        }

        // A null intent or a missing "extra_result_media" list still calls onChoiceImage, with an
        // empty list, so myOnChoiceImage runs for every OK result with this code.
        if (188 == requestCode && resultCode == RESULT_OK) {
            // 图片选择结果回调
            onChoiceImage(data != null ? (data.getParcelableArrayListExtra("extra_result_media") == null ? new ArrayList<LocalMedia>() : data.getParcelableArrayListExtra("extra_result_media")) : new ArrayList<LocalMedia>());
        }
    }

    /**
     * Each media gives exactly one entity, in order. The path is taken from the compressed, then
     * the cropped, then the original path, and a field is skipped when it is null or empty. A null
     * path is still added.
     */
    @Override
    public void onChoiceImage(List<LocalMedia> resultList) {
        if (resultList == null) return;
        ArrayList<UpdateImageEntity> imageEntities = new ArrayList<>();
        for (LocalMedia media : resultList) {
            String uripath = media.getCompressPath();
            if (uripath == null || "".equals(uripath) )
            uripath = media.getCutPath();

            if (uripath == null || "".equals(uripath) )
            uripath = media.getPath();

            // Only this media content prefix is turned into a file path through the "_data"
            // column; other URIs are kept as they are.
            if (uripath != null && uripath.startsWith("content://media/external/file/")) {
                Uri photoUri = Uri.parse(uripath);
                uripath = getRealPathFromUri(photoUri);
            }

            imageEntities.add(new UpdateImageEntity(uripath));
        }
        myOnChoiceImage(imageEntities);
    }

    /**
     * Empty hook; subclasses override it to use the picked images.
     */
    public void myOnChoiceImage(ArrayList<UpdateImageEntity> resultList) {

    }

    /**
     * 创建的时候调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            // Intent values are read before inflation, so fields set in getIntentVal are ready
            // when initView and initData run.
            if (intent != null) {
                //获取传递的值
                getIntentVal(intent);
            }
            try {
                // The isDarkModeStatus result is passed to StatusBarUtil; a failure is only
                // printed, and setup continues.
                if (isDarkModeStatus()) {
                    StatusBarUtil.a(getWindow(), true);
                } else {
                    StatusBarUtil.a(getWindow(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The binding class needs a static inflate(LayoutInflater) and getRoot(). If either
            // call fails, the screen is finished without further setup.
            try {
                // 通过反射获得绑定类
                Class clazz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // 通过反射获得inflate方法
                Method inflate = clazz.getMethod("inflate", (Class[]) new Class[]{LayoutInflater.class});
                // 反射调用inflate方法
                mBinding = (T) inflate.invoke(null,getLayoutInflater());
                // 通过反射获取getRoot方法
                Method getRoot = clazz.getMethod("getRoot");
                // 反射调用获取根布局
                rootview = (View) getRoot.invoke(mBinding);
            } catch (Exception e) {
                // An activity whose direct superclass has no type argument also ends up here,
                // because the cast to ParameterizedType fails.
                e.printStackTrace();
                finish();
                return;
            }


            //设置内容
            setContentView(rootview);


            // A root that is focusable, also in touch mode, can hold focus itself rather than
            // handing it to the first focusable child.
            rootview.setFocusable(true);
            rootview.setFocusableInTouchMode(true);


            //滑动返回设置
            SwipeBackLayout mSwipeBackLayout;
            // Left-edge tracking is always on. isSwipeBack only picks the edge width, 80 dp or 0
            // dp, and 0 leaves no area where a swipe can start. The flag is read once here.
            mSwipeBackLayout = getSwipeBackLayout();
            //设置支持屏幕滑动返回
            mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
            if (isSwipeBack())
                mSwipeBackLayout.setEdgeSize(DpTool.getInstance().dpToPx(80.0F));
            else
                mSwipeBackLayout.setEdgeSize(DpTool.getInstance().dpToPx(0.0F));
            // These run after setContentView so their lookups find the inflated layout.
            initPublicView();
            initView();
            initData();

        } catch (Exception e) {
            // An exception from a subclass hook is printed, and the activity stays open with
            // whatever setup had finished.
            e.printStackTrace();
        }

    }

    public boolean isDarkModeStatus() {

        return true;
    }

    /**
     * 获取值
     *
     * @param intent
     */
    public void getIntentVal(Intent intent) {
    }

    public void initHttp() {
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * Returning false skips both MobclickAgent calls, so pause and resume reports stay paired.
     */
    public boolean isReport() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isReport()) MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReport()) MobclickAgent.onResume(this);
    }

    public boolean isSwipeBack() {
        return true;
    }

    public void setResultToast(String toast) {
        // The calling screen shows this text if it extends this class.
        setResult(Activity.RESULT_OK, setToast(toast));
    }

    public Intent setToast(String toast) {
        return new Intent().putExtra("toast", toast);
    }

    public void setResultToast(int resultCode, String toast) {
        // The toast is shown for any result code, since onActivityResult checks only that data is
        // not null.
        setResult(resultCode, setToast(toast));
    }

    /**
     * Returns this; BaseLayerActivity narrows the return type.
     */
    public BaseActivity getContext() {
        return this;
    }

    public BaseActivity getContext2() {
        return this;
    }
}
