package com.com.bliesign.funlike.Demo_Guide;

import android.os.Bundle;
import android.support.v4.a.o;
import android.support.v4.view.ViewPager;
import android.support.v4.view.at;

import com.bluesign.funlike.R;

import java.util.ArrayList;
import java.util.List;

/** The demo tour: four pages; the button on the last one turns the demo login on. */
public class GuideDemo extends o {
	private ViewPager viewPager;
	private at pagerAdapter;
	private List fragments = new ArrayList();

	private void setupViewPager(){
		viewPager = (ViewPager) findViewById(R.id.vp_activity);
		fragments.add(new DemoFragmentOne());
		fragments.add(new DemoFragmentTwo());
		fragments.add(new DemoFragmentThree());
		fragments.add(new DemoFragmentFour());

		pagerAdapter = new DemoPagerAdapter(f(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		setupViewPager();
	}
}
