package com.com.bliesign.funlike.Demo_Guide;

import android.support.v4.a.ab;
import android.support.v4.a.l;
import android.support.v4.a.t;

import java.util.ArrayList;
import java.util.List;

public class DemoPagerAdapter extends ab {
    private List pages = new ArrayList();
    public DemoPagerAdapter(t fragmentManager, List pages) {
        super(fragmentManager);
        this.pages = pages;
    }
    @Override
    public l a(int position) {
    	return (l) pages.get(position);
    }
    @Override
    public int b() {
        return pages.size();
    }
}
