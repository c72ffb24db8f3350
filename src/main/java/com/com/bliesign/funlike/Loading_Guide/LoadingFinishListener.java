/*
 * Click handler for the last guide page. It sets isFirstIn to false in first_pre so the splash
 * screen skips the guide next time, opens LoginActivity and finishes the guide.
 */
package com.com.bliesign.funlike.Loading_Guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.com.bluesign.funlike.login.LoginActivity;

class LoadingFinishListener implements View.OnClickListener {
	final LoadingFragmentThree fragment;

	LoadingFinishListener(LoadingFragmentThree fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences mySharedPreferences = fragment.getActivity().getSharedPreferences("first_pre", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean("isFirstIn", false);
		// Committed synchronously before navigating, so SplashTimer reads false on the next
		// launch.
		editor.commit();
		Intent go_login_activity=new Intent(fragment.getActivity(),LoginActivity.class);
		fragment.startActivity(go_login_activity);
		fragment.getActivity().finish();
	}
	
    
}
