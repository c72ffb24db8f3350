/*
 * Keeps remembered credentials in step with the remember checkbox. Checking it copies the four
 * current field values into Funlike; unchecking blanks them. Either way the state is saved as cb1.
 */
package com.com.bluesign.funlike.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final LoginActivity activity;
	
	RememberCheckListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
	{
		if(isChecked)
		{
			
			SharedPreferences settings = activity.getSharedPreferences("Funlike",Context.MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = settings.edit();
			// Values are captured when the box is checked; later edits are not saved unless the
			// box is toggled again.
			editor.putString("name", activity.usernameInput.getText().toString());
			editor.putString("pass", activity.passwordInput.getText().toString());
			editor.putString("num", activity.serialInput.getText().toString());
			editor.putString("F_name",activity.fanNameInput.getText().toString());
			editor.commit();
		}
		if(!isChecked)
		{
			
			SharedPreferences settings = activity.getSharedPreferences("Funlike",Context.MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = settings.edit();
			// Stored as empty strings rather than removed. LoginActivity reads them back as blank
			// fields, the same as a missing key.
			editor.putString("name", "");
			editor.putString("pass", "");
			editor.putString("num", "");
			editor.putString("F_name", "");
			editor.commit();
		}
		activity.saveBoolean("cb1", isChecked);
	}
}
