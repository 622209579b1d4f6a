// Plain stand-in for the Shanyan one-key login SDK's custom view entry of the authorisation page
// (a view with two flags and an optional listener), under the name the app uses.
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

public class b_2 {
    public boolean a, b;
    public View c;
    public Object d;
}
