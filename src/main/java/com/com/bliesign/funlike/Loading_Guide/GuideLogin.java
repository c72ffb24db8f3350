/*
 * First-run guide screen. On create it sets the pager layout, builds three loading fragments in
 * order and hands them to a LoadingPagerAdapter on the vp_activity pager. A tap on the third page
 * marks the guide as seen and moves on to login.
 */
package com.com.bliesign.funlike.Loading_Guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.bluesign.funlike.R;

import java.util.ArrayList;
import java.util.List;

public class GuideLogin extends FragmentActivity {
	private ViewPager viewPager; 
	private PagerAdapter pagerAdapter; 
	private LoadingFragmentOne firstFragment;
	private LoadingFragmentTwo secondFragment;
	private LoadingFragmentThree thirdFragment;
	private List fragments = new ArrayList(); 
	
	private void setupViewPager(){
		viewPager = (ViewPager) findViewById(R.id.vp_activity);
		firstFragment = new LoadingFragmentOne();
		secondFragment = new LoadingFragmentTwo();
		thirdFragment = new LoadingFragmentThree();
		
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        
		pagerAdapter = new LoadingPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		// Must follow setContentView, because findViewById needs the inflated layout to find the
		// pager.
		setupViewPager();
	}
}
