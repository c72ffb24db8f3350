/*
 * Dialog button listener that holds a LoginActivity; its onClick takes no action of its own.
 */
package com.com.bluesign.funlike.login;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener
{
  final LoginActivity activity;
  
  LoginCancelListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}
