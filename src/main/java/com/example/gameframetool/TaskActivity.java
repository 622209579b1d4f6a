/*
 * Builds the points-and-rewards screen, which has a horizontal list of exchange items, a daily
 * sign-in streak grid with a sign button, and a vertical task list. initData sends three
 * independent requests and rebuilds each section's adapter from its response. It is called again
 * after any returned activity result, after a streak reward is claimed and after a rewarded ad
 * plays, so those refreshes redraw the whole screen. The watch-ad task shares one static countdown
 * thread that survives adapter rebuilds. Each new adapter re-attaches that thread to the task row
 * it is currently displayed in.
 */
package com.example.gameframetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityTaskBinding;
import com.example.gameframetool.databinding.ItemGoldExchangeBinding;
import com.example.gameframetool.databinding.ItemTaskBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.GoldExchangeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.entity.QiandaoEntity;
import com.example.gameframetool.entity.SignBase2Entity;
import com.example.gameframetool.entity.TaskEntity;
import com.example.gameframetool.layer.AdRewardLayer;
import com.example.gameframetool.layer.GoldExchangeConfirmLayer;
import com.example.gameframetool.layer.SignRewardLayer;
import com.example.gameframetool.layer.SignRewardNotAdLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UrlToActivityTool;
import com.example.gameframetool.view.MyLinearLayout;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    /**
     * Class handed to the Intent and to ActivityForResultTool in startWithConfirm, so the launch
     * and its request code both come from this one field.
     */
    public static Class activityClass = TaskActivity.class;
    @Override
    public String getMyTitle() {
        return "积分换好礼";
    }

    /**
     * The screen only opens once the login check runs the click callback. The context is cast to
     * Activity, so it must be an Activity for startActivityForResult to work. The request code is
     * looked up per class from ActivityForResultTool.
     */
    public static void startWithConfirm(Context context) {
        MyAlertDialog.getInstance().checkLogin(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).startActivityForResult(new Intent(((Activity) context), activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
            }
        });
    }

    /**
     * Only fixes list orientations, hides the sign button until sign-in data arrives, and labels
     * the top-right text. All content comes later from initData.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        mBinding.recyclerViewGoldExchange.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerViewTask.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.signRewardLayer.setVisibility(View.GONE);
        mBinding.topInclude.rightText.setText("攻略");
        mBinding.topInclude.rightText.setTextColor(Color.WHITE);
    }

    /**
     * Safe to call repeatedly. Each call re-requests everything and replaces the three adapters
     * instead of updating them.
     */
    @Override
    public void initData() {
        try {
            MyMap map = new MyMap();
            map.putInt("type", 4);
            Api.getInstance().postRequest(UrlCenter.getInstance().activityDescPath, map, new JsonCallback<HttpEntity<GoldExchangeEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<GoldExchangeEntity>> response) {
                    // Error responses stop here, so saveObj and the adapter only ever see
                    // successful bodies.
                    if (isErr(response.body(), getContext())) {
                        return;
                    }
                    saveObj(response);

                    // The adapter gets the user's current points along with the item list, so each
                    // row can style itself as affordable or not.
                    mBinding.recyclerViewGoldExchange.setAdapter(new AdapterGoldExchange(response.body().getData().getDesc().getJifen(),response.body().getData().getMy_point()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three requests run independently and can finish in any order; each one only touches its
        // own views. The last argument of postWithCache is the cache key for that response.
        Api.getInstance().postWithCache(UrlCenter.getInstance().checkInInfoPath, new MyMap(), new JsonCallback<HttpEntity<SignBase2Entity>>() {

            // Opens the hint screen with the content text from the sign-in response. It is wired
            // to the top-right label only after a successful response.
            void showSignHint(Response<HttpEntity<SignBase2Entity>> response, View v) {
                SignHintActivity.start(getContext(), response.body().getData().getQiandao_baseinfo().getContent());

            }
            // Runs a sign-in. When the streak has already reached the last configured day, the
            // user must confirm first, because signing resets the record. The null and empty
            // checks guard the get(size - 1) lookup of that last day.
            void signAgain(Response<HttpEntity<SignBase2Entity>> response, View v) {
                List<SignBase2Entity.DaysJsonBean> days_json = response.body().getData().getQiandao_baseinfo().getDays_json();
                if (null != days_json && !days_json.isEmpty() && response.body().getData().getDays() == days_json.get(days_json.size() - 1).getDay()) {
                    MyAlertDialog.getInstance().createBuilder(getContext())
                            .setMessage("签到后将重置签到记录,连续签到奖励也将重置，是否继续签到?")
                            .setPositiveButton("取消", null)
                            .setNegativeButton("确定", (dialog, which) -> {
                                Api.getInstance().fetchHomeData(new JsonCallback<HttpEntity<QiandaoEntity>>() {
                                    @Override
                                    public void myOnSuccess(Response<HttpEntity<QiandaoEntity>> response2) {
                                        if (isErr(response2.body(), getContext())) {
                                            return;
                                        }

                                        SignRewardLayer.openSignReward(getContext(), response2.body().getData().getPoint());
                                    }
                                });
                            }).show();
                } else {

                    // Streak not yet at its final day, so sign in straight away with no
                    // confirmation.
                    Api.getInstance().fetchHomeData(new JsonCallback<HttpEntity<QiandaoEntity>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<QiandaoEntity>> response2) {
                            if (isErr(response2.body(), getContext())) {
                                return;
                            }

                            SignRewardLayer.openSignReward(getContext(), response2.body().getData().getPoint());
                        }
                    });
                }
            }
            @Override
            public void myOnSuccess(Response<HttpEntity<SignBase2Entity>> response) {
                if (isErr(response.body(), getContext())) {
                    return;
                }
                saveObj(response);

                mBinding.topInclude.rightText.setOnClickListener(v -> showSignHint(response, v));
                mBinding.totalPoint.setText(response.body().getData().getTotal_point());
                // Reuses the same days value that later drives the grid and hint text.
                mBinding.continuitySign.setText(String.format("连续签到%s天", response.body().getData().getDays()));
                List<SignBase2Entity.DaysJsonBean> daysJson = response.body().getData().getQiandao_baseinfo().getDays_json();
                int days = response.body().getData().getDays();
                // first reward day not reached yet
                SignBase2Entity.DaysJsonBean item = null;
                // Finds the first configured day the streak has not reached. Example: days = 5 and
                // configured days 3, 7, 14 picks 7. The list is scanned in order, so it is assumed
                // to be sorted ascending.
                for (SignBase2Entity.DaysJsonBean bean : daysJson) {
                    if (days < bean.getDay()) {
                        if (days < bean.getDay()) {
                            item = bean;
                            break;
                        }
                    }
                }
                // No later reward day remains, so the hint is hidden but still takes up its space.
                if (null == item) {
                    mBinding.continuityHintText.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.continuityHintText.setVisibility(View.VISIBLE);
                    // Continuing the example, 7 - 5 gives 2 more days, shown together with day 7's
                    // point reward.
                    mBinding.continuityHintText.setText(String.format("再签到%s天，可得%s积分", item.getDay() - response.body().getData().getDays(), item.getDay_point()));
                }
                // The span count equals the number of configured days, so every day sits in one
                // row. An empty days_json still gets a span count of 1, the smallest that
                // GridLayoutManager accepts.
                mBinding.recyclerViewContinuitySign.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, response.body().getData().getQiandao_baseinfo().getDays_json().size()), GridLayoutManager.VERTICAL, false));
                // The adapter receives the streak length so each day can pick its layout by
                // comparing it with that day.
                mBinding.recyclerViewContinuitySign.setAdapter(new AdapterContinuitySign(getContext(), response.body().getData().getQiandao_baseinfo().getDays_json(), response.body().getData().getDays()));
                mBinding.signRewardLayer.setVisibility(View.VISIBLE);
                // A value of 1 means already signed today, so the button offers reward doubling or
                // shows the finished state.
                if (response.body().getData().getIs_today_qiandao() == 1) {
                    //已签到
                    if (response.body().getData().getIs_double_sign() == 1 || AdManageTool.getInstance().getType(AdManageTool.AdManageEnum.reward_ad_sign) == 0) {
                        //已领取过奖励翻倍
                        setSignButtonState(mBinding.signRewardLayer, mBinding.signRewardText, 2);
                    } else {
                        //未领取过奖励翻倍
                        setSignButtonState(mBinding.signRewardLayer, mBinding.signRewardText, 1);
                    }

                } else {
                    //未签到
                    setSignButtonState(mBinding.signRewardLayer, mBinding.signRewardText, 0);
                    // Only the unsigned state gets its click here. States 1 and 2 set or clear the
                    // listener inside setSignButtonState.
                    mBinding.signRewardLayer.setOnClickListener(v -> signAgain(response, v));
                }
            }
        }, "qiandaoBaseInfo");

        try {
            Api.getInstance().postWithCache(UrlCenter.getInstance().activityIndexPath, new MyMap(), new JsonCallback<HttpEntity<TaskEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<TaskEntity>> response) {
                    if (isErr(response.body(), getContext())) {
                        return;
                    }
                    saveObj(response);
                    // The same ad type check as above. When it is 0, the watch-ad task is dropped
                    // from the list before it is shown.
                    if (AdManageTool.getInstance().getType(AdManageTool.AdManageEnum.reward_ad_gold) == 0) {
                        //隐藏观看赚积分任务
                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                            // Removes only the first matching entry. The break stops the loop
                            // right after the removal, so no index is visited after the list
                            // shifts.
                            if (response.body().getData().getList().get(i).getUrl().equals("see_ad_gold")) {
                                response.body().getData().getList().remove(i);
                                break;
                            }
                        }
                    }
                    // The locally stored init data can be absent. The download task is filtered
                    // only when it and its app model exist and the flag equals 2.
                    InitEntity initEntity = LocalDb.getInstance().getInitEntity();
                    if (null != initEntity && null != initEntity.getAppmodel()) {
                        if (initEntity.getAppmodel().getFulixiazai() == 2) {
                            //隐藏福利下载任务
                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                // This filter matches on getMes, unlike the ad filter above, which
                                // matches on getUrl.
                                if (response.body().getData().getList().get(i).getMes().equals("fulixiazai")) {
                                    response.body().getData().getList().remove(i);
                                    break;
                                }
                            }
                        }
                    }
                    // The adapter receives the list after filtering, so hidden tasks never produce
                    // rows.
                    mBinding.recyclerViewTask.setAdapter(new AdapterTask(response.body().getData().getList()));
                }
            }, "jifenTaskIndex");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared three-way button style: 0 is a filled gradient, 1 is an outlined button and 2 is the
     * disabled look. Any other value leaves the views unchanged.
     */
    public void applyButtonStyle(MyLinearLayout layout, TextView textView, int type) {
        if (type == 0) {
            layout.setFill(true);
            layout.setRadiu_color(0xfff89b3b);
            layout.setRadiu_color2(0xffff6d2f);
            textView.setTextColor(0xffffffff);
        } else if (type == 1) {
            layout.setFill(false);
            layout.setRadiu_color(0xffff6d2f);
            layout.setRadiu_color2(0xfffffffe);
            textView.setTextColor(0xffff6d2f);
        } else if (type == 2) {
            layout.setFill(true);
            layout.setRadiu_color(0xfff3f4f9);
            layout.setRadiu_color2(0xfffffffe);
            textView.setTextColor(0xffb8b8b8);
        }
    }

    /**
     * Sets the sign button's text, colors, icon and click for states 0, 1 and 2. The listeners
     * always go to mBinding.signRewardLayer, whatever layout is passed in.
     */
    public void setSignButtonState(MyLinearLayout layout, TextView textView, int type) {
        if (type == 0) {
            textView.setText("签到");
            layout.setRadiu_color(0xfff89b3b);
            layout.setRadiu_color2(0xffff6d2f);
            textView.setTextColor(0xffffffff);
            // Clears any ad icon left over from an earlier state 1, because the same button is
            // restyled on every refresh.
            textView.setCompoundDrawables(null, null, null, null);
        } else if (type == 1) {
            textView.setText("奖励翻倍");
            layout.setRadiu_color(0xfff89b3b);
            layout.setRadiu_color2(0xffff6d2f);
            textView.setTextColor(0xffffffff);
            Drawable ic = DrawableTool.getInstance().getContext().getResources().getDrawable(R.mipmap.ad_play);
            // setCompoundDrawables needs explicit bounds. The icon is drawn at 80 percent of its
            // size, so a 50 by 40 icon becomes 40 by 32 after the int cast.
            ic.setBounds(0, 0, (int) (ic.getIntrinsicWidth() * 0.8f), (int) (ic.getIntrinsicHeight() * 0.8f));
            textView.setCompoundDrawables(ic, null, null, null);
            // In this state a click loads the sign-reward ad instead of signing in again.
            mBinding.signRewardLayer.setOnClickListener(v -> AdTool.getInstance().loadSignRewardAd(getContext(), 0, new AdTool.OnLoadAd() {
                @Override
                public void loadAd(Object ad) {
                    // The ad callback passes the reward amount as an Object. It is cast to Integer
                    // and shown as text in the reward layer.
                    Integer money = (Integer) ad;
                    SignRewardNotAdLayer.openSignRewardNotAd(getContext(), money + "");
                }

                @Override
                public void noLoadAd() {
                    ToastTool.show(getContext(), "广告加载失败！");
                }
            }));
        } else if (type == 2) {
            textView.setText("已签到");
            layout.setRadiu_color(0xfff3f4f9);
            layout.setRadiu_color2(0xfffffffe);
            textView.setTextColor(0xffb8b8b8);
            textView.setCompoundDrawables(null, null, null, null);
            // Removes any earlier click handler, so the finished button does nothing when tapped.
            mBinding.signRewardLayer.setOnClickListener(null);
        }
    }

    /**
     * Any result, whatever the request or result code, reloads all three sections, so changes made
     * on the opened screen show up here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /**
     * Static, so only one countdown is tracked at a time and it outlives the adapter and row that
     * started it. A null value, or a thread that is no longer alive, means a new ad may be
     * started.
     */
    public static SeeAdGoldThread adGoldThread;
    /**
     * A 120-second countdown that blocks the watch-ad button. It runs off the main thread and
     * sends every view change through textView.post.
     */
    public class SeeAdGoldThread extends Thread {
        /**
         * Public and reassigned by AdapterTask.bindItem, so the countdown keeps drawing into
         * whichever row currently shows the task.
         */
        public MyLinearLayout layout;
        public TextView textView;

        public SeeAdGoldThread(MyLinearLayout layout, TextView textView) {
            this.layout = layout;
            this.textView = textView;
            // Shows the full duration and the disabled style at once, before the first tick runs.
            this.textView.setText("120S");
            applyButtonStyle(layout, textView, 2);
        }

        @Override
        public void run() {
            try {
                // An array holds the counter because the anonymous Runnable can only capture
                // effectively final locals. The array is final, but its element can change.
                int[] gold = {0};
                while (gold[0] < 120) {
                    if (null != textView) {
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The subtraction runs before the string concatenation. With
                                // gold[0] = 30 the text is "90S", and the last tick shows "1S".
                                textView.setText(120 - gold[0] + "S");
                                applyButtonStyle(layout, textView, 2);
                            }
                        });
                    }

                    // One tick per second, so 120 ticks make up the full countdown. An interrupt
                    // lands in the catch and still falls through to the reset below.
                    Thread.sleep(1000);
                    gold[0]++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clearing the static field first lets a click on the next bind start a new ad. The
            // button's ready label and outlined style are then restored on the UI thread.
            adGoldThread = null;
            if (null != textView) {
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("立即观看");
                        applyButtonStyle(layout, textView, 1);
                    }
                });
            }

        }
    }

    public class AdapterGoldExchange extends MyBaseAdapter {
        public int myPoint;
        public AdapterGoldExchange(List data,int myPoint) {
            super(R.layout.item_gold_exchange, data);
            this.myPoint=myPoint;
        }

        @Override
        public void myConvert(Object o, MyBaseViewHolder holder, Object item) {
            bindItem((ItemGoldExchangeBinding) o, (GoldExchangeEntity.DescBean.JifenBean) item);
        }
        public void bindItem(ItemGoldExchangeBinding binding, GoldExchangeEntity.DescBean.JifenBean item) {
            MyGlide.getInstance().loadImage(binding.image, item.getImg());
            binding.gold.setText(item.getPoint() + "兑");
            binding.title.setText(item.getTitle());


            // The user can afford the item when their points are at least its price. With 300
            // points, an item costing exactly 300 gets the active style.
            if (myPoint>=item.getPoint()){
                //可兑换
                binding.buyButton.setRadiu_color(0xfff89c39);
                binding.buyButton.setRadiu_color2(0xffff6d2f);
                binding.gold.setTextColor(0xffffffff);
            }else {
                binding.buyButton.setRadiu_color(0xfff3f4f9);
                binding.buyButton.setRadiu_color2(0xfffffffe);
                binding.gold.setTextColor(0xff999999);
            }

            // The click opens the confirm layer whether or not the item is affordable. Only the
            // styling depends on the point check.
            binding.buyButton.setOnClickListener(v-> GoldExchangeConfirmLayer.startForResult(getContext(),item));
        }

    }

    public class AdapterContinuitySign extends MyBaseMultiStateAdapter {

        public int signedDays;

        /**
         * The order of the layout array matches the view types from getItemViewType: 0 for already
         * claimed, 1 for claimable and 2 for not reached.
         */
        public AdapterContinuitySign(Context context, List data, int days) {
            super(context, data, new int[]{R.layout.item_continuity_sign_already_reward,
                    R.layout.item_continuity_sign_sure_reward,
                    R.layout.item_continuity_sign_not_reach_reward
            });
            this.signedDays = days;
        }

        @Override
        public void convert(@NotNull MyBaseViewHolder helper, Object item) {
            MyBaseViewHolder viewHolder = (MyBaseViewHolder) helper;
            SignBase2Entity.DaysJsonBean myItem = (SignBase2Entity.DaysJsonBean) item;
            ((TextView) viewHolder.findView(R.id.continuityDay)).setText(String.format("连续%s天", myItem.getDay()));
            // Not every one of these views is expected in each of the three layouts. Every lookup
            // is null-checked so one convert serves all of them.
            TextView goldTextView = viewHolder.findView(R.id.gold);
            if (null != goldTextView) {
                goldTextView.setText(String.format("%s积分", myItem.getDay_point()));
            }


            View alreadyReward = viewHolder.findView(R.id.alreadyReward);
            if (null != alreadyReward) {
                alreadyReward.setOnClickListener(v -> {
                    ToastTool.show(getContext2(), "已领取过奖励");
                });
            }
            View notReward = viewHolder.findView(R.id.notReward);
            if (null != notReward) {
                notReward.setOnClickListener(v -> {
                    ToastTool.show(getContext2(), "任务还未完成哦");
                });
            }
            View obtainReward = viewHolder.findView(R.id.obtainReward);
            if (null != obtainReward) {
                obtainReward.setOnClickListener(v -> {
                    // Claims the reward for this row's day by sending that day's number to the
                    // server.
                    Api.getInstance().fetchByDay(myItem.getDay(), new JsonCallback<HttpEntity<QiandaoEntity>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<QiandaoEntity>> response) {
                            if (isErr(response.body(), getContext())) {
                                return;
                            }
                            ToastTool.show(getContext2(), new StringBuilder().append("恭喜获得").append(response.body().getData().getPoint()).append("积分奖励").toString());
                            // Reloads the whole screen, so the claimed day returns with is_get set
                            // and is drawn with the claimed layout.
                            initData();
                        }
                    });
                });
            }
        }

        /**
         * Claimed days come first whatever the streak is. Otherwise the type follows the streak
         * length: with signedDays = 5, an unclaimed day 3 is type 1 and day 7 is type 2.
         */
        @Override
        public int getItemViewType(Object o, int position) {
            int result = 0;
            SignBase2Entity.DaysJsonBean item = (SignBase2Entity.DaysJsonBean) o;
            if (item.getIs_get() == 1) {
                //面额领过了
                result = 0;
            } else {
                if (signedDays >= item.getDay()) {
                    result = 1;
                } else {
                    result = 2;
                }
            }
            return result;
        }
    }

    public class AdapterTask extends MyBaseAdapter {
        public AdapterTask(List data) {
            super(R.layout.item_task, data);
        }

        @Override
        public void myConvert(Object o, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemTaskBinding) o, (TaskEntity.ListBean) item);
        }

        /**
         * Binds the common fields first. The watch-ad task then overrides its title and button
         * when its url matches.
         */
        public void bindItem(ItemTaskBinding binding, TaskEntity.ListBean item) {
            MyGlide.getInstance().loadImage(binding.taskIcon, item.getImg());
            binding.title.setText(item.getTitle());
            binding.description.setText(item.getDesc());
            binding.taskButtonText.setText(item.getTodo());
            // Alpha is reset to full only for clickable rows. Nothing in this method lowers it for
            // the others.
            if (item.getClick_status() == 1) {
                binding.taskButton.setAlpha(1f);
                applyButtonStyle(binding.taskButton, binding.taskButtonText, 1);
            } else {
                applyButtonStyle(binding.taskButton, binding.taskButtonText, 2);
            }
            if (item.getUrl().equals("see_ad_gold")) {
                //观看赚积分广告
                binding.taskButtonText.setText("");
                binding.title.setText(String.format(item.getTitle() + "(%s)", item.getTodo()));
                if (item.getClick_status() == 1) {
                    //可以点击
                    SeeAdGoldThread runningThread = adGoldThread;
                    if (null != runningThread && runningThread.isAlive()) {
                        //分成正在计时中
                        applyButtonStyle(binding.taskButton, binding.taskButtonText, 2);
                        // Re-points the running countdown at this row's views, since initData
                        // builds a new adapter and new rows after the ad starts.
                        runningThread.textView = binding.taskButtonText;
                        runningThread.layout = binding.taskButton;
                    } else {
                        //分成已计时完成
                        binding.taskButtonText.setText("立即观看");
                        applyButtonStyle(binding.taskButton, binding.taskButtonText, 1);
                    }
                } else {
                    applyButtonStyle(binding.taskButton, binding.taskButtonText, 2);
                }
            }
            binding.taskButton.setOnClickListener(v -> {
                // Rows that are not clickable ignore taps, even though they still have a listener.
                if (item.getClick_status() != 1) {
                    return;
                }
                // The ad-task branch runs only when openUrl returns false for this url.
                if (!UrlToActivityTool.openUrl(getContext2(), item.getUrl(), item.getTitle())) {
                    if (item.getUrl().equals("see_ad_gold")) {
                        SeeAdGoldThread runningThread = adGoldThread;
                        // A second ad can't start while a countdown thread is alive.
                        if (null == runningThread || !runningThread.isAlive()) {
                            AdTool.getInstance().loadGoldRewardAd(getContext(), new AdTool.OnLoadAd() {
                                @Override
                                public void loadAd(Object ad) {
                                    Integer gold = (Integer) ad;
                                    AdRewardLayer.launch(getContext(), gold);

                                    // The countdown starts on this row's views. The initData call
                                    // that follows rebuilds the list, and bindItem then moves the
                                    // thread onto the new row.
                                    adGoldThread = new SeeAdGoldThread(binding.taskButton, binding.taskButtonText);
                                    adGoldThread.start();
                                    initData();
                                }

                                @Override
                                public void noLoadAd() {
                                    ToastTool.show(getContext(), "广告加载失败！");
                                }
                            });
                        }
                    }
                }

            });
        }
    }

}
