/*
 * Reads each radio's state once in the constructor through its system service. Bluetooth and NFC
 * cope with a missing adapter by reporting false or null, while the Wi-Fi reads assume the service
 * exists.
 */
package com.jalmetra.info.device.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;

/**
 * Wi-Fi, Bluetooth and NFC: whether each is on, and the radios' MAC addresses.
 */
public class ConnectivityInfo {

	public Boolean wifiStatus, bluetoothStatus, nfcStatus;
	public String wifiMacAddress, bluetoothMacAddress;
	public boolean nfcAvailable;

	public ConnectivityInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiStatus = wifi.isWifiEnabled();
		wifiMacAddress = wifi.getConnectionInfo().getMacAddress();
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter bluetooth = manager != null ? manager.getAdapter() : null;
		bluetoothStatus = bluetooth != null && bluetooth.isEnabled();
		try {
			bluetoothMacAddress = bluetooth != null ? bluetooth.getAddress() : null;
		} catch (SecurityException e) {
			// Without BLUETOOTH_CONNECT the address stays empty.
		}
		NfcAdapter nfc = NfcAdapter.getDefaultAdapter(context);
		// nfcAvailable only says the device has an adapter. nfcStatus also needs that adapter to
		// be switched on.
		nfcAvailable = nfc != null;
		nfcStatus = nfc != null && nfc.isEnabled();
	}
}
