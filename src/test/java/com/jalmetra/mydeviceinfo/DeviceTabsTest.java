/*
 * Checks the device, system, display, battery, OS, RAM and storage tabs by their row texts under
 * Robolectric. It also tests the battery, density, emulator and root logic directly on the model
 * classes. Shadows for Build, TelephonyManager, ActivityManager, StatFs and Environment, plus a
 * sticky battery broadcast, supply the inputs. Values a test does not set come from the runner's
 * defaults, such as SDK 35.
 */
package com.jalmetra.mydeviceinfo;

import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static com.jalmetra.mydeviceinfo.RunApp.tab;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.jalmetra.info.device.model.BatteryInfo;
import com.jalmetra.info.device.model.DeviceInfo;
import com.jalmetra.info.device.model.DisplayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabsTest {

	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void deviceTab() {
		ShadowBuild.setManufacturer("Acme");
		TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		shadowOf(telephony).setImei("356938035643809");
		// Ringer Mode Normal and FALSE for emulator and root rely on the runner's default ringer
		// mode, Build values and file system.
		assertThat(tab(0), hasItems("Manufacturer: Acme", "Phone Type: CDMA", "IMEI: 356938035643809",
				"Ringer Mode: Normal", "Is Running On Emulator: FALSE", "Root Status: FALSE"));
	}

	@Test
	public void systemTab() {
		ShadowBuild.setFingerprint("acme/phone/phone:15/AP1/1:user/release-keys");
		// SDK Version 35 is not set in this test; it comes from the runner's default level.
		assertThat(tab(1), hasItems("Fingerprint: acme/phone/phone:15/AP1/1:user/release-keys", "SDK Version: 35"));
	}

	@Test
	@Config(qualifiers = "w400dp-h600dp-xxhdpi")
	public void displayTab() {
		// xxhdpi is 480 dpi, three times the 160 baseline, so 400 dp of width becomes 1200 pixels.
		// The inclusive 480 bound places it in the xxhdpi bucket.
		assertThat(tab(2), hasItems("Screen Density: xxhdpi", "Screen Width: 1200", "Screen Density DPI: 480"));
	}

	@Test
	public void batteryTab() {
		// Level 45 of scale 50 gives 45 * 100 / 50 = 90, and the helper's temperature of 315 shows
		// as 31.5.
		battery(BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_PLUGGED_USB,
				BatteryManager.BATTERY_STATUS_CHARGING, 45, 50);
		assertThat(tab(3), hasItems("Battery Technology: Li-ion", "Battery Health: Overheat", "Battery Percentage: 90",
				"Battery Temperature: 31.5", "Battery Voltage: 4100", "Is Phone Charging: TRUE", "Charging Source: USB",
				"Is Battery Present: TRUE"));
	}

	@Test
	public void osTab() {
		// SDK 35 minus Oreo's 26 gives index 9, Vanilla Ice Cream.
		assertThat(tab(4), hasItems("OS Name: Android", "OS Version: 15", "OS Code Name: Vanilla Ice Cream",
				"OS SDK Version: 35"));
	}

	@Test
	public void ramTab() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = 3221225472L;
		memory.availMem = 536870912L;
		shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
		// 3221225472 bytes is 3 * 1024^3, expected as 3.0 GB, and 536870912 / 1048576 is 512,
		// expected as 512 MB.
		assertThat(tab(5), hasItems("Total RAM: 3.0 GB", "Available RAM: 512 MB"));
	}

	@Test
	public void storageTab() {
		// registerStats takes the block count, free blocks and available blocks. With the shadow's
		// 4096-byte blocks, 16777216 blocks is 64 GiB and 4194304 available blocks is 16 GiB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 8388608, 4194304);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
		// The card counts only because the state is mounted and the directory is marked removable.
		// At 4096 bytes per block, 786432 blocks is 3 GiB and 393216 blocks is 1.5 GiB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 786432, 393216, 393216);
		assertThat(tab(6), hasItems("Total Internal Storage: 64.0 GB", "Available Internal Storage: 16.0 GB",
				"Has External Memory Card: TRUE", "Total External Storage Space:: 3.0 GB",
				"Available External Storage Space:: 1.5 GB"));
	}

	@Test
	public void batteryHealthPlugAndPercentage() {
		BatteryInfo info = battery(BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_PLUGGED_WIRELESS,
				BatteryManager.BATTERY_STATUS_FULL, 7, 0);
		assertEquals("Cold", info.health);
		assertEquals("Wireless", info.chargingSource);
		assertTrue(info.charging);
		assertEquals(0, info.percentage);
		// Plug value 0 falls to None, and UNKNOWN health falls to Unknown. 1 * 100 / 3 truncates
		// to 33.
		info = battery(BatteryManager.BATTERY_HEALTH_UNKNOWN, 0, BatteryManager.BATTERY_STATUS_DISCHARGING, 1, 3);
		assertEquals("Unknown", info.health);
		assertEquals("None", info.chargingSource);
		assertFalse(info.charging);
		assertEquals(33, info.percentage);
	}

	@Test
	public void densityBuckets() {
		// Each pair is a density qualifier and its expected bucket. ldpi, 120, sits on the lowest
		// bound; tvdpi, 213, lands in hdpi; and 560 dpi is past the xxhdpi bound of 480.
		String[][] cases = {{"ldpi", "ldpi"}, {"tvdpi", "hdpi"}, {"560dpi", "xxxhdpi"}};
		for (String[] qualifierAndBucket : cases) {
			RuntimeEnvironment.setQualifiers(qualifierAndBucket[0]);
			assertEquals(qualifierAndBucket[0], qualifierAndBucket[1], new DisplayInfo(context).density);
		}
	}

	@Test
	public void emulatorAndRootChecks() {
		// A fingerprint starting with generic is enough on its own to mark an emulator.
		ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AP1/1:userdebug/test-keys");
		assertTrue(new DeviceInfo(context).runningOnEmulator);
		ShadowBuild.setFingerprint("acme/phone/phone:15/AP1/1:user/release-keys");
		// With a release fingerprint, the model phrase alone still marks an emulator.
		ShadowBuild.setModel("Android SDK built for arm64");
		assertTrue(new DeviceInfo(context).runningOnEmulator);
		// test-keys in the tags sets root status without any su file being present.
		ShadowBuild.setTags("test-keys");
		assertTrue(new DeviceInfo(context).rootStatus);
	}

	/**
	 * Sends a sticky ACTION_BATTERY_CHANGED with the given health, plug, status, level and scale.
	 * It adds fixed values for technology, temperature 315, voltage 4100 and presence, then builds
	 * a BatteryInfo, which reads that sticky intent. Each call replaces the earlier sticky
	 * broadcast, so later calls in a test see only their own values.
	 */
	private BatteryInfo battery(int health, int plugged, int status, int level, int scale) {
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
				.putExtra(BatteryManager.EXTRA_HEALTH, health)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
				.putExtra(BatteryManager.EXTRA_PRESENT, true));
		return new BatteryInfo(context);
	}
}
