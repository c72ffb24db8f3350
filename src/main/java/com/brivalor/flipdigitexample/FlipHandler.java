/*
 * Handles message 1 by refreshing network status and showing the activity's like count on the flip
 * meter, with a bounce and sound only when the count rises after the first update.
 */
package com.brivalor.flipdigitexample;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FlipHandler extends Handler {
  final SampleActivity_lite activity;

  FlipHandler(SampleActivity_lite sampleactivity) {
    activity = sampleactivity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        activity.checkNetworkStatus();
        // A zero count shows an error and sets stopped, yet still reaches the meter update below.
        if (activity.likeCount == 0) {
          activity.showFanCountError();
          activity.stopped = true;
          Thread.interrupted();
        }
        // On the first message this is false, so the count becomes the baseline without the
        // bounce.
        if (activity.initialized) {
	        if (activity.likeCount > activity.lastLikeCount) {
	            // A higher count plays the bounce and sound as it updates the meter
	            activity.frameLayout.startAnimation(activity.bounceAnimation);
	            activity.frameLayout.setVisibility(View.VISIBLE);
	            activity.soundPool.play(activity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
	            activity.lastLikeCount = activity.likeCount;
	            activity.flipmeter.setValue(activity.likeCount, true);
	            break;
	        }
	        // Equal or lower counts, e.g. 40 after 42, hide the frame before the meter moves.
	        activity.frameLayout.setVisibility(View.GONE);
        }
        activity.flipmeter.setValue(activity.likeCount, true);
        activity.lastLikeCount = activity.likeCount;
        activity.initialized = true;
        break;
      default:
        break;
    }
    super.handleMessage(message);
  }
}
