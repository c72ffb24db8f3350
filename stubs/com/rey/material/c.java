package com.rey.material;

import com.bluesign.funlike.R;

/** Stand-in for the checkbox library's styleable ids: the CheckBoxDrawable attributes of the app's R. */
public final class c {
    private c() {
    }

    public static final int[] CheckBoxDrawable = R.styleable.CheckBoxDrawable;
    public static final int CheckBoxDrawable_cbd_width = R.styleable.CheckBoxDrawable_cbd_width;
    public static final int CheckBoxDrawable_cbd_height = R.styleable.CheckBoxDrawable_cbd_height;
    public static final int CheckBoxDrawable_cbd_boxSize = R.styleable.CheckBoxDrawable_cbd_boxSize;
    public static final int CheckBoxDrawable_cbd_cornerRadius = R.styleable.CheckBoxDrawable_cbd_cornerRadius;
    public static final int CheckBoxDrawable_cbd_strokeSize = R.styleable.CheckBoxDrawable_cbd_strokeSize;
    public static final int CheckBoxDrawable_cbd_strokeColor = R.styleable.CheckBoxDrawable_cbd_strokeColor;
    public static final int CheckBoxDrawable_cbd_tickColor = R.styleable.CheckBoxDrawable_cbd_tickColor;
    public static final int CheckBoxDrawable_cbd_animDuration = R.styleable.CheckBoxDrawable_cbd_animDuration;
}
