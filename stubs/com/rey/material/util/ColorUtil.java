package com.rey.material.util;

import android.graphics.Color;

/** Stand-in for the checkbox library's colour helper. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour the given fraction of the way from one colour to the other, channel by channel. */
    public static int blend(int from, int to, float fraction) {
        return Color.argb(blendChannel(Color.alpha(from), Color.alpha(to), fraction),
                blendChannel(Color.red(from), Color.red(to), fraction),
                blendChannel(Color.green(from), Color.green(to), fraction),
                blendChannel(Color.blue(from), Color.blue(to), fraction));
    }

    private static int blendChannel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
