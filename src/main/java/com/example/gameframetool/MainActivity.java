/*
 * Hosts the bottom tab bar and the fragments behind it, passing lifecycle calls, touches and
 * activity results on to those fragments. initView clears any fragments the manager already holds,
 * sets up the one-key-login SDK when SySdkTool allows it, and builds the tabs from tabViewTool.
 * initData checks for an update, loads share data and posts a first-run guide. currentTab and
 * pageShown are state shared by switchFragment, onPause and onResume: a fragment is resumed on
 * switch or resume and paused on switch or pause, but only while pageShown is true. Back press
 * sends the user to the home screen instead of finishing this activity.
 */
package com.example.gameframetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.chuanglan.shanyan_sdk.tool.ErrorReporter;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.ActivityMainBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.ShareEntity;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.guide.VideoMuteGuideLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.ShareTool;
import com.example.gameframetool.tool.SySdkTool;
import com.example.gameframetool.tool.TabViewTool;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.UpdateAppTool;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Static and non-final, so openMain and restartMain launch whatever class this holds at call
     * time.
     */
    public static Class mainActivityClass = MainActivity.class;

    /**
     * The context is cast to Activity, so any other kind of context throws ClassCastException.
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the target in the
     * task.
     */
    public static void openMain(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(0, 0);
        context.startActivity(new Intent(context, mainActivityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Runs the same steps as openMain.
     */
    public static void restartMain(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(0, 0);
        context.startActivity(new Intent(context, mainActivityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are forwarded only when there is at least one fragment and as many fragments as
        // tabs, so the current tab index is valid in the list. Only tabs 0 and 2 get them, and
        // super still dispatches every event as usual.
        if (tabViewTool.fragments != null && mBinding.tabs != null&&tabViewTool.fragments.size()!=0&&tabViewTool.fragments.size() == mBinding.tabs.getTabCount()) {
            if (mBinding.tabs.getCurrentTab()==0||mBinding.tabs.getCurrentTab()==2){
                final BaseFragment baseFragment = tabViewTool.fragments.get(mBinding.tabs.getCurrentTab());
                baseFragment.dispatchTouchEvent(event);
            }

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initData() {
        MyLog.logError("MainActivity", "initData");
        UpdateAppTool.checkUpdate(getContext(),true);

        // A body that isErr rejects returns before saveObj, so only a successful share entity is
        // stored.
        Api.getInstance().loadShared(1, new JsonCallback<HttpEntity<ShareEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ShareEntity>> response) {
                if (isErr(response.body(), MainActivity.this.getContext())) {
                    return;
                }
                saveObj(response);
            }
        });
        // Posting waits until the tab bar has been laid out, so getHeight gives its measured
        // height rather than 0.
        mBinding.tabs.post(() -> VideoMuteGuideLayer.launchIfFirstRun(getContext(), mBinding.tabs.getHeight()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        MyLog.logError("MainActivity", "initView");
        try {
            // Removes every fragment the manager holds, such as ones restored from saved state, so
            // setTabData below starts from an empty container. commitAllowingStateLoss avoids an
            // exception if state is already saved. executePendingTransactions applies the removal
            // before new fragments are added. Any failure is logged and setup continues.
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
                fragment.onDestroy();
            }
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SySdkTool.hasPermission()) {
            // Prepare one-key login: register the listener and log which permissions are granted
            OneKeyLoginManager.getInstance();
            // The listener goes onto the ShanYanTask singleton. The ErrorReporter then takes the
            // task's context and AuthnHelper, and its status is reset to 0.
            SySdkTool.PreLoginListener listener = new SySdkTool.PreLoginListener();
            ShanYanTask loginTask = ShanYanTask.getInstance();
            loginTask.getPhoneInfoListener = listener;
            ErrorReporter sdkTool = ErrorReporter.getInstance();
            Context sdkContext = loginTask.context;
            AuthnHelper authnHelper = loginTask.authnHelper;
            sdkTool.context = sdkContext;
            sdkTool.authnHelper = authnHelper;
            sdkTool.status = 0;
            // getPhoneInfo runs only when DeviceInfoUtils reports the device as supported. It is
            // given the uptime and the wall-clock time of the call.
            if (DeviceInfoUtils.isSupported(sdkContext)) {
                loginTask.getPhoneInfo(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.READ_PHONE_STATE"};
                Context permissionContext = loginTask.context;
                // Each permission's result is only logged. An exception logs and breaks, so the
                // remaining permissions are not checked.
                int i = 0;
                while (i < permissions.length) {
                    try {
                        String permission = permissions[i];
                        if (DeviceInfoUtils.hasPermission(permissionContext, permission)) {
                            LogUtils.debug("CheckPermissionShanYanTask", "getPermission success:", permission);
                        } else {
                            LogUtils.debug("CheckPermissionShanYanTask", "getPermission lacks:", permission);
                        }
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error("ExceptionShanYanTask", "getPermission Exception_e:", e);
                        break;
                    }
                }
            }
        }

        getContext();
        // setupTabs fills tabEntities, fragments and titles, which setTabData and later index
        // lookups rely on. setTabData places the fragments in R.id.contents.
        tabViewTool.setupTabs();
        mBinding.tabs.setTabData(tabViewTool.tabEntities, this, R.id.contents, (java.util.ArrayList) tabViewTool.fragments);
        // Child 0 of the tab layout is taken to be the row holding one view per tab, so index
        // matches a position in fragments.
        LinearLayout ll = (LinearLayout) mBinding.tabs.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            int index = i;
            ll.getChildAt(i).setOnTouchListener((v, event) -> {
                // A press on the tab that is already current asks its fragment to autoRefresh.
                // Returning false lets the tab bar still handle the touch as a normal click.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (index == mBinding.tabs.getCurrentTab()) {
                            tabViewTool.fragments.get(index).autoRefresh();
                        }
                    }
                }
                return false;
            });
        }

        // With currentTab 0 and pageShown false, the switchFragment inside resumes fragment 0 and
        // sets pageShown to true.
        updateTabStyle(0);
        if (mBinding.tabs != null) {
            mBinding.tabs.setCurrentTab(0);
        }

        mBinding.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // updateTabStyle also calls switchFragment(position), but that second call returns
                // early because currentTab already equals position and pageShown is true.
                switchFragment(position);
                updateTabStyle(position);
                UmTool.reportEvent(tabViewTool.fragments.get(position).getMyTag());
            }
        });
    }

    /**
     * Index into tabViewTool.fragments of the fragment last resumed.
     */
    public int currentTab = 0;
    /**
     * True while the current fragment counts as resumed. onPause clears it so the next
     * switchFragment resumes that fragment again.
     */
    public boolean pageShown = false;

    /**
     * Example: currentTab 0, pageShown true, position 2 pauses fragment 0, resumes fragment 2 and
     * sets currentTab to 2. A repeat call with 2 does nothing. If pageShown is false, the old
     * fragment is not paused. The finally block sets pageShown to true on every path, including
     * early returns and exceptions.
     */
    public void switchFragment(int position) {
        try {
            if (currentTab == position && pageShown) return;
            if (tabViewTool.fragments == null || tabViewTool.fragments.size() <= position) return;
            final BaseFragment fragment = tabViewTool.fragments.get(position);
            final BaseFragment tempFragment = tabViewTool.fragments.get(currentTab);
            if (fragment != null) {
                if (tempFragment != null&&pageShown) {
                    tempFragment.onMyPause();
                }
                fragment.onMyResume();
                currentTab=position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            pageShown=true;
        }
    }

    public TabViewTool tabViewTool = new TabViewTool();

    /**
     * The bounds check covers fragments only, and titles is indexed with the same i. The tab whose
     * title equals the literal gets a black bar with white selected text, and every other tab gets
     * the reverse.
     */
    public void updateTabStyle(int i) {
        if (tabViewTool != null && tabViewTool.fragments != null && tabViewTool.fragments.size() > i) {
            switchFragment(i);
            if (tabViewTool.titles[i].equals("首页")){
                mBinding.tabs.setBackgroundColor(Color.parseColor("#000000"));
                mBinding.tabs.setTextSelectColor(Color.parseColor("#ffffff"));
            }else{
                mBinding.tabs.setBackgroundColor(Color.parseColor("#ffffff"));
                mBinding.tabs.setTextSelectColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The request code for SystemActivity with result code -999 re-runs initData on every
            // fragment. A share request with RESULT_OK and data shares by the "type" extra, which
            // defaults to 1. Any other result goes to the current fragment, or is dropped if there
            // is none.
            if (ActivityForResultTool.getInstance().getRequestCode(SystemActivity.class) == requestCode && resultCode == -999) {
                if (tabViewTool.fragments != null) {
                    for (BaseFragment baseFragment : tabViewTool.fragments) {
                        baseFragment.initData();
                    }
                }
            } else if (requestCode == ActivityForResultTool.getInstance().getRequestCode(ExpressionThemeShareLayer.class)
                    && resultCode == Activity.RESULT_OK
                    && data != null) {
                final int type = data.getIntExtra("type", 1);
                ShareTool.getInstance().shareByType(getContext(), type);
            } else {
                BaseFragment fragment = null;
                try {
                    if (tabViewTool.fragments != null && tabViewTool.fragments.size() > currentTab) {
                        fragment = (BaseFragment) tabViewTool.fragments.get(currentTab);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fragment == null) return;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Each fragment's onDestroy is called directly after the activity's own, and then all
        // video players are released.
        super.onDestroy();

        if (tabViewTool.fragments != null) {
            for (BaseFragment baseFragment : tabViewTool.fragments) {
                baseFragment.onDestroy();
            }
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not key repeats, opens the home screen. It returns true so
        // this activity is not finished, and also when starting home fails. Other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                Intent home = new Intent();
                home.setAction("android.intent.action.MAIN");
                home.addCategory("android.intent.category.HOME");
                startActivity(home);
            } catch (Exception e) {
                return true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MyLog.logError("MainActivity", "onNewIntent");
        super.onNewIntent(intent);
        // Every fragment reloads its data, and the bar returns to tab 0 with updateTabStyle
        // switching fragments if another tab was current.
        if (tabViewTool.fragments != null) {
            for (BaseFragment baseFragment : tabViewTool.fragments) {
                baseFragment.initData();
            }
            updateTabStyle(0);
            if (mBinding.tabs != null) {
                mBinding.tabs.setCurrentTab(0);
            }
        }
    }

    @Override
    public void onPause() {
        MyLog.logError("MainActivity", "onPause");
        super.onPause();
        try {
            // The current fragment is paused only if pageShown says it is resumed. The finally
            // block always clears pageShown, so onResume's switchFragment(currentTab) gets past
            // its early return and resumes it again.
            if (tabViewTool.fragments != null && tabViewTool.fragments.size() > currentTab) {
                final BaseFragment fragment = tabViewTool.fragments.get(currentTab);
                if (fragment != null&&pageShown) {
                    fragment.onMyPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            pageShown=false;
        }
    }

    @Override
    public void onResume() {
        MyLog.logError("MainActivity", "onResume");
        super.onResume();
        // Re-resumes the fragment of the tab that was current when the activity paused.
        switchFragment(currentTab);
    }

    /**
     * Tab data for the tab layout: the title, the selected icon and the unselected icon.
     */
    public static class TabEntity implements CustomTabEntity {

        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

}
