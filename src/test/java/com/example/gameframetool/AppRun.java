package com.example.gameframetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.fragment.home.VideoFragment;
import com.example.gameframetool.tool.MyMap;
import com.lzy.okgo.model.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helper: runs the app under Robolectric against the backend replacement, as its host would. */
public class AppRun {
    public static BackendServer server;
    static Application hosted;

    /**
     * Starts the backend replacement (once per JVM), points the app at it and grants what a user grants.
     * As Android does for the manifest's components, it creates the providers and lets the services be bound.
     */
    @SuppressWarnings("unchecked")
    public static BackendServer backend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (hosted != app) {
            hosted = app;
            ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19); // storage with room left, as a device reports it
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES);
            for (ProviderInfo p : info.providers) Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            for (ServiceInfo s : info.services) {
                Intent bind = new Intent().setClassName(app, s.name);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                        Robolectric.buildService((Class<Service>) Class.forName(s.name), bind).create().get().onBind(bind));
            }
        }
        if (server == null) server = BackendServer.start();
        UrlCenter.getInstance().baseUrl = server.baseUrl();
        UrlCenter.getInstance().getHosts().set(0, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /** Registers the phone with the SMS code it received, through the app's Api, and keeps the token as the login screens do. */
    public static void register(String phone) {
        MyMap sms = new MyMap();
        sms.put("mobile", phone);
        Api.getInstance().postRequest(UrlCenter.getInstance().smsAliPath, sms, Api.emptyCallback);
        org.junit.Assert.assertTrue(waitFor(() -> server.lastSmsCode(phone) != null, 10000));
        String[] token = {null};
        Api.getInstance().loginByMobile(phone, "secret1", server.lastSmsCode(phone), new JsonCallback<HttpEntity<LoginEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                if (!isErr(response.body(), App.context)) token[0] = response.body().getData().getToken();
            }
        });
        org.junit.Assert.assertTrue(waitFor(() -> token[0] != null, 10000));
        LocalDb.getInstance().setToken(token[0]);
    }

    /** Runs the main looper, letting time pass, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts the user sees under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The user now logged in follows user 2 and comes back to the main screen: 首页's 关注 lists only user 2's bags. */
    public static void followedFeedShows(ActivityController<MainActivity> main) {
        boolean[] followed = {false};
        Api.getInstance().followUser(2, "", true, new JsonCallback<HttpEntity>() {
            @Override
            public void myOnSuccess(Response<HttpEntity> response) {
                followed[0] = !isErr(response.body(), App.context);
            }
        });
        assertTrue(waitFor(() -> followed[0], 10000));
        main.pause().resume();
        List<?>[] feed = {null};
        assertTrue(waitFor(() -> !(feed[0] = ((VideoFragment) main.get().tabViewTool.fragments.get(0)).fragments.get(0).refreshTool.adapter.getData()).isEmpty(), 10000));
        for (Object bag : feed[0]) assertEquals(2, ((EmobjibagEntity) bag).getUid());
    }
}
