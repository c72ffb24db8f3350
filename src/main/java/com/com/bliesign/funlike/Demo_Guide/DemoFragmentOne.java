/*
 * Static first demo page that only inflates its layout. attachToRoot is false because the pager
 * adds the returned view to the container itself.
 */
package com.com.bliesign.funlike.Demo_Guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluesign.funlike.R;

public class DemoFragmentOne extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.demo_fragment_1, container, false);
    }
	
}
