/*
 * Drives MainActivity under Robolectric, both from the command line and for MoreTabsTest. run
 * walks every ViewPager page, printing its title and rows and drawing the window into a PNG per
 * tab. tab starts a new activity for a single page. rows does the shared work: it switches the
 * pager, drains the main looper so the page's fragment exists, then binds each adapter position
 * into its own view holder.
 */
package com.jalmetra.mydeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (mvn test-compile exec:exec): runs MainActivity under Robolectric, goes through every
 * tab, prints its title and rows as "title: description" and saves target/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	public static void main(String[] args) {
		// Going through JUnitCore lets the Robolectric runner set up the Android environment that
		// run needs.
		JUnitCore.main(RunApp.class.getName());
	}

	@Test
	public void run() throws Exception {
		FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewPager pager = activity.findViewById(R.id.pager);
		for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
			List<String> rows = rows(activity, tab);
			System.out.println("== " + pager.getAdapter().getPageTitle(tab));
			rows.forEach(System.out::println);
			View screen = activity.getWindow().getDecorView();
			// NATIVE graphics mode lets draw produce real pixels; the size is the decor view's
			// laid-out size.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The target directory must already exist, or FileOutputStream throws.
			try (FileOutputStream out = new FileOutputStream("target/tab-" + tab + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	/** The rows of one tab of a newly started MainActivity. */
	public static List<String> tab(int tab) {
		return rows(Robolectric.setupActivity(MainActivity.class), tab);
	}

	/** Shows a tab and binds each of its list's rows through its adapter, as "title: description". */
	public static List<String> rows(FragmentActivity activity, int tab) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
		// Runs the queued main-thread work so the page switch finishes and the fragment's view
		// exists.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page's fragment as "android:switcher:<pager
		// id>:<position>"; the page's root view must be the RecyclerView.
		RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
		RecyclerView.Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Every row uses view type 0 and gets a new holder; binding directly, without layout,
			// yields every item, not just the visible ones.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
			adapter.bindViewHolder(holder, i);
			rows.add(((TextView) holder.itemView.findViewById(R.id.textView)).getText() + ": "
					+ ((TextView) holder.itemView.findViewById(R.id.textDesc)).getText());
		}
		return rows;
	}
}
