package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the checkbox library's widget: a checkbox whose box is drawable com.rey.material.a.a. */
public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(new com.rey.material.a.c(context, attrs, 0, 0).a());
    }
}
