/*
 * Reads the default display's real pixel size, which includes the system bars, along with its dpi,
 * refresh rate and the configuration's orientation. It then names the density bucket that the dpi
 * falls in.
 */
package com.jalmetra.info.device.model;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * The default display: its size in pixels, refresh rate, density and the orientation.
 */
public class DisplayInfo {

	public String density;
	public int height, width, orientation, densityDpi;
	public float refreshRate;

	public DisplayInfo(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getRealMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		densityDpi = metrics.densityDpi;
		density = densityBucket(densityDpi);
		refreshRate = display.getRefreshRate();
		orientation = context.getResources().getConfiguration().orientation;
	}

	/** The bucket that a dpi falls in: up to 120 is ldpi, up to 160 mdpi, and so on. */
	static String densityBucket(int dpi) {
		// Each bound is inclusive, so a dpi between two buckets rounds up. tvdpi, 213, is above
		// 160 and at most 240, so it gives hdpi; 560 is past 480, so it gives xxxhdpi.
		if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
		if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
		if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
		if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
		if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
		return "xxxhdpi";
	}
}
