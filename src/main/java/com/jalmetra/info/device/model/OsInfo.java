/*
 * Builds the OS facts from Build.VERSION and maps the SDK level to a dessert name.
 */
package com.jalmetra.info.device.model;

import android.os.Build;

/**
 * The Android release: its version, dessert name, SDK level and security patch.
 */
public class OsInfo {

	public String name, version, codeName, baseOsName, sdkVersion, security;

	public OsInfo() {
		name = "Android";
		version = Build.VERSION.RELEASE;
		// Dessert names from SDK 26 (the lowest this app runs on) on.
		String[] desserts = {"Oreo", "Oreo", "Pie", "Quince Tart", "Red Velvet Cake", "Snow Cone", "Snow Cone",
				"Tiramisu", "Upside Down Cake", "Vanilla Ice Cream", "Baklava"};
		// The index counts from Oreo's level 26, so SDK 35 gives 9, Vanilla Ice Cream. A level
		// below 26 or past the end of the array gives Unknown.
		int index = Build.VERSION.SDK_INT - Build.VERSION_CODES.O;
		codeName = index >= 0 && index < desserts.length ? desserts[index] : "Unknown";
		baseOsName = Build.VERSION.BASE_OS;
		sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
		security = Build.VERSION.SECURITY_PATCH;
	}
}
