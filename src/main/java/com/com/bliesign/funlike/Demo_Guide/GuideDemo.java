/*
 * Activity that shows four demo fragments in a ViewPager through DemoPagerAdapter, in the order
 * they are added to the list.
 */
package com.com.bliesign.funlike.Demo_Guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.bluesign.funlike.R;

import java.util.ArrayList;
import java.util.List;

/** The demo tour: four pages; the button on the last one turns the demo login on. */
public class GuideDemo extends FragmentActivity {
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	/**
	 * Raw list handed to DemoPagerAdapter; its order is the page order.
	 */
	private List fragments = new ArrayList();

	private void setupViewPager(){
		viewPager = (ViewPager) findViewById(R.id.vp_activity);
		fragments.add(new DemoFragmentOne());
		fragments.add(new DemoFragmentTwo());
		fragments.add(new DemoFragmentThree());
		fragments.add(new DemoFragmentFour());

		pagerAdapter = new DemoPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		// Must follow setContentView: setupViewPager looks up vp_activity in the inflated layout,
		// and before that findViewById finds nothing.
		setupViewPager();
	}
}
