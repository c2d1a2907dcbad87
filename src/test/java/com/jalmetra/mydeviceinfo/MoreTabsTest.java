/*
 * Checks the location, ads and apps tabs and the CPU line parser under Robolectric. Each tab test
 * first seeds Robolectric's shadows (a granted permission, a last known GPS location, a geocoder
 * result, installed packages) and only then calls RunApp.tab, which starts a new MainActivity and
 * returns that tab's rows as "title: description". The CPU test calls CpuInfo.parse directly, with
 * no activity.
 */
package com.jalmetra.mydeviceinfo;

import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static com.jalmetra.mydeviceinfo.RunApp.tab;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.jalmetra.info.device.model.CpuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MoreTabsTest {

	private final Application context = RuntimeEnvironment.getApplication();

	/** ShadowGeocoder keeps its address per Geocoder; the app makes its own, so this one keeps it for all. */
	@Implements(Geocoder.class)
	public static class GeocoderWithAddress {
		/**
		 * Static, so one value serves every Geocoder the app creates; it is null, and
		 * getFromLocation returns null, until locationTab sets it.
		 */
		static List<Address> addresses;

		/**
		 * Replaces Geocoder.getFromLocation while this shadow is configured, ignoring the
		 * coordinates and maxResults.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return addresses;
		}
	}

	@Test
	@Config(shadows = GeocoderWithAddress.class)
	public void locationTab() {
		// Granted before tab() starts the activity, so the location tab runs with the permission
		// already held.
		shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(52.52);
		location.setLongitude(13.405);
		shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address address = new Address(Locale.GERMANY);
		address.setAddressLine(0, "Unter den Linden 1");
		address.setLocality("Berlin");
		address.setAdminArea("Berlin");
		address.setCountryCode("DE");
		address.setPostalCode("10117");
		GeocoderWithAddress.addresses = Collections.singletonList(address);
		// hasItems ignores row order and extra rows; each string must match the app's title text
		// exactly, joined to its value by ": ".
		assertThat(tab(10), hasItems("Lattitude: 52.52", "Longitude: 13.405", "Address Line 1: Unter den Linden 1",
				"City: Berlin", "State: Berlin", "Country Code: DE", "Postal Code: 10117"));
	}

	@Test
	public void adsTab() {
		List<String> rows = tab(11);
		// The stub makes a random UUID, 36 hex digits and dashes, so only its shape is checked;
		// the row is the failure message.
		assertTrue(rows.get(0), rows.get(0).matches("Advertising Id:: [0-9a-f-]{36}"));
		// TRUE follows from the stub's isLimitAdTrackingEnabled, which is always false.
		assertEquals("Allow to track ads:: TRUE", rows.get(1));
	}

	@Test
	public void appsTab() {
		install("com.example.alpha", "Alpha");
		install("com.example.beta", "Beta");
		assertThat(tab(12), hasItems("Alpha: com.example.alpha", "Beta: com.example.beta"));
	}

	@Test
	public void cpuLinesBecomeKeysAndValues() {
		// Traced: "processor\t: 0" gives processor/0, "model name\t: Acme Core  " gives
		// model_name/"Acme Core" with spaces trimmed, the blank line adds nothing, and "power
		// management:" gives an empty value, so 4 items.
		List<CpuInfo> items = CpuInfo.parse(Arrays.asList("processor\t: 0", "model name\t: Acme Core  ", "",
				"processor\t: 1", "power management:"));
		assertEquals(4, items.size());
		assertEquals("model_name", items.get(1).key);
		assertEquals("Acme Core", items.get(1).value);
		assertEquals("1", items.get(2).value);
		assertEquals("power_management", items.get(3).key);
		assertEquals("", items.get(3).value);
	}

	private void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// Label the apps tab shows before the package name, as in "Alpha: com.example.alpha".
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context.getPackageManager()).installPackage(info);
	}
}
