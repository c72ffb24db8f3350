/*
 * Click handler for the last demo page: stores isDemoOn true in demo_on, then closes the hosting
 * activity.
 */
package com.com.bliesign.funlike.Demo_Guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class DemoFinishListener implements View.OnClickListener {
	final DemoFragmentFour fragment;

	DemoFinishListener(DemoFragmentFour fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences infoPreference = fragment.getActivity()
				.getSharedPreferences("demo_on", Context.MODE_PRIVATE);
		SharedPreferences.Editor info = infoPreference.edit();
		info.putBoolean("isDemoOn", true);
		// commit writes synchronously, so the flag is stored before finish. LoginActivity reads it
		// on create and fills the demo account.
		info.commit();
		fragment.getActivity().finish();
	}

}
