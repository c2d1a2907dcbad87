/*
 * Stand-in for Google Play services' AdvertisingIdClient, which only talks to Play services on a
 * phone and can't run here. It makes a random id the first time, keeps it in the app's
 * preferences and returns it afterwards; tracking is always allowed.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
		String id = preferences.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString("id", id).apply();
		}
		return new Info(id);
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			// Always false here, so tracking always shows as allowed; the real client reports the
			// user's own setting.
			return false;
		}
	}
}
