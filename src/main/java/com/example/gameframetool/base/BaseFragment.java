/*
 * Base fragment that inflates the view binding named by its type argument through reflection in
 * onCreateView, then runs initPublicView, initView and initData and returns the binding's root.
 * The chained setArguments overloads share one lazily created Bundle, which onCreate hands to
 * getArgumentsVal. onResume compares stored token and VIP state with LocalDb and VipTool to fire
 * OnTokenUpdateResume and OnVipUpdateResume.
 */
package com.example.gameframetool.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.example.gameframetool.R;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.VipTool;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<T> extends Fragment {


    public T mBinding;
    /**
     * 根view
     */
    public View rootview = null;


    // 释放view及其子view的背景回调并移除子view
    private void unbindDrawables(View view) {
        // Clears background callbacks through the whole tree, children first, then empties each
        // group. AdapterView is skipped because its removeAllViews throws
        // UnsupportedOperationException.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // Works only while the fragment has a view; getView() is null before onCreateView returns.
        return getView().findViewById(id);
    }
    public Bundle newArguments() {
        // Creates the Bundle on first use, so every overload writes into the same one.
        if (null == getArguments()) setArguments(new Bundle());
        return getArguments();
    }

    public BaseFragment setArguments(String name, int val) {
        newArguments().putInt(name, val);
        return this;
    }

    public BaseFragment setArguments(String name, String val) {
        newArguments().putString(name, val);
        return this;
    }

    public BaseFragment setArguments(String name, boolean val) {
        newArguments().putBoolean(name, val);
        return this;
    }

    public BaseFragment setArguments(String name, Serializable val) {
        newArguments().putSerializable(name, val);
        return this;
    }

    public BaseFragment setArguments(String name, List<Serializable> val) {
        // The list is cast to ArrayList, so another List type throws ClassCastException.
        newArguments().putSerializable(name, (ArrayList) val);
        return this;
    }

    public void initPublicView() {
        if (rootview == null) {
            return;
        }

        // Unlike the activity, the title comes only from getMyTitle, and no back button is wired.
        TextView title = (TextView) rootview.findViewById(R.id.tv_actvity_title);
        if (title != null) {
            title.setText(getMyTitle());
        }
    }



    public String getMyTitle() {
        return "";
    }

    public String lastToken;

    @Override
    public void onResume() {
        super.onResume();
        // Without a binding, the token and VIP state are left as they are.
        if (mBinding == null) {
            return;
        }

        // The first resume with a token fires OnTokenUpdateResume, because lastToken still holds
        // null.
        if (isTokenUpdateOnResume()) {
            if (lastToken != LocalDb.getInstance().getToken()) OnTokenUpdateResume();
            lastToken = LocalDb.getInstance().getToken();
        }

        // This fires only when VIP turns on. Since lastIsVip starts false, an already-VIP user
        // triggers it on the first resume, and losing VIP triggers nothing.
        if (VipTool.getInstance().isVip() && !lastIsVip) OnVipUpdateResume();

        lastIsVip = VipTool.getInstance().isVip();
    }

    public boolean lastIsVip = false;


    /**
     * The lifecycle does not call this. The tag is Class.toString, e.g. "class com.example.Foo",
     * unlike getMyTag.
     */
    public void onMyResume() {
        if (isUm()) {
            String tag = getClass().toString();
            MobclickAgent.onPageStart(tag);
            MyLog.logError("onPageStart",tag);
        }
    }

    public void onMyPause() {
        if (isUm()) {
            String tag = getClass().toString();
            MobclickAgent.onPageEnd(tag);
            MyLog.logError("onPageEnd",tag);
        }
    }

    /**
     * Default false, so onMyResume and onMyPause report nothing.
     */
    public boolean isUm() {
        return false;
    }

    public String getMyTag() {
        return this.getClass().getName();
    }


    public boolean isTokenUpdateOnResume() {
        return false;
    }

    public void OnTokenUpdateResume() {

    }

    public void OnVipUpdateResume() {

    }
    public void autoRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so these values are ready for initView.
        if (null != getArguments()) getArgumentsVal(getArguments());
    }


    /**
     * Fragment has no such method, so the framework never calls it.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Class clazz = (Class) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // 通过反射获得inflate方法
            Method inflate = (Method) clazz.getMethod("inflate", (Class[]) new Class[]{LayoutInflater.class});
            // 反射调用inflate方法
            mBinding = (T)inflate.invoke(null,getLayoutInflater());
            // 通过反射获取getRoot方法
            Method getRoot = (Method) clazz.getMethod("getRoot");
            // 反射调用获取根布局
            rootview = (View) getRoot.invoke(mBinding);

            rootview.setFocusable(true);
            rootview.setFocusableInTouchMode(true);
        } catch (Exception e) {
            // On failure mBinding and rootview stay null and initPublicView returns early.
            // initView and initData still run, and null is returned as the view.
            e.printStackTrace();
        }

        initPublicView();
        initView();
        initData();
        return rootview;
    }

    public void getArgumentsVal(Bundle arguments) {}

    public abstract void initView();

    public abstract void initData();

    public void initHttp() {
    }
}
