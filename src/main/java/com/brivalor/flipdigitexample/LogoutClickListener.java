/*
 * Handles the quit dialog's logout button. It saves the shown page name to the "Funlike"
 * preferences as the exit button does, and deletes the LoginInfo.xml preference file by a fixed
 * path. It then opens LoginActivity and finishes this activity.
 */
package com.brivalor.flipdigitexample;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.com.bluesign.funlike.login.LoginActivity;

import java.io.File;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final SampleActivity activity;

	LogoutClickListener(final SampleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		SharedPreferences.Editor localEditor = activity.getSharedPreferences(
				"Funlike", Context.MODE_PRIVATE).edit();
		// The two sample names are stored as "" rather than as the page name.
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
		localEditor.commit();

		// The folder is fixed to the com.bluesign.funlike package's shared_prefs. delete() returns
		// false without throwing if the file is absent.
		File localFile = new File("/data/data/com.bluesign.funlike/shared_prefs",
				"LoginInfo.xml");
		localFile.delete();

		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();

	}
}
