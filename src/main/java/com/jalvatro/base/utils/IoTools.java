/*
 * Static preference and file helpers: string storage in one private preferences file, bitmap
 * download, saving as PNG, and file copy. Failures are logged and come back as null or as no
 * change, not as exceptions. Streams are closed in finally blocks through close.
 */
package com.jalvatro.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 首选项、下载与文件读写
 */
public class IoTools {

	/**
	 * AdDbo, ShareNumTools, JalvatroHelper and the manager all keep their keys in this one file,
	 * so key names must not clash.
	 */
	private static final String PREFERENCES_NAME = "jalvatro_base";

	public static void saveStringInPreferences(String key, String value, Context context) {
		// commit writes synchronously before returning.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	// 未保存时返回""
	public static String getStringInPreferences(String key, Context context) {
		// Gives "" instead of null for a missing key, so callers such as ShareNumTools can split
		// the result without a null check.
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	// 下载图片 失败返回null
	public static Bitmap downLoadBitmap(String url) {
		if (url == null || url.trim().equals(""))
			return null;
		InputStream in = null;
		try {
			in = new URL(url).openStream();
			// decodeStream gives null for data that is not an image, and that null is passed
			// through.
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			LogTools.e("IoTools", "download failed: " + url);
			return null;
		} finally {
			close(in);
		}
	}

	// 保存图片 返回保存路径 失败返回null
	public static String saveBitmap(Bitmap bitmap, String path) {
		if (bitmap == null)
			return null;
		OutputStream out = null;
		try {
			File file = new File(path);
			// Creates the cache directory on the first save.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			// A false result from compress means no path is returned.
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
				return null;
			return path;
		} catch (Exception e) {
			LogTools.e("IoTools", "save failed: " + path);
			return null;
		} finally {
			close(out);
		}
	}

	// 复制文件 rewrite为false时保留已有的目标文件 先写入临时文件再改名 读者不会看到写了一半的文件
	public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
		if (!fromFile.isFile() || !fromFile.canRead())
			return;
		// rewrite is unboxed here, so a null value throws NullPointerException.
		if (toFile.exists() && !rewrite)
			return;
		toFile.getParentFile().mkdirs();
		// The copy goes to "<target>.part" first and is renamed onto the target only after a
		// complete write.
		File part = new File(toFile.getPath() + ".part");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(fromFile);
			out = new FileOutputStream(part);
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 at the end of the file, so the > 0 test stops the loop there.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			// Closed before the rename so all bytes are written first; the second close in finally
			// adds nothing.
			out.close();
			part.renameTo(toFile);
		} catch (Exception e) {
			LogTools.e("IoTools", "copy failed: " + toFile);
		} finally {
			close(in);
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		// Errors from close are ignored, since the outcome of the write is already settled by
		// then.
		try {
			if (c != null)
				c.close();
		} catch (Exception e) {
		}
	}
}
