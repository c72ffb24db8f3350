/*
 * Robolectric test that walks the app's screens in the order the app starts them, from the
 * package's launch intent until no further activity is requested. Each pass builds and sets up the
 * named activity, drains the main looper, saves the decor view as a numbered PNG, prints the
 * visible texts, then advances the clock so delayed starts fire before the next queued intent is
 * read.
 */
package com.bluesign.funlike.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part only. Robolectric launches the activity that the manifest
 * names as the launcher, lets each screen run (the splash its 3 s), starts whatever activity the app
 * asks for, and prints each screen reached, with the texts it shows, saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int n = 1; next != null; n++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs posted work so layout and queued updates are done before the screen is
            // captured.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            File png = new File(screens, n + "-" + type.getSimpleName() + ".png");
            save(root, png);
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("screen " + n + ": " + type.getName() + texts + "\n  picture: " + png);
            // Four simulated seconds cover the splash's 3 s delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Takes the oldest queued start, or null, which ends the loop.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Only views with some part on screen count; an empty text falls back to the hint, and
        // views with neither are skipped.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        // The bitmap matches the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
