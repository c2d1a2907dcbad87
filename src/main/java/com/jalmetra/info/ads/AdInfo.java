/*
 * Reads the Play services advertising id once, in the constructor. If the lookup throws,
 * advertisingId stays null and trackingAllowed stays false.
 */
package com.jalmetra.info.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id and whether ads may track, from Google Play services.
 */
public class AdInfo {

	public String advertisingId;
	public boolean trackingAllowed;

	public AdInfo(Context context) {
		try {
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
			advertisingId = info.getId();
			// Tracking counts as allowed only when the user has not turned on limit ad tracking,
			// so the flag is that setting negated.
			trackingAllowed = !info.isLimitAdTrackingEnabled();
		} catch (Exception e) {
			// Play services missing or failing: the defaults stay.
		}
	}
}
