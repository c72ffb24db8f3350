/*
 * Gives a ViewPager the guide fragments from a caller's list, by index. The page count is the list
 * size.
 */
package com.com.bliesign.funlike.Loading_Guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoadingPagerAdapter extends FragmentPagerAdapter {
    private List pages = new ArrayList();
    
    public LoadingPagerAdapter(FragmentManager fragmentManager, List pages) {
        super(fragmentManager);
        // The list is kept by reference, so later changes to it show up here. Every element must
        // be a Fragment or the cast in getItem throws.
        this.pages = pages;
    }
    
    @Override
    public Fragment getItem(int position) {
    	return (Fragment) pages.get(position);
    }
    
    @Override
    public int getCount() {
        return pages.size();
    }
}
