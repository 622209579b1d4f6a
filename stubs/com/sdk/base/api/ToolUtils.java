// Plain stand-in for com.sdk.base's ToolUtils (a carrier login SDK whose cache the Shanyan SDK clears): there is no cache to clear.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}
