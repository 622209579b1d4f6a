/*
 * Shows a date picker and writes the chosen date, formatted by DataTool, into a TextView. The
 * picker is built on the first call and kept in pvTime, and each later call only shows it again.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.gameframetool.tool.DataTool;

import java.util.Date;

public class DateViewTool {


    /**
     * Stays null until the first showTimePickerView call; after that the same picker, with the
     * listener and tv_date it captured, is reused.
     */
    public TimePickerView pvTime;

    public void showTimePickerView(Context context,TextView tv_date) {
        if (pvTime == null) {
            TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Passes the date's millisecond timestamp to the formatter as a decimal
                    // string.
                    tv_date.setText(DataTool.formatTimestamp(date.getTime()+""));
                }
            });
            pvTime = new TimePickerView(builder.a);
        }
        // 显示选择器：对话框样式直接显示对话框，否则加入根布局
        if (pvTime.c()) {
            // Guards against a null reference before showing; if it is null, nothing is shown in
            // this branch.
            if (pvTime.l != null) {
                pvTime.l.show();
            }
        } else if (!pvTime.d()) {
            pvTime.j = true;
            pvTime.e.A.addView(pvTime.c);
            if (pvTime.m) {
                pvTime.b_4.startAnimation(pvTime.i);
            }
            pvTime.c.requestFocus();
        }
    }
}
