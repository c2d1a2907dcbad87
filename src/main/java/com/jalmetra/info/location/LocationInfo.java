/*
 * Finds a location without requesting updates. It asks for the best enabled provider, takes that
 * provider's cached fix and reverse-geocodes it to a single address. Each step can come back
 * empty, and an empty step ends the work early.
 */
package com.jalmetra.info.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * The last known location of the best enabled provider, and Geocoder's address for it.
 * Without a location (or the permission) the fields keep their defaults.
 */
public class LocationInfo {

	public double latitude, longitude;
	public String addressLine1, city, state, countryCode, postalCode;

	public LocationInfo(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// Passing true makes getBestProvider consider only enabled providers, and it returns
			// null when none is enabled. The null check then skips asking for a fix.
			String provider = locationManager.getBestProvider(new Criteria(), true);
			Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
			if (location == null) {
				return;
			}
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// Asks for at most one result and keeps only the first address's first line and parts.
			// A null or empty list leaves the address fields null, while latitude and longitude
			// are already set.
			List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				addressLine1 = address.getAddressLine(0);
				city = address.getLocality();
				state = address.getAdminArea();
				countryCode = address.getCountryCode();
				postalCode = address.getPostalCode();
			}
		} catch (SecurityException | IOException e) {
			// No permission or no geocoder: what was found so far stays.
		}
	}
}
