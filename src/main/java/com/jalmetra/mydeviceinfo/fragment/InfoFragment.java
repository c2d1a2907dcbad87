/*
 * Shows one tab's data as a RecyclerView. newInstance stores the tab's position in the arguments,
 * and onCreateView reads it back to choose what to load. Positions 12 and 13 load lists of apps
 * and of CPU lines; every other position builds one info object through info, and
 * DeviceInfoAdapter binds either form. The data is gathered again on the calling thread each time
 * the view is created.
 */
package com.jalmetra.mydeviceinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetra.info.ads.AdInfo;
import com.jalmetra.info.apps.AppInfo;
import com.jalmetra.info.device.model.BatteryInfo;
import com.jalmetra.info.device.model.ConnectivityInfo;
import com.jalmetra.info.device.model.CpuInfo;
import com.jalmetra.info.device.model.DeviceInfo;
import com.jalmetra.info.device.model.DisplayInfo;
import com.jalmetra.info.device.model.MemoryInfo;
import com.jalmetra.info.device.model.NetworkInfo;
import com.jalmetra.info.device.model.OsInfo;
import com.jalmetra.info.device.model.SimInfo;
import com.jalmetra.info.device.model.StorageInfo;
import com.jalmetra.info.device.model.SystemInfo;
import com.jalmetra.info.location.LocationInfo;
import com.jalmetra.mydeviceinfo.adapter.DeviceInfoAdapter;

/**
 * One tab: a list of the info that its position stands for, bound by DeviceInfoAdapter.
 */
public class InfoFragment extends Fragment {

	/**
	 * Key for the tab position in the fragment arguments. Keeping the position there lets a
	 * recreated fragment find the same position.
	 */
	private static final String POSITION = "position";

	public static InfoFragment newInstance(int position) {
		InfoFragment fragment = new InfoFragment();
		Bundle args = new Bundle();
		args.putInt(POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new LinearLayoutManager(context));
		// The fragment must come from newInstance. Without arguments, getArguments returns null
		// and this line throws.
		int position = getArguments().getInt(POSITION);
		if (position == 12) {
			list.setAdapter(new DeviceInfoAdapter(context, AppInfo.getInstalledApps(context)));
		} else if (position == 13) {
			list.setAdapter(new DeviceInfoAdapter(context, CpuInfo.getCpuInfo()));
		} else {
			list.setAdapter(new DeviceInfoAdapter(context, info(context, position)));
		}
		return list;
	}

	private static Object info(Context context, int position) {
		// Positions follow the tab titles, from 0 for Device to 10 for Location. The default
		// branch covers 11, Ads, and any unknown position.
		switch (position) {
			case 0: return new DeviceInfo(context);
			case 1: return new SystemInfo();
			case 2: return new DisplayInfo(context);
			case 3: return new BatteryInfo(context);
			case 4: return new OsInfo();
			case 5: return new MemoryInfo(context);
			case 6: return new StorageInfo();
			case 7: return new SimInfo(context);
			case 8: return new NetworkInfo(context);
			case 9: return new ConnectivityInfo(context);
			case 10: return new LocationInfo(context);
			default: return new AdInfo(context);
		}
	}
}
