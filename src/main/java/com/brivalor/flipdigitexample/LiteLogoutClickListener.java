/*
 * Dialog button handler for SampleActivity_lite that stores the page name field's text under
 * F_name in the Funlike preferences, deletes a stored login file, then opens LoginActivity and
 * ends the screen.
 */
package com.brivalor.flipdigitexample;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.com.bluesign.funlike.login.LoginActivity;

import java.io.File;

class LiteLogoutClickListener implements DialogInterface.OnClickListener {
  final SampleActivity_lite activity;

  LiteLogoutClickListener(SampleActivity_lite sampleactivity) {
    activity = sampleactivity;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
    // The page name is saved before logging out, so it outlives the finish below.
    activity
        .getSharedPreferences("Funlike",
            Context.MODE_PRIVATE)
        .edit()
        .putString("F_name",
        		activity.pageNameField
                .getText().toString())
        .commit();
    // The result of delete is ignored, so a missing login file is not an error.
    new File(
        "/data/data/com.bluesign.funlike/shared_prefs",
        "LoginInfo.xml").delete();
    Intent intent = new Intent();
    intent.setClass(activity, LoginActivity.class);
    activity.startActivity(intent);
    // Finishing after starting login keeps Back from returning to this screen.
    activity.finish();
  }
}
