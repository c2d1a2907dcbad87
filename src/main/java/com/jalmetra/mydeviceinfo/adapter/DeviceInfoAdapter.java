/*
 * Feeds a RecyclerView with icon, title and description rows in one of two modes chosen by the
 * constructor. In list mode there is one row per element of a list of AppInfo or CpuInfo objects.
 * In detail mode there is a single device-information model whose fields are shown one per row.
 * onCreateViewHolder inflates the row layout and caches its views in ItemViewHolder.
 * onBindViewHolder picks the mode by whether items is null; in detail mode it tests the model's
 * class and maps the row position to a fixed label and field. getItemCount returns the list size,
 * or in detail mode the number of fields the model's class declares, so each model's switch must
 * cover those positions in order.
 */
package com.jalmetra.mydeviceinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jalmetra.mydeviceinfo.R;

import java.util.List;
import java.util.Locale;

/**
 * Raw (untyped) adapter. The cast to ItemViewHolder in onBindViewHolder holds because
 * onCreateViewHolder builds only that holder type, whatever the view type.
 */
public final class DeviceInfoAdapter extends RecyclerView.Adapter {

	/**
	 * Kept from the constructor; the inflater in onCreateViewHolder takes its context from the
	 * parent view instead.
	 */
	private Context context;
	/**
	 * Model object for detail mode, read only when items is null. Its runtime class picks the icon
	 * and the position-to-field table in onBindViewHolder, and its declared fields give the row
	 * count.
	 */
	private Object deviceInfo;
	/**
	 * Rows for list mode. When non-null it takes precedence over deviceInfo in both binding and
	 * counting, and elements other than AppInfo or CpuInfo get no content set.
	 */
	private List items;


	/**
	 * Detail mode: items stays null, so deviceInfo must be non-null or getItemCount throws a
	 * NullPointerException on getClass().
	 */
	public DeviceInfoAdapter(Context context, Object deviceInfo){
		this.context = context;
		this.deviceInfo = deviceInfo;
	}
	
	/**
	 * List mode: deviceInfo stays null and is never read, because every path checks items first.
	 * The list is kept by reference, so later changes to it appear once the adapter is notified.
	 */
	public DeviceInfoAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

    /**
     * Called for each row the RecyclerView must create. viewType is ignored, so every row uses the
     * same layout and holder type, which lets onBindViewHolder cast without checking.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.fragment_list_item, null);

        // The holder looks up its three child views once, so later binds to this view only set
        // content.
        return new ItemViewHolder(itemView);
    }

    /**
     * Fills a new or recycled holder for one position. In list mode the element's class chooses
     * the icon and fields. In detail mode deviceInfo's class is tested in a fixed chain, and the
     * position selects one labelled field of that model. A position with no matching case sets
     * only the icon, so the title and description keep whatever the holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Whether items is null is the only thing that chooses between the two modes, the same
        // test getItemCount uses.
        if (null!=items) {
            Object item = items.get(position);
            if (item instanceof AppInfo) {
                // All AppInfo rows share one icon; the name and description come straight from the
                // element.
                holder.icon.setImageResource(R.drawable.ic_main_installed_apps);
                holder.title.setText(((AppInfo) item).name);
                holder.description.setText(((AppInfo) item).description);
            }
            else if (item instanceof CpuInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_cpu);
                // The key is upper-cased and underscores become spaces, so a key such as
                // "core_count" shows as "CORE COUNT". replaceAll takes a regex, but "_" has no
                // special meaning in one.
                holder.title.setText(((CpuInfo) item).key.toUpperCase().replaceAll("_"," "));
                holder.description.setText(((CpuInfo) item).value);
            }
        }
        else {
            // Each branch below sets the icon for its model type, then runs a switch whose case
            // numbers are row positions from 0 upward; the case order is the display order.
            if (deviceInfo instanceof DeviceInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_device);
                switch (position) {
                    case 0:
                        holder.title.setText("Manufacturer");
                        holder.description.setText(((DeviceInfo) deviceInfo).manufacturer);
                        break;
                    case 1:
                        holder.title.setText("Model");
                        holder.description.setText(((DeviceInfo) deviceInfo).model);
                        break;
                    case 2:
                        holder.title.setText("Product");
                        holder.description.setText(((DeviceInfo) deviceInfo).product);
                        break;
                    case 3:
                        holder.title.setText("Phone Type");
                        holder.description.setText(((DeviceInfo) deviceInfo).phoneType);
                        break;
                    case 4:
                        holder.title.setText("Device");
                        holder.description.setText(((DeviceInfo) deviceInfo).device);
                        break;
                    case 5:
                        holder.title.setText("IMEI");
                        holder.description.setText(((DeviceInfo) deviceInfo).imei);
                        break;
                    case 6:
                        holder.title.setText("IMSI");
                        holder.description.setText(((DeviceInfo) deviceInfo).imsi);
                        break;
                    case 7:
                        holder.title.setText("Android ID");
                        holder.description.setText(((DeviceInfo) deviceInfo).androidId);
                        break;
                    case 8:
                        holder.title.setText("User Agent");
                        holder.description.setText(((DeviceInfo) deviceInfo).userAgent);
                        break;
                    case 9:
                        holder.title.setText("Install Source");
                        holder.description.setText(((DeviceInfo) deviceInfo).installSource);
                        break;
                    case 10:
                        holder.title.setText("Ringer Mode");
                        holder.description.setText(((DeviceInfo) deviceInfo).ringerMode);
                        break;
                    case 11:
                        holder.title.setText("Is Running On Emulator");
                        // runningOnEmulator and rootStatus have toString() called on them
                        // directly, so they must be non-null objects; the text is upper-cased, for
                        // example "true" becomes "TRUE".
                        holder.description.setText(((DeviceInfo) deviceInfo).runningOnEmulator.toString().toUpperCase());
                        break;
                    case 12:
                        holder.title.setText("Root Status");
                        holder.description.setText(((DeviceInfo) deviceInfo).rootStatus.toString().toUpperCase());
                        break;
                }
            } else if (deviceInfo instanceof SystemInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_system);
                // Positions 0 to 15. Numeric fields such as buildTime and sdkVersion go through
                // String.valueOf because setText needs text, and an int passed directly would be
                // taken as a string resource id.
                switch (position) {
                    case 0:
                        holder.title.setText("Device");
                        holder.description.setText(((SystemInfo) deviceInfo).device);
                        break;
                    case 1:
                        holder.title.setText("OS Version");
                        holder.description.setText(((SystemInfo) deviceInfo).osVersion);
                        break;
                    case 2:
                        holder.title.setText("Language");
                        holder.description.setText(((SystemInfo) deviceInfo).language);
                        break;
                    case 3:
                        holder.title.setText("Release Build Version");
                        holder.description.setText(((SystemInfo) deviceInfo).releaseBuildVersion);
                        break;
                    case 4:
                        holder.title.setText("Build VersionCode Name");
                        holder.description.setText(((SystemInfo) deviceInfo).buildVersionCodeName);
                        break;
                    case 5:
                        holder.title.setText("Fingerprint");
                        holder.description.setText(((SystemInfo) deviceInfo).fingerprint);
                        break;
                    case 6:
                        holder.title.setText("Hardware");
                        holder.description.setText(((SystemInfo) deviceInfo).hardware);
                        break;
                    case 7:
                        holder.title.setText("Board");
                        holder.description.setText(((SystemInfo) deviceInfo).board);
                        break;
                    case 8:
                        holder.title.setText("Radio Version");
                        holder.description.setText(((SystemInfo) deviceInfo).radioVersion);
                        break;
                    case 9:
                        holder.title.setText("Display Version");
                        holder.description.setText(((SystemInfo) deviceInfo).displayVersion);
                        break;
                    case 10:
                        holder.title.setText("Build Brand");
                        holder.description.setText(((SystemInfo) deviceInfo).buildBrand);
                        break;
                    case 11:
                        holder.title.setText("Build Host");
                        holder.description.setText(((SystemInfo) deviceInfo).buildHost);
                        break;
                    case 12:
                        holder.title.setText("Build Time");
                        holder.description.setText(String.valueOf(((SystemInfo) deviceInfo).buildTime));
                        break;
                    case 13:
                        holder.title.setText("Build User");
                        holder.description.setText(((SystemInfo) deviceInfo).buildUser);
                        break;
                    case 14:
                        holder.title.setText("SDK Version");
                        holder.description.setText(String.valueOf(((SystemInfo) deviceInfo).sdkVersion));
                        break;
                    case 15:
                        holder.title.setText("Build Serial");
                        holder.description.setText(((SystemInfo) deviceInfo).buildSerial);
                        break;
                }
            } else if (deviceInfo instanceof DisplayInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_display);
                // density is set as stored, while the other five values are turned into text with
                // String.valueOf; a width of 1080 shows as "1080".
                switch (position) {
                    case 0:
                        holder.title.setText("Screen Density");
                        holder.description.setText(((DisplayInfo) deviceInfo).density);
                        break;
                    case 1:
                        holder.title.setText("Screen Height");
                        holder.description.setText(String.valueOf(((DisplayInfo) deviceInfo).height));
                        break;
                    case 2:
                        holder.title.setText("Screen Width");
                        holder.description.setText(String.valueOf(((DisplayInfo) deviceInfo).width));
                        break;
                    case 3:
                        holder.title.setText("Screen Refresh Rate");
                        holder.description.setText(String.valueOf(((DisplayInfo) deviceInfo).refreshRate));
                        break;
                    case 4:
                        holder.title.setText("Screen Orientation");
                        holder.description.setText(String.valueOf(((DisplayInfo) deviceInfo).orientation));
                        break;
                    case 5:
                        holder.title.setText("Screen Density DPI");
                        holder.description.setText(String.valueOf(((DisplayInfo) deviceInfo).densityDpi));
                        break;
                }
            } else if (deviceInfo instanceof BatteryInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_battery);
                // Boolean flags are shown upper-cased through String.valueOf, so a charging value
                // of false appears as "FALSE". Numeric readings print as stored, with no unit
                // added.
                switch (position) {
                    case 0:
                        holder.title.setText("Battery Technology");
                        holder.description.setText(((BatteryInfo) deviceInfo).technology);
                        break;
                    case 1:
                        holder.title.setText("Battery Health");
                        holder.description.setText(((BatteryInfo) deviceInfo).health);
                        break;
                    case 2:
                        holder.title.setText("Battery Percentage");
                        holder.description.setText(String.valueOf(((BatteryInfo) deviceInfo).percentage));
                        break;
                    case 3:
                        holder.title.setText("Battery Temperature");
                        holder.description.setText(String.valueOf(((BatteryInfo) deviceInfo).temperature));
                        break;
                    case 4:
                        holder.title.setText("Battery Voltage");
                        holder.description.setText(String.valueOf(((BatteryInfo) deviceInfo).voltage));
                        break;
                    case 5:
                        holder.title.setText("Is Phone Charging");
                        holder.description.setText(String.valueOf(((BatteryInfo) deviceInfo).charging).toUpperCase());
                        break;
                    case 6:
                        holder.title.setText("Charging Source");
                        holder.description.setText(((BatteryInfo) deviceInfo).chargingSource);
                        break;
                    case 7:
                        holder.title.setText("Is Battery Present");
                        holder.description.setText(String.valueOf(((BatteryInfo) deviceInfo).batteryPresent).toUpperCase());
                        break;
                }
            } else if (deviceInfo instanceof OsInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_os);
                // All six OsInfo values are passed to setText as stored, with no conversion or
                // upper-casing.
                switch (position) {
                    case 0:
                        holder.title.setText("OS Name");
                        holder.description.setText(((OsInfo) deviceInfo).name);
                        break;
                    case 1:
                        holder.title.setText("OS Version");
                        holder.description.setText(((OsInfo) deviceInfo).version);
                        break;
                    case 2:
                        holder.title.setText("OS Code Name");
                        holder.description.setText(((OsInfo) deviceInfo).codeName);
                        break;
                    case 3:
                        holder.title.setText("Base OS Name ");
                        holder.description.setText(((OsInfo) deviceInfo).baseOsName);
                        break;
                    case 4:
                        holder.title.setText("OS SDK Version");
                        holder.description.setText(((OsInfo) deviceInfo).sdkVersion);
                        break;
                    case 5:
                        holder.title.setText("OS Security");
                        holder.description.setText(((OsInfo) deviceInfo).security);
                        break;
                }
            } else if (deviceInfo instanceof MemoryInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_ram);
                // Only totalRam is scaled by toGigabytes and labelled GB. availableRam and
                // totalHeapMemory are printed as stored with an MB suffix, so any conversion to
                // megabytes happens wherever MemoryInfo is filled.
                switch (position) {
                    case 0:
                        holder.title.setText("Total RAM");
                        // Worked example: a totalRam of 4294967296 gives 4.0 from toGigabytes, and
                        // the row reads "4.0 GB".
                        holder.description.setText(String.valueOf(toGigabytes(((MemoryInfo) deviceInfo).totalRam)) + " GB");
                        break;
                    case 1:
                        holder.title.setText("Available RAM");
                        holder.description.setText(String.valueOf(((MemoryInfo) deviceInfo).availableRam) + " MB");
                        break;
                    case 2:
                        holder.title.setText("Total Heap Memory");
                        holder.description.setText(String.valueOf(((MemoryInfo) deviceInfo).totalHeapMemory) + " MB");
                        break;
                }
            } else if (deviceInfo instanceof StorageInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_storage);
                // All four size rows go through toGigabytes. Rows 3 and 4 are shown whatever row 2
                // reports about a memory card.
                switch (position) {
                    case 0:
                        holder.title.setText("Total Internal Storage");
                        holder.description.setText(String.valueOf(toGigabytes(((StorageInfo) deviceInfo).totalInternal)) + " GB");
                        break;
                    case 1:
                        holder.title.setText("Available Internal Storage");
                        // A value of 1610612736 gives 1610612736 / 1073741824 = 1.5, shown as "1.5
                        // GB".
                        holder.description.setText(String.valueOf(toGigabytes(((StorageInfo) deviceInfo).availableInternal)) + " GB");
                        break;
                    case 2:
                        holder.title.setText("Has External Memory Card");
                        holder.description.setText(String.valueOf(((StorageInfo) deviceInfo).hasExternalMemoryCard).toUpperCase());
                        break;
                    case 3:
                        holder.title.setText("Total External Storage Space:");
                        holder.description.setText(String.valueOf(toGigabytes(((StorageInfo) deviceInfo).totalExternal)) + " GB");
                        break;
                    case 4:
                        holder.title.setText("Available External Storage Space:");
                        holder.description.setText(String.valueOf(toGigabytes(((StorageInfo) deviceInfo).availableExternal)) + " GB");
                        break;
                }
            } else if (deviceInfo instanceof SimInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_sim);
                // Six SIM rows. Only lockStatus is converted and upper-cased; the other values are
                // set as stored.
                switch (position) {
                    case 0:
                        holder.title.setText("Phone Number");
                        holder.description.setText(((SimInfo) deviceInfo).phoneNumber);
                        break;
                    case 1:
                        holder.title.setText("SIM Operator");
                        holder.description.setText(((SimInfo) deviceInfo).operator);
                        break;
                    case 2:
                        holder.title.setText("SIM Serial");
                        holder.description.setText(((SimInfo) deviceInfo).serial);
                        break;
                    case 3:
                        holder.title.setText("SIM Country");
                        holder.description.setText(((SimInfo) deviceInfo).country);
                        break;
                    case 4:
                        holder.title.setText("SIM Network Type");
                        holder.description.setText(((SimInfo) deviceInfo).networkType);
                        break;
                    case 5:
                        holder.title.setText("SIM Lock Status");
                        holder.description.setText(String.valueOf(((SimInfo) deviceInfo).lockStatus).toUpperCase());
                        break;
                }
            } else if (deviceInfo instanceof NetworkInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_network);
                // Seven rows. networkAvailable is upper-cased through String.valueOf, and all
                // other values are set as stored.
                switch (position) {
                    case 0:
                        holder.title.setText("Phone Type");
                        holder.description.setText(((NetworkInfo) deviceInfo).phoneType);
                        break;
                    case 1:
                        holder.title.setText("Phone Number");
                        holder.description.setText(((NetworkInfo) deviceInfo).phoneNumber);
                        break;
                    case 2:
                        holder.title.setText("Carrier");
                        holder.description.setText(((NetworkInfo) deviceInfo).carrier);
                        break;
                    case 3:
                        holder.title.setText("Network Availablity");
                        holder.description.setText(String.valueOf(((NetworkInfo) deviceInfo).networkAvailable).toUpperCase());
                        break;
                    case 4:
                        holder.title.setText("Network Class");
                        holder.description.setText(((NetworkInfo) deviceInfo).networkClass);
                        break;
                    case 5:
                        holder.title.setText("Network Type");
                        holder.description.setText(((NetworkInfo) deviceInfo).networkType);
                        break;
                    case 6:
                        holder.title.setText("Network Country");
                        holder.description.setText(((NetworkInfo) deviceInfo).networkCountry);
                        break;
                }
            } else if (deviceInfo instanceof ConnectivityInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_connectivity);
                // The three status values have toString() called on them directly, so they must be
                // non-null objects; the other rows convert through String.valueOf before
                // upper-casing.
                switch (position) {
                    case 0:
                        holder.title.setText("Wifi Status");
                        holder.description.setText(((ConnectivityInfo) deviceInfo).wifiStatus.toString().toUpperCase());
                        break;
                    case 1:
                        holder.title.setText("Wifi MAC Address");
                        holder.description.setText(String.valueOf(((ConnectivityInfo) deviceInfo).wifiMacAddress));
                        break;
                    case 2:
                        holder.title.setText("Bluetooth Status");
                        holder.description.setText(String.valueOf(((ConnectivityInfo) deviceInfo).bluetoothStatus.toString().toUpperCase()));
                        break;
                    case 3:
                        holder.title.setText("Bluetooth MAC Address");
                        holder.description.setText(String.valueOf(((ConnectivityInfo) deviceInfo).bluetoothMacAddress).toUpperCase());
                        break;
                    case 4:
                        holder.title.setText("NFC Available");
                        holder.description.setText(String.valueOf(((ConnectivityInfo) deviceInfo).nfcAvailable).toUpperCase());
                        break;
                    case 5:
                        holder.title.setText("NFC Status");
                        holder.description.setText(String.valueOf(((ConnectivityInfo) deviceInfo).nfcStatus.toString().toUpperCase()));
                        break;
                }
            } else if (deviceInfo instanceof LocationInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_location);
                // latitude and longitude are printed with String.valueOf, so a value of 12.5
                // becomes "12.5". The default case leaves every other position untouched apart
                // from the icon.
                switch (position) {
                    case 0:
                        holder.title.setText("Lattitude");
                        holder.description.setText(String.valueOf(((LocationInfo) deviceInfo).latitude));
                        break;
                    case 1:
                        holder.title.setText("Longitude");
                        holder.description.setText(String.valueOf(((LocationInfo) deviceInfo).longitude));
                        break;
                    case 2:
                        holder.title.setText("Address Line 1");
                        holder.description.setText(((LocationInfo) deviceInfo).addressLine1);
                        break;
                    case 3:
                        holder.title.setText("City");
                        holder.description.setText(((LocationInfo) deviceInfo).city);
                        break;
                    case 4:
                        holder.title.setText("State");
                        holder.description.setText(((LocationInfo) deviceInfo).state);
                        break;
                    case 5:
                        holder.title.setText("Country Code");
                        holder.description.setText(((LocationInfo) deviceInfo).countryCode);
                        break;
                    case 6:
                        holder.title.setText("Postal Code");
                        holder.description.setText(((LocationInfo) deviceInfo).postalCode);
                        break;
                    default:
                        break;
                }
            } else if (deviceInfo instanceof AdInfo) {
                holder.icon.setImageResource(R.drawable.ic_main_ads);
                // Only position 0 is matched explicitly. The default catches every other position,
                // so if getItemCount reports more than two rows, each extra row repeats the
                // tracking flag.
                switch (position) {
                    case 0:
                        holder.title.setText("Advertising Id:");
                        holder.description.setText(((AdInfo) deviceInfo).advertisingId);
                        break;
                    default:
                        holder.title.setText("Allow to track ads:");
                        holder.description.setText(String.valueOf(((AdInfo) deviceInfo).trackingAllowed).toUpperCase());
                }
            }
        }
    }

    /**
     * Row count: the list size in list mode. Otherwise it is the number of fields declared
     * directly on the model's runtime class, found by reflection; inherited fields are not counted
     * and static ones are. A model declaring 6 fields gets positions 0 to 5, matching a six-case
     * switch.
     */
    @Override
    public int getItemCount() {
        return (null != items ? items.size() : deviceInfo.getClass().getDeclaredFields().length);
    }
	
	/**
	 * Holder for one row. The fields are private but reachable from onBindViewHolder because the
	 * holder is nested in this adapter.
	 */
	public final class ItemViewHolder extends RecyclerView.ViewHolder {
		private TextView title, description;
        private ImageView icon;

		public ItemViewHolder(View view) {
            super(view);
            // These ids must exist in fragment_list_item, the layout inflated in
            // onCreateViewHolder; otherwise findViewById returns null and binding fails on the
            // first setText or setImageResource.
            this.title = view.findViewById(R.id.textView);
            this.description = view.findViewById(R.id.textDesc);
            this.icon = view.findViewById(R.id.info_icon);

        }
	}
	
	/**
	 * Converts a byte count to units of 1024^3 bytes, rounded to two decimals through a formatted
	 * string. Example: 1610612736 / 1073741824 = 1.5, formatted as "1.50" and parsed back to 1.5.
	 * Locale.US fixes '.' as the decimal point, which Float.valueOf needs; under a comma locale
	 * the text "1,50" would not parse. If parsing throws, the empty catch leaves the result at 0.
	 */
	private static float toGigabytes(long bytes) {
        float result = 0f;
        try {
            // 1024 * 1024 * 1024 is computed as an int and fits, since 1073741824 < 2^31. bytes is
            // cast to float before dividing, so the division keeps its fraction instead of
            // truncating to a whole number.
            result = Float.valueOf(String.format(Locale.US, "%.2f",(float) bytes / (1024 * 1024 * 1024)));
        } catch (NumberFormatException e) {

        }
        return  result;
	}

}
