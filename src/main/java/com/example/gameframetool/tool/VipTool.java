/*
 * Reports whether the user is a VIP, based on the member info cached in LocalDb under
 * "http_memberInfo". Callers reach it through a lazily created shared instance.
 */
package com.example.gameframetool.tool;

import android.content.Context;

import com.example.gameframetool.App;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;

public class VipTool {
    public static VipTool instance;
    public static VipTool getInstance() {
        if (instance == null) {
            instance = new VipTool();
        }
        return instance;
    }

    public boolean isVip() {
        LocalDb db = LocalDb.getInstance();
        HttpEntity entity = null;
        try {
            // A read failure is printed and treated as not VIP. A true result needs data present,
            // vip_status above zero and a non-null vip_time.
            entity = (HttpEntity) db.readObject("http_memberInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity != null && entity.getData() != null && ((MemberInfoEntity) entity.getData()).getVip_status() > 0
                && ((MemberInfoEntity) entity.getData()).getVip_time() != null;
    }

    public Context getContext() {
        return App.context;
    }
}
