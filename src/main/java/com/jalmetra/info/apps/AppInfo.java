/*
 * Lists every installed application as a name and description pair for display. The list is built
 * from the package manager at call time and is not cached.
 */
package com.jalmetra.info.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * An installed application: its label as name, its package as description.
 */
public class AppInfo {

	public String name, description;

	public AppInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public static List<AppInfo> getInstalledApps(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<AppInfo> apps = new ArrayList<>();
		// Flag 0 asks for no extra package data. Each entry's label is loaded and turned into a
		// string, and its package name becomes the description.
		for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
			apps.add(new AppInfo(app.loadLabel(packageManager).toString(), app.packageName));
		}
		return apps;
	}
}
