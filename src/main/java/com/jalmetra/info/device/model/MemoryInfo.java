/*
 * Samples ActivityManager's memory figures and the runtime heap limit once, at construction.
 */
package com.jalmetra.info.device.model;

import android.app.ActivityManager;
import android.content.Context;

/**
 * RAM from ActivityManager (total in bytes, available in MB) and the runtime's max heap in MB.
 */
public class MemoryInfo {

	public long totalRam, availableRam, totalHeapMemory;

	public MemoryInfo(Context context) {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		totalRam = memory.totalMem;
		// Dividing by 1024 * 1024 converts bytes to MB and truncates, so 536870912 bytes gives
		// 512.
		availableRam = memory.availMem / (1024 * 1024);
		totalHeapMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024);
	}
}
