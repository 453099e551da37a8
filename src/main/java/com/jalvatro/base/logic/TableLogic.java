/*
 * Picks which interstitial ad platform to use and builds the matching helper for it. getAdHelper
 * builds the helper once through initTableHelper and then keeps it. initTableHelper takes its
 * platform from getRandomPlatform, which draws a weighted random entry from the table data held by
 * AdDbo and passes it to getAvailablePlatform. That step keeps the pick only if
 * isPlatformAvailable accepts it, otherwise falls back to the first accepted entry in list order,
 * and returns null when none is accepted. A null at any step makes getAdHelper return null.
 */
package com.jalvatro.base.logic;

import android.content.Context;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.platform.AdCocoHelper;
import com.jalvatro.base.platform.AdMobHelper;
import com.jalvatro.base.platform.BaiduHelper;
import com.jalvatro.base.platform.BaseAdHelper;
import com.jalvatro.base.platform.ChartBoostHelper;
import com.jalvatro.base.platform.JalvatroHelper;
import com.jalvatro.base.platform.GdtHelper;
import com.jalvatro.base.platform.InMobiHelper;
import com.jalvatro.base.platform.MogoHelper;
import com.jalvatro.base.platform.Platform;
import com.jalvatro.base.platform.SevenHelper;
import com.jalvatro.base.platform.WandoujiaHelper;
import com.jalvatro.base.platform.YiChuHelper;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

import java.util.Random;

/**
 * 插屏广告 逻辑
 * 
 *
 */
public class TableLogic {

	private Context context;
	/**
	 * Source of the table data: the platform list with percent weights and the on/off switcher.
	 */
	private AdDbo dbo;
	// 各中间商SDK的核心类
	private String TABLE_COCO_CORE_CLASS 	= "com.adcocoa.sdk.AdcocoaPopupAd";
	/**
	 * Each of these class names is passed to AppTools.isClassExist by isPlatformAvailable, so
	 * changing one changes whether that platform can ever be chosen.
	 */
	private String TABLE_MOGO_CORE_CLASS 	= "com.adsmogo.av.AdsmogoLayout";
	private String TABLE_GDT_CORE_CLASS 	= "com.qq.e.ads.AdView";
	private String TABLE_SEVEN_CORE_CLASS 	= "cn.android.vip.feng.ui.DevInstance";
	private String TABLE_ADMOB_CORE_CLASS 	= "com.google.ads.InterstitialAd";
	private String TABLE_INMOBI_CORE_CLASS  = "com.inmobi.monetization.IMInterstitial";
	private String TABLE_BOOST_CORE_CLASS   = "com.chartboost.sdk.Chartboost";
	private String TABLE_WANDOUJIA_CORE_CLASS   = "com.wandoujia.ads.sdk.Ads";
	private String TABLE_BAIDU_CORE_CLASS   = "com.baidu.mobads.InterstitialAd";
	private String TABLE_YICHU_CORE_CLASS   = "com.yc.cp.M";
	
	/**
	 * Cached by getAdHelper; it stays null while no platform could be resolved, so each later call
	 * tries again.
	 */
	private BaseAdHelper adHelper;

	public TableLogic(Context context) {
		this.context = context;
		// Each instance opens its own AdDbo on the given context.
		dbo = new AdDbo(context);
	}

	// 产生随机中间商  产生随机一个中间商 判断可以使用中间商  返回空表示插屏无法使用
	private Platform getRandomPlatform() {
		Platform target = null;
		try {
			// A trimmed, case-insensitive "off" disables interstitials; a null switcher throws,
			// and the catch below also yields null.
			if (dbo.getTableData() == null || dbo.getTableData().getPlatforms() == null  || dbo.getTableData().getSwitcher().trim().toLowerCase().equals("off") )
				return null;

			Platform[] ps = dbo.getTableData().getPlatforms();
			// key is 0..99 and is compared against running sums of the percents: with percents 30,
			// 50, 20 the sums become 30, 80, 100, so key 45 selects the second platform and key 10
			// the first.
			int key = new Random().nextInt(100);
			if (ps != null && ps.length > 0) {
				for (int i = 0; i < ps.length; i++) {
					// The running sum is written back into each Platform through setPercent rather
					// than kept in a local variable.
					if (i > 0)
						ps[i]
								.setPercent(ps[i].getPercent()
										+ ps[i - 1].getPercent());
					// If the percents add up to less than the key, nothing matches, target stays
					// null and getAvailablePlatform falls back to the first available platform.
					if (key <= ps[i].getPercent()) {
						target = ps[i];
						break;
					}
				}
			}
		} catch (Exception e) {
			return null;
		}

		// Even a weighted pick must pass the availability check before it is returned.
		return getAvailablePlatform(target);
	}

	// 初始化推荐插屏helper
	private BaseAdHelper initTableHelper() {
		// Maps the chosen platform's lower-cased name to its helper class; a name with no branch
		// falls through to null, and any exception is swallowed and also gives null.
		try {
			LogTools.e(this, "initTableHelper1");
			Platform target = getRandomPlatform();
			LogTools.e(this, "Target:" + target.getName());
			if (target != null) {
				// Names are lower-cased here but compared exactly in isPlatformAvailable, so the
				// two agree only when configured names already match the constants' case.
				if (target.getName().toLowerCase().equals(Platform.GDT)) {
					return new GdtHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.ADCOCO)) {
					return new AdCocoHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.MOGO)) {
					return new MogoHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.SEVEN)) {
					return new SevenHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.JALVATRO)) {
					return new JalvatroHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.ADMOB)) {
					return new AdMobHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.INMOBI)) {
					return new InMobiHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.CHARTBOOST)) {
					return new ChartBoostHelper(context);
				} else if (target.getName().toLowerCase()
						.equals(Platform.WANDOUJIA)) {
					return new WandoujiaHelper(context);
				}else if (target.getName().toLowerCase()
						.equals(Platform.BAIDU)) {
					LogTools.v(this, "Target:"+"int_baidu");
					return new BaiduHelper(context);
				}else if (target.getName().toLowerCase()
						.equals(Platform.YICHU)) {
					LogTools.v(this, "Target:"+"int_yichu");
					return new YiChuHelper(context);
				}

			}
			LogTools.e(this, "initTableHelper2");
		} catch (Exception e) {
		}

		return null;
	}

	// 初始化推荐插屏helper
	public BaseAdHelper getAdHelper() {
		LogTools.v("","yichu_7");
		// Only a non-null helper is kept; a null from initTableHelper leaves adHelper null, so the
		// next call draws again.
		if (adHelper == null) {
			LogTools.v("","yichu_8");
			adHelper = initTableHelper();
		}

		return adHelper;
	}

	// 获取可用的平台  不可用则取第一个可用中间商
	private Platform getAvailablePlatform(Platform target) {
		Platform target2 = null;
		// With no table data or no platform list, the method returns null without looking at
		// target.
		if (dbo.getTableData() != null
				&& dbo.getTableData().getPlatforms() != null) {
			LogTools.e(this, "Table before:" + (target == null ? null : target.getName()));
			target2 = target;
			// The fallback scans in list order, so the first configured platform that passes
			// isPlatformAvailable wins, whatever its percent.
			if (target2 == null || !isPlatformAvailable(target2)) {
				Platform[] ps = dbo.getTableData().getPlatforms();
				if (ps != null && ps.length > 0) {
					for (int i = 0; i < ps.length; i++) {
						if (isPlatformAvailable(ps[i])) {
							LogTools.e(this,"Available platform:"+ps[i].getName());
							target2 = ps[i];
							break;
						}
					}
				}
			}
			LogTools.e(this, "Table after:" + (target2 == null ? null : target2.getName()));
			// Final guard: if neither the pick nor any list entry passes, null is returned rather
			// than an unavailable platform.
			if (!isPlatformAvailable(target2))
				target2 = null;
		}

		return target2;
	}

	// 判断中间商可用性
	private boolean isPlatformAvailable(Platform pl) {
		// A platform counts as available only when its SDK's core class is present at runtime;
		// JALVATRO needs no class, so it is always available. Any name not listed gives false.
		boolean available = false;
		// An exception from the checks, such as a null name, is printed and leaves the result
		// false.
		try {
			if (pl != null) {
				if (pl.getName().equals(Platform.GDT)
						&& AppTools.isClassExist(TABLE_GDT_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.MOGO)
						&& AppTools.isClassExist(TABLE_MOGO_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.ADCOCO)
						&& AppTools.isClassExist(TABLE_COCO_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.SEVEN)
						&& AppTools.isClassExist(TABLE_SEVEN_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.ADMOB)
						&& AppTools.isClassExist(TABLE_ADMOB_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.INMOBI)
						&& AppTools.isClassExist(TABLE_INMOBI_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.CHARTBOOST)
						&& AppTools.isClassExist(TABLE_BOOST_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.WANDOUJIA)
						&& AppTools.isClassExist(TABLE_WANDOUJIA_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.JALVATRO)) {
					available = true;
				} else if (pl.getName().equals(Platform.BAIDU)
						&& AppTools.isClassExist(TABLE_BAIDU_CORE_CLASS)) {
					available = true;
				} else if (pl.getName().equals(Platform.YICHU)
						&& AppTools.isClassExist(TABLE_YICHU_CORE_CLASS)) {
					available = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return available;
	}

}
