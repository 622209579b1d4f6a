/*
 * Storage-permission screen plus static helpers that start it. requestPowerApply and
 * checkStoragePermission launch this layer when write-storage is not granted. requestPowerApply
 * passes a Serializable OnPowerApply callback in the "onPowerApply" extra, or calls it straight
 * away when permission is already granted. initData requests the storage group through
 * AndPermission. On older platforms, or when permission is already granted, it instead runs
 * App.initAfterPermission and reports success. The listener forwards the outcome to the callback,
 * if any, and finishes.
 */
package com.example.gameframetool.layer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.example.gameframetool.App;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerPowerApplyBinding;
import com.example.gameframetool.tool.PermissionsTool;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.Serializable;

public class PowerApplyLayer extends BaseLayerActivity<LayerPowerApplyBinding> {
    public static Class layerClass=PowerApplyLayer.class;

    //查询读取手机状态权限
    public static boolean hasPhoneStatePermission(Context context){
        // Any exception from the check is printed and reported as not granted.
        boolean result=false;
        try {
            result = ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    //申请权限
    public static void requestPowerApply(Context context,OnPowerApply callback){
        // When permission is already granted, the callback runs at once in the caller's context
        // instead of in this layer.
        if(ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            Activity activity = (Activity) context;
            activity.startActivity(new Intent(activity, layerClass).putExtra("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE).putExtra("onPowerApply", callback));
        } else {
            callback.onPermissionGranted(context);
        }
    }

    //查询读写权限
    public static boolean checkStoragePermission(Context context){
        boolean result=false;
        try {
            result = ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
        } catch (Exception e){
            e.printStackTrace();
        }
        // A failed check both starts this layer without a callback and returns false, so callers
        // should stop and let the user retry.
        if(!result){
            Activity activity = (Activity) context;
            activity.startActivity(new Intent(activity, layerClass).putExtra("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
        return result;
    }

    /**
     * Null when the layer was started by checkStoragePermission, in which case only finish runs on
     * the result.
     */
    public OnPowerApply applyCallback;
    /**
     * Travels inside the intent as a serializable extra, so subclasses and any payload must be
     * serializable to survive the trip.
     */
    public static abstract class OnPowerApply implements Serializable {
        public abstract void onPermissionGranted(Context context);
        public abstract void onPermissionDenied(Context context);
        public Object payload;

        public OnPowerApply(Object payload) {
            this.payload = payload;
        }
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        applyCallback= (OnPowerApply) intent.getSerializableExtra("onPowerApply");
        intent.getStringExtra("permission");
    }

    @Override
    public void initData() {
        Context context=getContext();
        PermissionsTool.checkPermissionsListener listener=new PermissionsTool.checkPermissionsListener() {
            @Override
            public void onResult(boolean granted) {
                // The callback receives this layer's context, not the one that started it.
                if(applyCallback!=null){
                    if(granted) applyCallback.onPermissionGranted(getContext());
                    else applyCallback.onPermissionDenied(getContext());
                }
                finish();
            }
        };
        // Below Android M no runtime request is made, so the result reported is always granted.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, PermissionsTool.permissions[0])!= PackageManager.PERMISSION_GRANTED){
            AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(permissions-> PermissionsTool.grantedAndInit(listener,permissions))
                    .onDenied(permissions-> PermissionsTool.onPermissionsDeniedWithHint(listener,context,permissions)).start();
        } else {
            App.initAfterPermission();
            listener.onResult(true);
        }
    }

    @Override
    public void initView() {

    }
}
