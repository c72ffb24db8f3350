/*
 * Touch handler for the login button: tints it orange while pressed, then on release clears the
 * tint and logs in if validateInputs passes.
 */
package com.com.bluesign.funlike.login;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener
{

	final LoginActivity activity;

	LoginTouchListener(LoginActivity a)
	{
		activity = a;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{

		if (event.getAction() == MotionEvent.ACTION_DOWN) // 按下
		{
			v.getBackground().setColorFilter(Color.parseColor("#ff8d00"), PorterDuff.Mode.SRC);
		} else if (event.getAction() == MotionEvent.ACTION_UP) // 抬起
		{
			v.getBackground().setColorFilter(null);

			if(activity.validateInputs()){
				activity.performLogin();
			}
		}
		// Returning true consumes every event, so the button gets no click handling of its own.
		return true;
	}
}
