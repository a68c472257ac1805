package com.letv.adlib.managers.status.ad;

import android.util.Log;

import com.letv.adlib.sdk.types.AdElementMime;

/**
 * Stand-in for the ad SDK: reports each event of one ad by logging it with the ad's address.
 */
public class AdStatusManager {
	private final AdElementMime ad;

	public AdStatusManager(AdElementMime ad) {
		this.ad = ad;
	}

	private void report(String event) {
		Log.i("AdStatusManager", event + " " + ad.mediaFileUrl);
	}

	public void onAdPlayStart() {
		report("onAdPlayStart");
	}

	public void onAdPlayComplete() {
		report("onAdPlayComplete");
	}

	public void onAdPaused() {
		report("onAdPaused");
	}

	public void onAdResumed() {
		report("onAdResumed");
	}

	public void onAdLoadError() {
		report("onAdLoadError");
	}

	public void onAdClicked() {
		report("onAdClicked");
	}
}
