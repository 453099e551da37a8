/*
 * Thin wrapper over android.util.Log: a String tag is used as it is, and any other object gives
 * its class's full name as the tag.
 */
package com.jalvatro.base.utils;

import android.util.Log;

/**
 * 日志 tag为字符串本身或对象的类名
 */
public class LogTools {

	public static void v(Object tag, String msg) {
		Log.v(tag(tag), msg);
	}

	public static void e(Object tag, String msg) {
		Log.e(tag(tag), msg);
	}

	private static String tag(Object tag) {
		return tag instanceof String ? (String) tag : tag.getClass().getName();
	}
}
