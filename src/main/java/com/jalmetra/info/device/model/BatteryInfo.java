/*
 * Fills every field in one pass from the current battery intent, turning raw integer extras into
 * readable labels, a percentage, degrees and a charging flag. Nothing is shared between instances,
 * so each construction reads the latest broadcast.
 */
package com.jalmetra.info.device.model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery, read from the sticky ACTION_BATTERY_CHANGED broadcast. Without one, the defaults.
 */
public class BatteryInfo {

	public String technology, health, chargingSource;
	public int percentage, voltage;
	public float temperature;
	public boolean charging, batteryPresent;

	public BatteryInfo(Context context) {
		// Registering a null receiver for a sticky action only returns the last broadcast and
		// subscribes nothing, so there is nothing to unregister.
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return;
		}
		technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
		switch (battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
			case BatteryManager.BATTERY_HEALTH_GOOD: health = "Good"; break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT: health = "Overheat"; break;
			case BatteryManager.BATTERY_HEALTH_DEAD: health = "Dead"; break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: health = "Over Voltage"; break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: health = "Failure"; break;
			case BatteryManager.BATTERY_HEALTH_COLD: health = "Cold"; break;
			default: health = "Unknown";
		}
		// A scale of 0 or less, as when the extra is missing, skips the division and leaves
		// percentage at 0. Otherwise integer division truncates, so level 1 of scale 3 gives 33.
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
		if (scale > 0) {
			percentage = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
		}
		// The extra is in tenths of a degree, so 315 becomes 31.5.
		temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
		voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		// A full battery counts as charging, just as a battery whose status is charging does.
		charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
		// Any plug value other than these three, including 0 for unplugged, reads as None.
		switch (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
			case BatteryManager.BATTERY_PLUGGED_AC: chargingSource = "AC"; break;
			case BatteryManager.BATTERY_PLUGGED_USB: chargingSource = "USB"; break;
			case BatteryManager.BATTERY_PLUGGED_WIRELESS: chargingSource = "Wireless"; break;
			default: chargingSource = "None";
		}
		batteryPresent = battery.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
	}
}
