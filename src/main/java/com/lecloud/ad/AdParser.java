/*
 * Turns a JSON string into an AdModel, returning null when the text is null or fails to parse.
 */
package com.lecloud.ad;

import org.json.JSONObject;

/**
 * Ad数据解析工具类
 */
public class AdParser {
	public static String TAG = "ADParser";

	protected AdModel parseModel(String jsonData) {
		if (jsonData != null) {
			try {
				return new AdModel(new JSONObject(jsonData));
			} catch (Exception e) {
			}
		}
		return null;
	}

}
