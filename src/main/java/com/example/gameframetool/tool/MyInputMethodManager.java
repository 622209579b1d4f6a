/*
 * Hides the soft keyboard using the decor view's window token. The context must be an Activity,
 * because it is cast to one to reach the window.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class MyInputMethodManager {
    public static void hideKeyboard(Context context) {
        InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }

}
