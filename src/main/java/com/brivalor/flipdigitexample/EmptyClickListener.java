/*
 * Dialog button listener that keeps its activity reference but takes no action when the button is
 * clicked.
 */
package com.brivalor.flipdigitexample;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
  final SampleActivity_lite activity;

  EmptyClickListener(SampleActivity_lite sampleactivity) {
    activity = sampleactivity;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
  }
}
