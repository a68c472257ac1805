package com.lecloud.leutils;

import android.content.Context;

/**
 * Replacement for the outside resource helper: looks resources up by name in the context's package.
 */
public class ReUtils {

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
