package com.rey.material.b;

import android.graphics.Color;

/** Stand-in for the checkbox library's colour helper. */
public final class a {
    private a() {
    }

    /** The colour the given fraction of the way from one colour to the other, channel by channel. */
    public static int a(int from, int to, float fraction) {
        return Color.argb(blend(Color.alpha(from), Color.alpha(to), fraction),
                blend(Color.red(from), Color.red(to), fraction),
                blend(Color.green(from), Color.green(to), fraction),
                blend(Color.blue(from), Color.blue(to), fraction));
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
