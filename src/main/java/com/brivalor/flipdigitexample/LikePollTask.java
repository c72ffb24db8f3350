/*
 * Runs SampleActivity's polling loop in the background. Each pass fetches the like count from
 * fqlUrl, posts message 1 to updateHandler and sleeps 6.5 seconds. It then blocks on the
 * activity's lock while paused is true.
 */
package com.brivalor.flipdigitexample;

import android.os.Message;

class LikePollTask implements Runnable {

	final SampleActivity activity;

	LikePollTask(final SampleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.stopped) {
			activity.likeCount = activity.likeFetcher
					.fetchLikeCount(activity.fqlUrl);
			Message message = new Message();
			try {
				message.what = 1;
				activity.updateHandler.sendMessage(message);
				// An interrupt here is only logged and the loop carries on.
				Thread.sleep(6500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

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
