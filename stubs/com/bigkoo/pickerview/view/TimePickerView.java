// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): the picker is Android's
// DatePickerDialog (l), starting at today, which hands the chosen day to the options' OnTimeSelectListener.
// c() (shown as a dialog) is always true, so the in-layout members (d(), j, c, m, b_4, i) are never used.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    public PickerOptions e;
    public DatePickerDialog l;
    public boolean j;
    public boolean m;
    public ViewGroup c;
    public View b_4;
    public Animation i;

    public TimePickerView(PickerOptions options) {
        e = options;
        Calendar now = Calendar.getInstance();
        l = new DatePickerDialog(options.context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public boolean c() {
        return true;
    }

    public boolean d() {
        return l.isShowing();
    }
}
