/*
 * Walks the launch path once and prints what each screen shows. The consent screen is ticked and
 * confirmed, the splash is built from the intent it starts, and the main screen is built once the
 * splash starts it. Nothing is asserted; the printed texts are the result.
 */
package com.example.gameframetool;

import static com.example.gameframetool.AppRun.nextStarted;
import static com.example.gameframetool.AppRun.open;
import static com.example.gameframetool.AppRun.texts;
import static com.example.gameframetool.AppRun.waitFor;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the launcher under Robolectric against the backend replacement: consent, splash,
 * the main tabs, printing what each screen shows. Run with mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + AppRun.backend().baseUrl());
        Power2Activity power = Robolectric.buildActivity(Power2Activity.class).setup().get();
        show(power);
        power.binding.agree.setChecked(true);
        power.binding.ok.performClick();
        Intent[] next = {nextStarted()};
        Activity splash = open(next[0]);
        show(splash);
        // The array lets the lambda hand the splash's next intent back; waitFor polls for up to 20
        // seconds until one appears.
        waitFor(() -> (next[0] = nextStarted()) != null, 20000);
        FragmentActivity main = open(next[0]);
        // A condition that is never true makes this a plain five-second pause, so the main
        // screen's loads can land before it is printed.
        waitFor(() -> false, 5000);
        show(main);
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }
}
