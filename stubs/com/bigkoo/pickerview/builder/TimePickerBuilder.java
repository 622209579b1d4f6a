// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): a holds the picker's options.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Unlike the library, it lacks setters and build().
 */
public class TimePickerBuilder {
    public PickerOptions a = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        a.context = context;
        a.timeSelectListener = listener;
    }
}
