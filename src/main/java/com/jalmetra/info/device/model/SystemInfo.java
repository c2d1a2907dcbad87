/*
 * Copies build properties into fields once, at construction. It also reads the kernel version from
 * the os.version property and the default locale's language name.
 */
package com.jalmetra.info.device.model;

import android.os.Build;

import java.util.Locale;

/**
 * The build of the system: Build and Build.VERSION, the kernel and the language.
 */
public class SystemInfo {

	public String device, osVersion, language, releaseBuildVersion, buildVersionCodeName, fingerprint,
			hardware, board, radioVersion, displayVersion, buildBrand, buildHost, buildUser, buildSerial;
	public long buildTime;
	public int sdkVersion;

	public SystemInfo() {
		device = Build.DEVICE;
		// On Android, os.version holds the kernel release.
		osVersion = System.getProperty("os.version");
		language = Locale.getDefault().getDisplayLanguage();
		releaseBuildVersion = Build.VERSION.RELEASE;
		buildVersionCodeName = Build.VERSION.CODENAME;
		fingerprint = Build.FINGERPRINT;
		hardware = Build.HARDWARE;
		board = Build.BOARD;
		radioVersion = Build.getRadioVersion();
		displayVersion = Build.DISPLAY;
		buildBrand = Build.BRAND;
		buildHost = Build.HOST;
		buildTime = Build.TIME;
		buildUser = Build.USER;
		buildSerial = Build.SERIAL;
		sdkVersion = Build.VERSION.SDK_INT;
	}
}
