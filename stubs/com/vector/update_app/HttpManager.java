// Stand-in for update-app (com.vector.update_app.HttpManager): the network the update check and the download go through.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /** a: progress (0..1) and total bytes; b: the downloaded file; c: download started. */
    interface FileCallback {
        void a(float progress, long total);

        void b(File file);

        void c();

        void onError(String error);
    }
}
