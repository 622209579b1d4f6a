/*
 * Hands out stable integer request codes keyed by class, for starting screens and layers whose
 * results come back by code. A lazily built singleton registers a fixed list of classes in order,
 * and any other class is registered the first time it is asked for. Each code is the base plus the
 * map size at registration, so codes run upward without gaps as long as each class is registered
 * once. matchesAny lets a result handler test one incoming code against several classes.
 */
package com.example.gameframetool.tool;

import android.util.ArrayMap;

import com.example.gameframetool.ClassEditActivity;
import com.example.gameframetool.DownloadTaskActivity;
import com.example.gameframetool.EmojibagActivity;
import com.example.gameframetool.HotSpecialClassActivity;
import com.example.gameframetool.InviteActivity;
import com.example.gameframetool.MakeActivity;
import com.example.gameframetool.MakeExpressionCompleteActivity;
import com.example.gameframetool.MeFollowActivity;
import com.example.gameframetool.RegisterActivity;
import com.example.gameframetool.SelectClassActivity;
import com.example.gameframetool.ShimingActivity;
import com.example.gameframetool.SystemActivity;
import com.example.gameframetool.TaskActivity;
import com.example.gameframetool.UserInfoActivity;
import com.example.gameframetool.UserPublishActivity;
import com.example.gameframetool.VipBuyH5Activity;
import com.example.gameframetool.layer.AdRewardLayer;
import com.example.gameframetool.layer.AgreementHintLayer;
import com.example.gameframetool.layer.EditInviteCodeLayer;
import com.example.gameframetool.layer.ExpressionThemeShareLayer;
import com.example.gameframetool.layer.FriendCircleCommentLayer;
import com.example.gameframetool.layer.GoldExchangeConfirmLayer;
import com.example.gameframetool.layer.ImageSaveLayer;
import com.example.gameframetool.layer.SelectClassLayer;
import com.example.gameframetool.layer.SignRewardLayer;
import com.example.gameframetool.layer.SignRewardNotAdLayer;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.layer.UnlockMakeExpressionLayer;
import com.example.gameframetool.layer.UnlockSpecialSaveImageLayer;
import com.example.gameframetool.layer.UnlockVideoSaveImageLayer;
import com.example.gameframetool.layer.VideoOperationLayer;

import java.util.Map;

public class ActivityForResultTool {
    /**
     * First code issued; the n-th class registered gets 9899 + (n - 1).
     */
    public int requestCodeBase = 9899;
    public Map<Class,Integer> requestCodes = new ArrayMap<>();

    public static ActivityForResultTool instance;
    /**
     * Builds the instance on the first call only, so the registrations below run once. Their order
     * fixes the codes: UserInfoActivity gets 9899, SystemActivity 9900, and so on down the list,
     * so inserting a line in the middle shifts every code after it.
     */
    public static ActivityForResultTool getInstance() {
        if(instance == null){
            instance = new ActivityForResultTool();
            instance.register(UserInfoActivity.class);
            instance.register(SystemActivity.class);
            instance.register(ClassEditActivity.class);
            instance.register(EmojibagActivity.class);
            instance.register(MeFollowActivity.class);
            instance.register(SelectClassActivity.class);
            instance.register(AgreementHintLayer.class);
            instance.register(DownloadTaskActivity.class);
            instance.register(SelectClassLayer.class);
            instance.register(ExpressionThemeShareLayer.class);
            instance.register(FriendCircleCommentLayer.class);
            instance.register(ImageSaveLayer.class);
            instance.register(VideoOperationLayer.class);
            instance.register(RegisterActivity.class);
            instance.register(MakeExpressionCompleteActivity.class);
            instance.register(VipBuyH5Activity.class);
            instance.register(MakeActivity.class);
            instance.register(UserPublishActivity.class);
            instance.register(HotSpecialClassActivity.activityClass);
            instance.register(UnlockExpressionSaveImageLayer.layerClass);
            instance.register(UnlockMakeExpressionLayer.layerClass);
            instance.register(UnlockSpecialSaveImageLayer.layerClass);
            instance.register(UnlockVideoSaveImageLayer.layerClass);
            instance.register(SignRewardLayer.layerClass);
            instance.register(GoldExchangeConfirmLayer.targetClass);
            instance.register(SignRewardNotAdLayer.layerClass);
            instance.register(EditInviteCodeLayer.activityClass);
            instance.register(AdRewardLayer.activityClass);
            instance.register(InviteActivity.activityClass);
            instance.register(TaskActivity.activityClass);
            instance.register(ShimingActivity.shimingClass);
            instance.register(ShimingActivity.shimingInfoClass);
        }
        return instance;
    }

    /**
     * The code is the map size before insertion plus the base. Calling this again for a class
     * already present overwrites its code with size + base, because the size does not grow;
     * getRequestCode avoids that by registering only absent classes.
     */
    public void register(Class clazz){
        requestCodes.put(clazz,requestCodes.size()+requestCodeBase);
    }

    /**
     * Returns the class's code, registering it first if it is unknown, so repeated calls for one
     * class return the same number. Any exception is printed and yields -1.
     */
    public int getRequestCode(Class clazz){
        try {
            if(!requestCodes.containsKey(clazz)){
                register(clazz);
            }
            return requestCodes.get(clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Compares the code with each class's code in argument order and stops at the first match; an
     * empty argument list returns false. Classes not yet known are registered as a side effect and
     * take new codes.
     */
    public boolean matchesAny(int requestCode,Class...clazzs){
        for (Class clazz : clazzs) {
            if(requestCode == getRequestCode(clazz)){
                return true;
            }
        }
        return false;
    }
}
