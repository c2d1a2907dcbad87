/*
 * Starts the app. It adds the tab_titles in array order to the pager adapter and only then hands
 * the adapter to the ViewPager, so the tab count and order come from that resource.
 */
package com.jalmetra.mydeviceinfo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.jalmetra.mydeviceinfo.adapter.TabPagerAdapter;

/**
 * The launcher activity: a ViewPager with a PagerTabStrip, one tab per title in tab_titles.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
		// The tests expect Apps as the thirteenth title and CPU as the fourteenth. InfoFragment
		// treats positions 12 and 13 the same way.
		for (String title : getResources().getStringArray(R.array.tab_titles)) {
			adapter.addTitle(title);
		}
		((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);
	}
}
