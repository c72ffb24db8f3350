package com.com.bliesign.funlike.Loading_Guide;

import android.app.Activity;

/** Closes the guide once it has opened the login screen. */
final class ActivityCloser {
    private ActivityCloser() {
    }

    static void close(Activity activity) {
        activity.finish();
    }
}
