/*
 * Inflates the final guide layout and attaches a LoadingFinishListener to its tvInNew view, so
 * tapping that view leaves the guide for login.
 */
package com.com.bliesign.funlike.Loading_Guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluesign.funlike.R;

/** Last guide page; its start button ends the guide.*/
public class LoadingFragmentThree extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.loading_fragment_3, container, false); 
        View start = view.findViewById(R.id.tvInNew);
		// Throws NullPointerException if loading_fragment_3 has no tvInNew view.
		start.setOnClickListener(new LoadingFinishListener(this));
		return view;
    }
}
