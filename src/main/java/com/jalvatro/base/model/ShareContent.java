/*
 * Holds one share entry as Gson fills it from the saved share JSON, whose keys must match these
 * field names, snake case included; it has only getters.
 */
package com.jalvatro.base.model;

/**
 * 分享内容
 */
public class ShareContent {

	private String title;
	private String content;
	private String point_content1;
	private String point_content2;
	private String pic_url;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPoint_content1() {
		return point_content1;
	}

	public String getPoint_content2() {
		return point_content2;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getUrl() {
		return url;
	}
}
