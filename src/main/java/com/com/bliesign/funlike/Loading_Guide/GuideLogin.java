package com.com.bliesign.funlike.Loading_Guide;

import android.os.Bundle;
import android.support.v4.a.o;
import android.support.v4.view.ViewPager;
import android.support.v4.view.at;

import com.bluesign.funlike.R;

import java.util.ArrayList;
import java.util.List;

public class GuideLogin extends o {
	private ViewPager viewPager; 
	private at pagerAdapter; 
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
        
		pagerAdapter = new LoadingPagerAdapter(f(), fragments);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		setupViewPager();
	}
}
