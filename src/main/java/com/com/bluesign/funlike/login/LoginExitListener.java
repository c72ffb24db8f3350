/*
 * Dialog button listener that closes the LoginActivity and then ends the whole application
 * process.
 */
package com.com.bluesign.funlike.login;

import android.content.DialogInterface;
import android.os.Process;

class LoginExitListener implements DialogInterface.OnClickListener
{
  final LoginActivity activity;
  
  LoginExitListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    //exit
    activity.finish();
    // finish() alone closes only this screen; killing the current process also stops every other
    // activity and task of the app.
    Process.killProcess(Process.myPid());
  }

}
