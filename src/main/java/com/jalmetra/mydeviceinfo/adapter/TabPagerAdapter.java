/*
 * Supplies a pager with pages whose count and tab labels both come from the titles added through
 * addTitle. Each page is an InfoFragment built from its index.
 */
package com.jalmetra.mydeviceinfo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmetra.mydeviceinfo.fragment.InfoFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

	List<String> titles;
	
	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
		titles = new ArrayList< String >();
	}
	
	@Override
	public Fragment getItem(int position) {
		// A new fragment is created for each requested position, and the index is the only thing
		// that tells the pages apart.
		return InfoFragment.newInstance(position);
	}

	public void addTitle(String title){
		titles.add(title);
	}
	
	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

}
