// Stand-in for walle (com.meituan.android.walle.WalleChannelReader): a(context) reads the channel from the apk's
// signing block; this build writes none, so there is no channel (null).
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String a(Context context) {
        return null;
    }
}
