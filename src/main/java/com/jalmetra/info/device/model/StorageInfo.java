/*
 * Measures total and available bytes of the data partition with StatFs. External storage is
 * measured only when it is both mounted and removable; otherwise the external fields stay 0.
 */
package com.jalmetra.info.device.model;

import android.os.Environment;
import android.os.StatFs;

/**
 * Internal storage (the data directory) and a removable external card, in bytes.
 */
public class StorageInfo {

	public long totalInternal, availableInternal, totalExternal, availableExternal;
	public boolean hasExternalMemoryCard;

	public StorageInfo() {
		StatFs internal = new StatFs(Environment.getDataDirectory().getPath());
		totalInternal = internal.getTotalBytes();
		availableInternal = internal.getAvailableBytes();
		// Both checks must pass, so built-in shared storage does not count as a card even when it
		// is mounted.
		hasExternalMemoryCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.isExternalStorageRemovable();
		if (hasExternalMemoryCard) {
			StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
			totalExternal = external.getTotalBytes();
			availableExternal = external.getAvailableBytes();
		}
	}
}
