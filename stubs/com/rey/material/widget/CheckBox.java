package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rey.material.drawable.CheckBoxDrawableBuilder;

/** Stand-in for the checkbox library's widget: a checkbox whose box is a CheckBoxDrawable. */
public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(new CheckBoxDrawableBuilder(context, attrs, 0, 0).build());
    }
}
