/*
 * One recommended app as Gson parses it from the recommendation lists: the package name for
 * install checks and use counts, the link to open, the image URLs, and the points the point wall
 * shows.
 */
package com.jalvatro.base.model;

/**
 * 推荐应用 一条推荐信息
 */
public class TjAtom {

	private String packageName;
	private String title;
	private String url;
	private String iconUrl;
	private String bigImageUrl;
	private int point;

	public String getPackageName() {
		return packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public int getPoint() {
		return point;
	}
}
