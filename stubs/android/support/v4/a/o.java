package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the support library's fragment activity under its short name; hands on to support-v4's FragmentActivity. */
public class o extends FragmentActivity {
    /** This activity's fragment manager. */
    public t f() {
        return new t(getSupportFragmentManager());
    }
}
