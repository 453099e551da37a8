package com.jalvatro.base.conf;

import android.os.Environment;

/**
 * 基础配置
 */
public class BaseConf {

	// 图片缓存目录
	public static final String SAVE_PATH_PIC_CACHE = Environment.getExternalStorageDirectory().getPath() + "/jalvatro/pic/";

	// 每种分享每天的次数
	public static final int SHARE_NUM_PER_DAY = 3;
}
