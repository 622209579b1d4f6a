/*
 * Comment composer for a feed item, which arrives as the "item" extra. The input box gets focus
 * once setup finishes. Sending posts the text, appends it to the item's local comment list and
 * returns the updated item with RESULT_OK. A global layout listener measures how much of the
 * window the soft keyboard covers, pads the root layout by that amount and stores it in
 * bottomOffset. dispatchTouchEvent uses that offset to tell taps above the input bar and keyboard,
 * which drop the input focus, from taps on the bar itself.
 */
package com.example.gameframetool.layer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerFriendCircleCommentBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HomeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.List;

public class FriendCircleCommentLayer extends BaseLayerActivity<LayerFriendCircleCommentBinding>{
    public HomeEntity feedItem;


    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        feedItem = (HomeEntity) intent.getSerializableExtra("item");
    }


    /**
     * Keyboard height minus status bar height, in pixels. It is written by the layout listener,
     * read by dispatchTouchEvent and stays 0 before the first layout pass.
     */
    public int bottomOffset=0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN && mBinding.comment.isFocused()){
            // Top edge of the input bar. Example: decor height 2000, bar height 120 and
            // bottomOffset 740 give 1140, so a tap at y=500 clears focus while a tap at y=1300
            // keeps it.
            int top=getWindow().getDecorView().getHeight()-mBinding.layerLine.getHeight()-bottomOffset;
            if(top>=ev.getY()){
                mBinding.comment.clearFocus();//清除评论输入框焦点
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Posting defers the focus requests until the current setup has finished on the UI thread.
        mBinding.comment.post(new Runnable() {
            @Override
            public void run() {
                mBinding.comment.requestFocus();   //获取焦点
                mBinding.comment.requestFocusFromTouch();  //从触摸获得焦点
        }});


        mBinding.send.setOnClickListener(v->{
            String content=mBinding.comment.getText().toString();
            // Text that is empty or only whitespace is not sent.
            if(content.trim().length()==0){
                ToastTool.show(getContext(),"评论不能为空!");
                return;
            }
            Api.getInstance().postComment(feedItem.getId(), content, new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    if(isErr(response.body(),getContext())) return;
                    List<HomeEntity.CommentBean> commentList=feedItem.getComment();
                    int userId=Api.getInstance().getCurrentUserId();
                    //读取本地缓存的会员信息中的昵称
                    String nickname;
                    try {
                        HttpEntity memberInfo=(HttpEntity) LocalDb.getInstance().readObject("http_memberInfo");
                        if(memberInfo!=null) nickname=((MemberInfoEntity) memberInfo.getData()).getNickname();
                        else nickname="";
                    } catch (Exception e){
                        e.printStackTrace();
                        nickname="";
                    }
                    // The new comment is added to the item locally, so the caller gets it back
                    // without another request. A missing cached profile or a failed read leaves
                    // the nickname empty.
                    commentList.add(new HomeEntity.CommentBean(content, userId, nickname));
                    setResult(Activity.RESULT_OK,new Intent().putExtra("item",feedItem));
                    finish();
                    ToastTool.show(getContext(),"评论成功！");
                }
            });
        });

        //获取软键盘弹出的高度(弹出高度)
        //监听键盘弹出事件的核心代码为addOnGlobalLayoutListener。当视图树的内部可视区域发生改变(比如软键盘弹出或收起，亦或许多控件的android:visibility发生了变化)时，该方法会被调用。在onGlobalLayout回调中，需要动态改变布局，即增加虚拟键盘高度的视图。
        LinearLayout rootLayout=mBinding.rootLayout;
        View decorView=getWindow().getDecorView();
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                @SuppressLint("DrawAllocation") Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                //整个界面的高度
                int screenHeight = decorView.getRootView().getHeight();
                // Height of the window hidden from the visible frame. Example: a root height of
                // 2000 and a visible frame 1200 tall give 800, which is above the 100-pixel
                // threshold, so the keyboard counts as showing.
                int heightDifference = screenHeight - (r.bottom-r.top);
                boolean isKeyboardShowing = heightDifference > 100;
                if(isKeyboardShowing) statusBarHeight=0;
                // The status bar height is read by reflection from an internal dimen field. If
                // that fails, the exception is printed and the previous value stays.
                try{
                    //获取status_bar_height资源的ID
                    @SuppressLint("PrivateApi") Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    //根据资源Id获取响应的尺寸值
                    statusBarHeight=getResources().getDimensionPixelSize(x);
                } catch (Exception e){
                    e.printStackTrace();
                }
                // With 800 hidden and a 60-pixel status bar, the root gets 740 pixels of bottom
                // padding.
                int bottomOffset=heightDifference-statusBarHeight;
                // Padding changes only when the offset differs from the stored one, so repeated
                // layout passes with an unchanged keyboard leave it alone.
                if(FriendCircleCommentLayer.this.bottomOffset!=bottomOffset)rootLayout.setPadding(0,0,0,bottomOffset);
                FriendCircleCommentLayer.this.bottomOffset=bottomOffset;
            }
        });
    }

}
