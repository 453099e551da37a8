/*
 * Converts saved JSON strings into the model classes with one shared Gson instance. Every reader
 * goes through fromJson, so a null, blank or unparseable string gives null, and a parse error is
 * only logged.
 */
package com.jalvatro.base.utils;

import com.google.gson.Gson;
import com.jalvatro.base.model.ShareContent;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.platform.PlatformBoss;
import com.jalvatro.base.platform.PlatformParams;

/**
 * JSON与对象转换 空串或无法解析返回null
 */
public class JsonConvertTools {

	private static Gson gson = new Gson();

	public static TjBin getAdBin(String json) {
		return fromJson(json, TjBin.class);
	}

	/**
	 * The reverse of getAdBin, for turning a TjBin back into JSON.
	 */
	public static String adBinToJson(TjBin bin) {
		return gson.toJson(bin);
	}

	public static PlatformBoss getPlatformBoss(String json) {
		return fromJson(json, PlatformBoss.class);
	}

	public static ShareContent[] getShareContents(String json) {
		return fromJson(json, ShareContent[].class);
	}

	public static PlatformParams[] getPlatformParams(String json) {
		return fromJson(json, PlatformParams[].class);
	}

	private static <T> T fromJson(String json, Class<T> type) {
		// Blank input returns null without parsing, so an unsaved preference, which reads as "",
		// gives null.
		if (json == null || json.trim().equals(""))
			return null;
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			LogTools.e("JsonConvertTools", "parse failed: " + e.getMessage());
			return null;
		}
	}
}
