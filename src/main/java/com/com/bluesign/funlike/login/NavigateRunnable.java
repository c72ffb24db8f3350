/*
 * Runs after the splash countdown. From the splash activity it opens GuideLogin on a first run and
 * LoginActivity otherwise, with a fade transition.
 */
package com.com.bluesign.funlike.login;

import android.content.Intent;
import android.os.Build;

import com.bluesign.funlike.R;
import com.com.bliesign.funlike.Loading_Guide.GuideLogin;

class NavigateRunnable implements Runnable
{
	final SplashTimer timer;
	
	NavigateRunnable(SplashTimer timer)
	{
		this.timer = timer;
	}
	@Override
	public void run()
	{
		// showGuide was just set by SplashTimer from isFirstIn, which stays true until the guide's
		// last page clears it.
		if(timer.activity.showGuide){
			timer.activity.nextIntent = new Intent(timer.activity,GuideLogin.class);
		}else{
			timer.activity.nextIntent = new Intent(timer.activity, LoginActivity.class);
		}
		
		
		timer.activity.startActivity(timer.activity.nextIntent);
		
		// overridePendingTransition exists only from Eclair onward, so older versions skip it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
		{
			timer.activity.overridePendingTransition(R.anim.alpha_in,
					R.anim.alpha_out);
		}
	}
}
