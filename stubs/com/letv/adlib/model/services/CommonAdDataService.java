package com.letv.adlib.model.services;

import android.content.Context;
import android.util.Log;

import com.letv.adlib.sdk.types.AdElementMime;
import com.letv.adlib.sdk.types.ArkAdReqParam;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the ad SDK: answers each request with the ads of its inventory, which only
 * setInventory fills.
 */
public class CommonAdDataService {
	private static final String TAG = "CommonAdDataService";
	private static boolean initialised;
	private static final ArrayList<AdElementMime> inventory = new ArrayList<AdElementMime>();

	public static void initAd(Context context, boolean debug, boolean p0, int p1, String deviceId, String p2, String p3, String p4, String version, String p5) {
		initialised = true;
		Log.i(TAG, "initAd deviceId=" + deviceId + " " + p2 + "," + p3 + "," + p4 + " version=" + version);
	}

	/** Null while initAd has not run, otherwise a new list with the inventory's ads. */
	public static ArrayList<AdElementMime> getAdData(ArkAdReqParam param) {
		if (!initialised) {
			return null;
		}
		Log.i(TAG, "getAdData arkId=" + param.arkId + " vid=" + param.vid + " ads=" + inventory.size());
		return new ArrayList<AdElementMime>(inventory);
	}

	/** Stand-in only: the ads that the next requests get. */
	public static void setInventory(AdElementMime... ads) {
		inventory.clear();
		inventory.addAll(Arrays.asList(ads));
	}

	/** Stand-in only: back to the state before initAd, with an empty inventory. */
	public static void reset() {
		initialised = false;
		inventory.clear();
	}
}
