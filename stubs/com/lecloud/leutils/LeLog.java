package com.lecloud.leutils;

import android.util.Log;

/**
 * Replacement for the outside log helper: writes to Android's log under the given tag.
 */
public class LeLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void dPrint(String tag, String msg) {
		Log.d(tag, msg);
	}
}
