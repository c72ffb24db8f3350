/*
 * Splash countdown. Ticks do nothing. On finish it reads isFirstIn from first_pre, true when
 * absent, to choose guide or login, posts the navigation and finishes the splash activity.
 */
package com.com.bluesign.funlike.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;

class SplashTimer extends CountDownTimer
{
	final LodingActtivity activity;
	
	SplashTimer(LodingActtivity a,long millisInFuture, long    
            countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		activity = a;
	}
	@Override
	public void onFinish()
	{
		SharedPreferences mySharedPreferences = activity.getSharedPreferences("first_pre", Context.MODE_PRIVATE);
			activity.showGuide = mySharedPreferences.getBoolean("isFirstIn", true);
			
			// A zero-delay post still runs NavigateRunnable on a later pass of the main loop,
			// after this method has called finish.
			new Handler().postDelayed(new NavigateRunnable(this), 0);
			activity.finish();
	}
	@Override
	public void onTick(long millisUntilFinished)
	{
	
	}
}
