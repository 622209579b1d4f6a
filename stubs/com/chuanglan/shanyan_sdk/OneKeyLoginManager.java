// Plain stand-in for the Shanyan one-key login SDK's OneKeyLoginManager. init hands the context
// and the app id to ShanYanTask (the project's own form of the SDK controller); closeAuthPage closes
// the authorisation page (ShanYanOneKeyActivity).
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.tool.LoginTaskManager;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        ShanYanTask task = ShanYanTask.getInstance();
        task.context = context;
        task.executor = new DirectExecutor();
        task.init(context, appId);
        task.initListener = listener;
        LoginTaskManager.getInstance().startInit(1, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

    // Closes the authorisation page and allows the next one.
    public void closeAuthPage() {
        if (ShanYanOneKeyActivity.shown != null) ShanYanOneKeyActivity.shown.finish();
        SdkState.authPageAllowed.set(true);
    }

    // Runs each task on the calling thread; listener results still reach the main thread.
    static class DirectExecutor extends AbstractExecutorService {
        private boolean shutdown;

        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
