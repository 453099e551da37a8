/*
 * Static string helpers; null input gives "".
 */
package com.jalvatro.base.utils;

/**
 * 字符串处理
 */
public class DecoderTools {

	// 去掉制表符、回车和换行 空格保留
	public static String replaceBlank(String str) {
		if (str == null)
			return "";
		return str.replaceAll("[\t\r\n]", "");
	}

	// 取url最后一个"/"之后的部分作为图片名
	public static String getPicNameFromUrl(String url) {
		if (url == null)
			return "";
		// With no "/" lastIndexOf gives -1, so the whole string is kept; "a/b/c.png" gives
		// "c.png", and a trailing "/" gives "".
		return url.substring(url.lastIndexOf("/") + 1);
	}
}
