/*
 * Touch handler for the official website button. It tints orange while pressed. On release it
 * clears the tint and opens the Button_register_web_URL string in whatever app handles a view
 * intent.
 */
package com.com.bluesign.funlike.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bluesign.funlike.R;

class RegisterTouchListener implements View.OnTouchListener
{
	final LoginActivity activity;
	
	RegisterTouchListener(LoginActivity loginActivity)
	{
		activity = loginActivity;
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
			
			Uri uri =Uri.parse(activity.getResources().getString(R.string.Button_register_web_URL));
			Intent intent=new Intent(Intent.ACTION_VIEW,uri);
			// startActivity throws ActivityNotFoundException if no app can view the URI. When one
			// can, LoginActivity stops and its onStop finishes it.
			activity.startActivity(intent);

		}
		return true;
	}
}
