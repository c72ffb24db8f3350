/*
 * Handles SampleActivity's like updates on the main thread: on message 1 it checks the network,
 * then shows the count on the Flipmeter.
 */
package com.brivalor.flipdigitexample;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UpdateHandler extends Handler {
	final SampleActivity activity;

	UpdateHandler(final SampleActivity activity) {
		this.activity = activity;
	}

	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			activity.checkNetworkStatus();

			// The first message only sets the Flipmeter and the baseline. Later, a rise (for
			// example 10 to 12) bounces the frame, plays the sound and breaks out. An equal or
			// lower count hides the frame and falls through.
			if (activity.initialized) {

				if (activity.likeCount > activity.lastLikeCount) {
					activity.frameLayout.startAnimation(activity.bounceAnimation);
                    activity.frameLayout.setVisibility(View.VISIBLE);
                    activity.soundPool.play(activity.soundId,1f, 1f, 0, 0, 1f);
                    activity.lastLikeCount = activity.likeCount;
                    activity.flipmeter.setValue(activity.likeCount, true);
                    break;

				} else {

                    activity.frameLayout.setVisibility(View.GONE);
				}
			}

			activity.flipmeter.setValue(activity.likeCount, true);
		
			activity.lastLikeCount = activity.likeCount;
			activity.initialized = true;
			
		}
		super.handleMessage(msg);
	}
}
