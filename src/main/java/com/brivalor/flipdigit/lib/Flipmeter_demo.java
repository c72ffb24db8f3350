/*
 * Adds nothing to Flipmeter; it only passes the layout constructor's arguments through.
 */
package com.brivalor.flipdigit.lib;

import android.content.Context;
import android.util.AttributeSet;

/** The lite counter screen's flip counter. */
public class Flipmeter_demo extends Flipmeter {
	public Flipmeter_demo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
