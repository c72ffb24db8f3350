/*
 * Runs the same polling loop for SampleActivity_lite, except that the query URL is rebuilt by
 * buildFqlUrl on every pass. The loop tests the activity's stopped flag at the top of each pass.
 */
package com.brivalor.flipdigitexample;

import android.os.Message;

class LitePollTask implements Runnable {

	final SampleActivity_lite activity;

	LitePollTask(final SampleActivity_lite activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.stopped) {
			activity.likeCount = activity.likeFetcher
					.fetchLikeCount(activity.buildFqlUrl());
			Message message = new Message();
			try {
				message.what = 1;
				activity.updateHandler.sendMessage(message);
				Thread.sleep(6500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Waits here while paused is true; onResume's notifyAll wakes it.
			synchronized (activity.lock) {
				while (activity.paused) {
					try {
						activity.lock.wait();
					} catch (Exception e) {
						e.printStackTrace();

					}
				}
			}
		}

	}
}
