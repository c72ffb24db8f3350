/*
 * Dialog button handler that ends the given SampleActivity_lite whichever button index it is
 * called with.
 */
package com.brivalor.flipdigitexample;

import android.content.DialogInterface;

/**
 * Closes only this activity and, unlike the other exit listeners, saves no page name.
 */
class FanCountErrorClickListener implements DialogInterface.OnClickListener {
  final SampleActivity_lite activity;

  FanCountErrorClickListener(SampleActivity_lite sampleactivity) {
    activity = sampleactivity;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
    activity.finish();
  }
}
