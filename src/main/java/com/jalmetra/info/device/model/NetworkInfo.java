/*
 * Reads the carrier and country from TelephonyManager and the active connection from
 * ConnectivityManager, once, in the constructor. The platform android.net.NetworkInfo is written
 * out in full because this class has the same simple name. The network class and phone number need
 * phone permissions, so they come last inside the try. A denial leaves them null, and the fields
 * set before it keep their values.
 */
package com.jalmetra.info.device.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * The mobile network (TelephonyManager) and the active connection (ConnectivityManager).
 */
public class NetworkInfo {

	public String phoneType, phoneNumber, carrier, networkClass, networkType, networkCountry;
	public boolean networkAvailable;

	public NetworkInfo(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		phoneType = DeviceInfo.phoneTypeName(telephony.getPhoneType());
		carrier = telephony.getNetworkOperatorName();
		networkCountry = telephony.getNetworkCountryIso();
		android.net.NetworkInfo active =
				((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network, networkAvailable is false and networkType is null. A network
		// that exists but is not connected still reports its type name.
		networkAvailable = active != null && active.isConnected();
		networkType = active != null ? active.getTypeName() : null;
		try {
			networkClass = networkClass(telephony.getNetworkType());
			phoneNumber = telephony.getLine1Number();
		} catch (SecurityException e) {
			// Without the phone permissions these stay empty.
		}
	}

	/** 2G, 3G, 4G, 5G or Unknown, for a TelephonyManager network type. */
	public static String networkClass(int type) {
		// Groups radio technologies by generation, with cases falling through in groups. Any type
		// not listed, including NETWORK_TYPE_UNKNOWN, gives Unknown.
		switch (type) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GSM:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_IWLAN:
			case 19: // LTE_CA, hidden in TelephonyManager
				return "4G";
			case TelephonyManager.NETWORK_TYPE_NR:
				return "5G";
			default:
				return "Unknown";
		}
	}
}
