// Stand-in for OkGo (com.lzy.okgo.model.Progress): a download's progress, f = fraction done (0..1), g = total bytes.
package com.lzy.okgo.model;

public class Progress {
    public float f;
    public long g;
}
