package android.support.v4.a;

import android.support.v4.app.FragmentManager;

/** Stand-in for the support library's fragment manager under its short name; hands on to support-v4's FragmentManager. */
public final class t {
    final FragmentManager manager;

    t(FragmentManager manager) {
        this.manager = manager;
    }
}
