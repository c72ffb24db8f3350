package com.rey.material.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Stand-in for the checkbox library's theme helper. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** Density-independent pixels to pixels. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** The theme's colour for a control at rest, or the default where the theme has none. */
    public static int colorControlNormal(Context context, int defaultColor) {
        return themeColor(context, android.R.attr.colorControlNormal, defaultColor);
    }

    /** The theme's colour for an activated control, or the default where the theme has none. */
    public static int colorControlActivated(Context context, int defaultColor) {
        return themeColor(context, android.R.attr.colorControlActivated, defaultColor);
    }

    private static int themeColor(Context context, int attr, int defaultColor) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, defaultColor);
        } finally {
            array.recycle();
        }
    }
}
