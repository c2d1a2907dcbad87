/*
 * Runs the SIM, network and connectivity tabs under Robolectric with shadowed telephony,
 * connectivity, Bluetooth and NFC services, and checks the row texts that RunApp.tab returns for a
 * position. It also tests the pure type mappers directly. Each test sets the shadow state before
 * reading a tab, because the info objects read the services only when they are built.
 */
package com.jalmetra.mydeviceinfo;

import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static com.jalmetra.mydeviceinfo.RunApp.tab;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;

import com.jalmetra.info.device.model.NetworkInfo;
import com.jalmetra.info.device.model.SimInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTabsTest {

	private final Application context = RuntimeEnvironment.getApplication();
	/**
	 * Shadow state set on this manager is what the SIM and network tabs are expected to read.
	 */
	private final TelephonyManager telephony = context.getSystemService(TelephonyManager.class);

	@Test
	public void simTab() {
		shadowOf(telephony).setSimOperatorName("Acme Mobile");
		shadowOf(telephony).setSimCountryIso("de");
		shadowOf(telephony).setLine1Number("+4915112345678");
		// LTE should appear as the name LTE in SIM Network Type, and PIN_REQUIRED should make SIM
		// Lock Status TRUE.
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
		assertThat(tab(7), hasItems("Phone Number: +4915112345678", "SIM Operator: Acme Mobile", "SIM Country: de",
				"SIM Network Type: LTE", "SIM Lock Status: TRUE"));
	}

	@Test
	public void networkTab() {
		shadowOf(telephony).setNetworkOperatorName("Acme Net");
		shadowOf(telephony).setNetworkCountryIso("fr");
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		android.net.NetworkInfo wifi = ShadowNetworkInfo.newInstance(
				android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the shadow leaves the type name empty
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
		// Phone Type is not set here, so GSM comes from the shadow's default. Network Class 5G
		// comes from NR, and Network Type from the active connection's type name.
		assertThat(tab(8), hasItems("Phone Type: GSM", "Carrier: Acme Net", "Network Availablity: TRUE",
				"Network Class: 5G", "Network Type: WIFI", "Network Country: fr"));
	}

	@Test
	public void connectivityTab() {
		WifiManager wifi = context.getSystemService(WifiManager.class);
		wifi.setWifiEnabled(false);
		BluetoothAdapter bluetooth = context.getSystemService(BluetoothManager.class).getAdapter();
		shadowOf(bluetooth).setEnabled(true);
		// The address is set in lower case, but the row is expected to show it in upper case.
		shadowOf(bluetooth).setAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		assertThat(tab(9), hasItems("Wifi Status: FALSE", "Bluetooth Status: TRUE",
				"Bluetooth MAC Address: AA:BB:CC:DD:EE:FF", "NFC Available: TRUE"));
		// NFC Status needs the adapter enabled, so tab 9 is read again after enabling to see the
		// new state.
		shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
		assertThat(tab(9), hasItems("NFC Status: TRUE"));
	}

	@Test
	public void networkTypeToClassAndName() {
		// EDGE falls in the 2G group, HSPAP in 3G and LTE in 4G, and NETWORK_TYPE_UNKNOWN falls to
		// Unknown. For the name table, NR is index 20 and 99 is past its end.
		assertEquals("2G", NetworkInfo.networkClass(TelephonyManager.NETWORK_TYPE_EDGE));
		assertEquals("3G", NetworkInfo.networkClass(TelephonyManager.NETWORK_TYPE_HSPAP));
		assertEquals("4G", NetworkInfo.networkClass(TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals("Unknown", NetworkInfo.networkClass(TelephonyManager.NETWORK_TYPE_UNKNOWN));
		assertEquals("NR", SimInfo.networkTypeName(TelephonyManager.NETWORK_TYPE_NR));
		assertEquals("UNKNOWN", SimInfo.networkTypeName(99));
	}

	@Test
	public void simStateToLockStatus() {
		// Each state needs a new SimInfo, because lockStatus is computed only in the constructor.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PUK_REQUIRED);
		assertTrue(new SimInfo(context).lockStatus);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_NETWORK_LOCKED);
		assertTrue(new SimInfo(context).lockStatus);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertFalse(new SimInfo(context).lockStatus);
	}
}
