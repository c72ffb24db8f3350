/*
 * Handles the quit dialog's exit button. It saves the page name shown in the activity's text field
 * to the "Funlike" preferences under F_name, or "" when the field holds either of two sample
 * names. It then finishes the activity and ends the process.
 */
package com.brivalor.flipdigitexample;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class ExitClickListener implements DialogInterface.OnClickListener {
	final SampleActivity activity;

	ExitClickListener(final SampleActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {

		SharedPreferences.Editor localEditor = activity.getSharedPreferences(
				"Funlike", Context.MODE_PRIVATE).edit();

		if (activity.pageNameField.getText().toString().equals("Sample Shop")||
				activity.pageNameField.getText().toString().equals("Demo Store"))
		{
			localEditor.putString("F_name", "");			
		}
		else
		{
			localEditor.putString("F_name", activity.pageNameField.getText()
					.toString());
		}
		// commit() writes synchronously, so the saved name reaches storage before the process is
		// killed below.
		localEditor.commit();

		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}
}
