/*
 * Checks the material CheckBox on the login screen. Its CheckBoxDrawable animates on every change
 * of checked state and, once settled, is opaque at the centre when checked and transparent when
 * not.
 */
package com.rey.material.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.bluesign.funlike.AppHost;
import com.bluesign.funlike.R;
import com.rey.material.widget.CheckBox;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas drawing write real pixels, which centre reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckBoxDrawableTest {
    /**
     * Draws the drawable at its intrinsic size into a fresh transparent bitmap and returns the
     * middle pixel; for a 24 by 24 drawable that is the pixel at 12, 12.
     */
    private static int centre(CheckBoxDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void loginCheckboxDrawableAnimatesAndFillsWithTheCheckedState() {
        CheckBox box = (CheckBox) AppHost.openLogin().findViewById(R.id.login_check1);
        CheckBoxDrawable drawable = (CheckBoxDrawable) box.getButtonDrawable();
        assertEquals(Color.TRANSPARENT, centre(drawable));

        box.setChecked(true);
        assertTrue(drawable.isRunning());
        // One second of main-looper time lets the animation, which runs on that looper, reach its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawable.isRunning());
        assertEquals(255, Color.alpha(centre(drawable)));

        box.setChecked(false);
        assertTrue(drawable.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Color.TRANSPARENT, centre(drawable));
    }
}
