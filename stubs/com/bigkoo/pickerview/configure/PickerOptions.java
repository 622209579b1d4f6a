// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): what a TimePickerBuilder gathered.
// A is the parent an in-layout picker is added to; this stand-in always shows a dialog, so it stays null.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public ViewGroup A;
}
