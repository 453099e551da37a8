/*
 * Counts shares per type per day in the preferences, stored as "yyyyMMdd,count" under "ShareNum_"
 * plus the type. Calling checkShareNum before a share and AddShareNum after it keeps each type
 * within the daily limit.
 */
package com.jalvatro.base.utils;

import android.content.Context;

import com.jalvatro.base.conf.BaseConf;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每日分享次数 每种分享每天BaseConf.SHARE_NUM_PER_DAY次 保存在首选项中 "日期,次数"
 */
public class ShareNumTools {

	private Context context;

	public ShareNumTools(Context context) {
		this.context = context;
	}

	public boolean checkShareNum(String type) {
		return getShareNum(type) < BaseConf.SHARE_NUM_PER_DAY;
	}

	public void AddShareNum(String type) {
		// Writes today's date with the count plus one; on a new day getShareNum gives 0, so the
		// first share writes a count of 1.
		IoTools.saveStringInPreferences("ShareNum_" + type, today() + "," + (getShareNum(type) + 1), context);
	}

	// 今天已分享的次数 新的一天从0开始
	private int getShareNum(String type) {
		String[] saved = IoTools.getStringInPreferences("ShareNum_" + type, context).split(",");
		// A saved date other than today, or an unsaved value that splits to a single "", counts as
		// 0.
		if (saved.length != 2 || !saved[0].equals(today()))
			return 0;
		// With the limit of 3, a saved "<today>,2" gives 2, so checkShareNum still allows one more
		// share.
		return Integer.parseInt(saved[1]);
	}

	private String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}
