package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's fragment under its short name; hands on to support-v4's Fragment. */
public class l extends Fragment {
    /** The fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** The activity this fragment is in. */
    public Activity b() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
