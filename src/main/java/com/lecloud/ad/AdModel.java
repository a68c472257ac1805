package com.lecloud.ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The combine server's answer: muri is the combined playback address, ahs has one comma-separated
 * entry per submitted ad segment, in order, above 0 when that segment was combined.
 */
public class AdModel {
	private String muri;
	private String ahs;

	public AdModel(JSONObject json) throws JSONException {
		muri = json.getString("muri");
		ahs = json.getString("ahs");
	}

	public String getMuri() {
		return muri;
	}

	public String getAhs() {
		return ahs;
	}
}
