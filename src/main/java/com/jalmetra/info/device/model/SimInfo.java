/*
 * Reads the SIM operator, country and state without any permission check. It then reads the
 * network type, number and serial inside a try, so a SecurityException stops at the first denied
 * call and the later fields stay null.
 */
package com.jalmetra.info.device.model;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM card, from TelephonyManager. What a denied permission hides stays empty.
 */
public class SimInfo {

	public String phoneNumber, operator, serial, country, networkType;
	public boolean lockStatus;

	public SimInfo(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		operator = telephony.getSimOperatorName();
		country = telephony.getSimCountryIso();
		int state = telephony.getSimState();
		// Only the PIN, PUK and network-locked states count as locked. READY, ABSENT and every
		// other state give false.
		lockStatus = state == TelephonyManager.SIM_STATE_PIN_REQUIRED || state == TelephonyManager.SIM_STATE_PUK_REQUIRED
				|| state == TelephonyManager.SIM_STATE_NETWORK_LOCKED;
		try {
			networkType = networkTypeName(telephony.getNetworkType());
			phoneNumber = telephony.getLine1Number();
			serial = telephony.getSimSerialNumber();
		} catch (SecurityException e) {
			// Without the phone permissions these stay empty.
		}
	}

	/** The name of a TelephonyManager network type, e.g. LTE for NETWORK_TYPE_LTE. */
	public static String networkTypeName(int type) {
		// The array index is the type's numeric value, so the order must match the constants: LTE
		// is 13 and NR is 20. Negative or larger values, such as 99, give UNKNOWN.
		String[] names = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA", "HSUPA",
				"HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"};
		return type >= 0 && type < names.length ? names[type] : "UNKNOWN";
	}
}
