/*
 * Saves the auto-login checkbox state as cb2 in the Funlike preferences whenever it changes.
 * LoginActivity reads cb2 on create to restore the box.
 */
package com.com.bluesign.funlike.login;

import android.widget.CompoundButton;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final LoginActivity activity;
	
	AutoLoginCheckListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
	{
		activity.saveBoolean("cb2", isChecked);
	}
}
