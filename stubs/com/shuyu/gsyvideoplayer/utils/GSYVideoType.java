// Plain stand-in for GSYVideoPlayer's GSYVideoType (the show type; only the default is used).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;

    public static int getShowType() {
        return showType;
    }
}
