package com.jalmetra.mydeviceinfo.adapter;

import android.support.v4.app.i;
import android.support.v4.app.m;
import android.support.v4.app.q;

import com.jalmetra.mydeviceinfo.fragment.InfoFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends q {

	List<String> titles;
	
	public TabPagerAdapter(m fm) {
		super(fm);
		titles = new ArrayList< String >();
	}
	
	@Override
	public i a(int position) {
		return InfoFragment.newInstance(position);
	}

	public void addTitle(String title){
		titles.add(title);
	}
	
	@Override
	public int b() {
		// The count equals the number of titles added, so each addTitle call adds one position.
		// Each position is passed unchanged to InfoFragment.newInstance.
		return titles.size();
	}

	@Override
	public CharSequence b(int position) {
		return titles.get(position);
	}

}
