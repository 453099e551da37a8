/*
 * Checks whether a package is installed by asking the PackageManager for it.
 */
package com.jalvatro.base.utils;

import android.content.Context;

/**
 * 设备工具
 */
public class DeviceTools {

	// 应用是否已安装
	public static boolean isAppExist(Context context, String packageName) {
		if (packageName == null || packageName.equals(""))
			return false;
		try {
			// Throws NameNotFoundException when the package is not installed, and the catch turns
			// that into false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
