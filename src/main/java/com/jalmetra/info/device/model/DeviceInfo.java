/*
 * Gathers the phone's identity in one constructor pass: Build fields, telephony ids, settings, the
 * installer, the ringer mode and two checks for emulator and root. The id reads that need
 * permission sit in a try, so a denial leaves imei and imsi null. phoneTypeName is shared with
 * NetworkInfo so both tabs name the phone type the same way.
 */
package com.jalmetra.info.device.model;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * The phone itself: Build's names, its telephony ids, its ringer and whether it is an emulator
 * or rooted.
 */
public class DeviceInfo {

	public String manufacturer, model, product, device, phoneType, imei, imsi, androidId, userAgent,
			installSource, ringerMode;
	public Boolean runningOnEmulator, rootStatus;

	public DeviceInfo(Context context) {
		manufacturer = Build.MANUFACTURER;
		model = Build.MODEL;
		product = Build.PRODUCT;
		device = Build.DEVICE;
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		phoneType = phoneTypeName(telephony.getPhoneType());
		try {
			imei = telephony.getImei();
			imsi = telephony.getSubscriberId();
		} catch (SecurityException e) {
			// Without READ_PHONE_STATE the ids stay empty.
		}
		androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		userAgent = System.getProperty("http.agent");
		installSource = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		int ringer = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
		// Ringer modes 0, 1 and 2 index the array directly, so RINGER_MODE_NORMAL, value 2, gives
		// Normal.
		ringerMode = new String[] {"Silent", "Vibrate", "Normal"}[ringer];
		// Any single match marks an emulator. A fingerprint starting with generic, or a model
		// containing "Android SDK built for", is enough.
		runningOnEmulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.contains("sdk");
		// Root starts true for test-keys builds. Each su binary found at the paths below can only
		// turn it on, never back off.
		rootStatus = Build.TAGS != null && Build.TAGS.contains("test-keys");
		for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
				"/data/local/bin/su", "/data/local/xbin/su"}) {
			rootStatus |= new File(path).exists();
		}
	}

	/** GSM, CDMA, SIP or NONE, for TelephonyManager's phone type. */
	public static String phoneTypeName(int phoneType) {
		switch (phoneType) {
			case TelephonyManager.PHONE_TYPE_GSM: return "GSM";
			case TelephonyManager.PHONE_TYPE_CDMA: return "CDMA";
			case TelephonyManager.PHONE_TYPE_SIP: return "SIP";
			default: return "NONE";
		}
	}
}
