/*
 * Test helpers that stand in for the Android system around the app: they build activities with
 * Robolectric, drive the main looper and simulated clock, read which activity the app asked to
 * start next, and start a StandInServer for network calls.
 */
package com.bluesign.funlike;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bluesign.funlike.standin.StandInServer;
import com.com.bluesign.funlike.login.LodingActtivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: does the host's part, as AppStart does, so tests run the app from its own start. */
public final class AppHost {
    private AppHost() {
    }

    /** Launches the launcher activity and lets the splash run its 3 s. */
    public static Activity runSplash() {
        Activity splash = Robolectric.buildActivity(LodingActtivity.class).setup().get();
        // Advances the simulated clock 3 s so the splash's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** Launches the app and returns the screen that the splash opens. */
    public static Intent launch() {
        runSplash();
        return nextStarted();
    }

    /** The activity the app last asked the host to start. */
    public static Intent nextStarted() {
        // Removes the intent from the queue, so each started activity is returned once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return next;
    }

    /** Starts the activity that the intent names, as the host does. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Unchecked cast: a caller's T that does not match the class named in the intent fails
            // with ClassCastException where the result is assigned.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The servers' stand-in, on the port that R.string.API_URL names. */
    public static StandInServer startServer() {
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Uses the port written in the API URL; Uri.getPort gives -1 when the URL states none.
            return new StandInServer(Uri.parse(app.getString(R.string.API_URL)).getPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app after the first-run guide was seen: the splash opens the login screen. */
    public static <T extends Activity> T openLogin() {
        // Written with commit before launch so the splash reads false and skips the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pre", 0).edit()
                .putBoolean("isFirstIn", false).commit();
        return start(launch());
    }

    /** A finger's tap: the app's buttons act on touch up. */
    public static void tap(View view) {
        // Down then up at (1,1) with zero times, the pair that handlers such as DemoTouchListener
        // need; idle then runs anything they posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds: background work (AsyncTask, polls) hands on to it. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15 s limit is wall-clock time because background threads run in real time; each 20
        // ms pause is followed by idle so their posted results reach the main thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
