package com.jalrenia.pingping.vivo.util;

import android.content.Context;

/**
 * Small helpers: strings kept in named SharedPreferences files and text checks.
 */
public class T {

	public static String getSP(Context context, String file, String key, String defValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void putSP(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** The number in the text, or defValue when it is blank or not a number. */
	public static int intValue(String text, int defValue) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return defValue;
		}
	}

	public static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}
}
