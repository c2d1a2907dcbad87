/*
 * Launches MainActivity and checks the whole pager: fourteen titles in order, a non-empty row list
 * for every tab, and OS Name as the first row of tab 4.
 */
package com.jalmetra.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void pagerHoldsTheFourteenTabsAndEachListShowsRows() {
		FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
		PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		List<String> titles = new ArrayList<>();
		// The loop bound comes from the adapter, so an added or dropped tab shows up as a mismatch
		// in the title list below, not as an error in the loop.
		for (int tab = 0; tab < adapter.getCount(); tab++) {
			titles.add(adapter.getPageTitle(tab).toString());
			assertFalse(titles.get(tab), RunApp.rows(activity, tab).isEmpty());
		}
		assertEquals(Arrays.asList("Device", "System", "Display", "Battery", "OS", "RAM", "Storage", "SIM",
				"Network", "Connectivity", "Location", "Ads", "Apps", "CPU"), titles);
		assertEquals("OS Name: Android", RunApp.rows(activity, 4).get(0));
	}
}
