/*
 * Builds and immediately shows a titleless spinner dialog that back and outside touches cannot
 * dismiss, so the caller must keep the dialog field and dismiss it itself.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

public class MyProgressDialog {

    public ProgressDialog dialog;

    public MyProgressDialog(Activity context,String msg){
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        // Must come before show, since window features cannot be requested once content has been
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
        dialog.show();
    }

}
