package com.example.gameframetool;

import android.content.DialogInterface;
import android.view.View;

import com.example.gameframetool.entity.SgCategoryListEntity;
import com.example.gameframetool.layer.SelectSgExpressionLayer;
import com.example.gameframetool.tool.MyAlertDialog;

/**
 * Click handler for one item in a category grid.
 */
public class HotSpecialActivity$AdapterSg$1 implements View.OnClickListener {

    public final HotSpecialActivity.AdapterSg adapter;
    public final SgCategoryListEntity entity;
    public HotSpecialActivity$AdapterSg$1(HotSpecialActivity.AdapterSg adapter, SgCategoryListEntity entity) {
        this.adapter=adapter;
        this.entity=entity;
    }

    @Override
    public void onClick(View v) {
        // The selection layer is not opened directly. It is opened only from the callback given to
        // checkLogin.
        MyAlertDialog.getInstance().checkLogin(adapter.getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the owning activity's getContext2, not the adapter's context.
                SelectSgExpressionLayer.start(adapter.getOwnerActivity().getContext2(),entity);
            }
        });
    }
}
