/*
 * Static helpers that test whether a class can be loaded and read application meta-data from the
 * manifest.
 */
package com.jalvatro.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用工具
 */
public class AppTools {

	// 类是否存在
	public static boolean isClassExist(String className) {
		try {
			// Throwable is caught, so linkage errors count as missing just like
			// ClassNotFoundException; forName also runs the class's static initializer.
			Class.forName(className);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	// 读取manifest中application的meta-data 不存在返回null
	public static String getMetaDataValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData == null || info.metaData.get(name) == null)
				return null;
			// Numeric meta-data comes back as a number object, so valueOf turns 12345 into
			// "12345".
			return String.valueOf(info.metaData.get(name));
		} catch (Exception e) {
			return null;
		}
	}
}
