/*
 * Converts between dp and px using the display density of the application context in App.context,
 * through a lazily created singleton.
 */
package com.example.gameframetool.tool;

import android.content.Context;

import com.example.gameframetool.App;

public class DpTool {

    public static DpTool instance;
    public static DpTool getInstance(){
        if(instance == null){
            instance = new DpTool();
        }
        return instance;
    }

    /**
     * dp转px
     */
    public  int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest integer: at density
        // 3, 10.2 dp is 30.6 px and returns 31.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public  int pxToDp(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    public Context getContext(){
        return App.context;
    }
}
