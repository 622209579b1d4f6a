// Stand-in for OkGo (com.lzy.okgo.callback.FileCallback): writes the response body to destFileDir/destFileName
// and reports downloadProgress on the main thread as it goes.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null destFileDir or destFileName makes this stub throw here, whereas OkGo's
        // FileConvert falls back to its default download folder and a file name taken from the
        // response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength(), done = 0;
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                Progress progress = new Progress();
                progress.g = total;
                progress.f = total > 0 ? (float) done / total : 0;
                main.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
