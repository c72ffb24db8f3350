/*
 * Dialog button listener that saves the typed page name under F_name in the Funlike preferences,
 * then finishes the activity and kills its own process.
 */
package com.brivalor.flipdigitexample;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;

class KillProcessClickListener implements DialogInterface.OnClickListener {
  final SampleActivity_lite activity;

  KillProcessClickListener(SampleActivity_lite sampleactivity) {
    activity = sampleactivity;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
    // commit writes synchronously, so the name is stored before the process is killed below.
    activity
        .getSharedPreferences("Funlike",
            Context.MODE_PRIVATE)
        .edit()
        .putString("F_name",
        		activity.pageNameField
                .getText().toString())
        .commit();
    activity.finish();
    Process.killProcess(Process.myPid());
  }
}
