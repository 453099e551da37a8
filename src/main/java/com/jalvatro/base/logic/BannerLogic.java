/*
 * Picks one banner ad platform from the saved banner config and builds the helper for it.
 * getPlatform rolls a random number and walks the configured percentages to choose a platform. If
 * the rolled platform's SDK is missing, it falls back to the first listed platform that is
 * available. getAdHelper maps the chosen name to a helper and keeps it, so later calls on the same
 * instance return that same helper. A helper whose construction throws is logged, and the result
 * stays null.
 */
package com.jalvatro.base.logic;

import android.content.Context;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.platform.BaseAdHelper;
import com.jalvatro.base.platform.DianJinHelper;
import com.jalvatro.base.platform.GdtHelper;
import com.jalvatro.base.platform.InMobiHelper;
import com.jalvatro.base.platform.JalvatroHelper;
import com.jalvatro.base.platform.MogoHelper;
import com.jalvatro.base.platform.Platform;
import com.jalvatro.base.platform.PlatformBoss;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

import java.util.Random;

/**
 * 网幅广告 逻辑: 与插屏相同的选择规则 只含能提供网幅的中间商
 */
public class BannerLogic {

	private Context context;
	private AdDbo dbo;
	// 各中间商SDK的网幅核心类
	private String BANNER_GDT_CORE_CLASS 	= "com.qq.e.ads.AdView";
	private String BANNER_DIANJIN_CORE_CLASS 	= "com.bodong.dianjinweb.banner.DianJinBanner";
	private String BANNER_MOGO_CORE_CLASS 	= "com.adsmogo.av.AdsmogoLayout";
	private String BANNER_INMOBI_CORE_CLASS 	= "com.inmobi.monetization.IMBanner";

	private BaseAdHelper adHelper;

	public BannerLogic(Context context) {
		this.context = context;
		dbo = new AdDbo(context);
	}

	// 按比例随机选择 不可用则取第一个可用中间商 无可用返回null
	private Platform getPlatform() {
		PlatformBoss boss = dbo.getBannerData();
		// A switcher of "off" in any case and with surrounding spaces, such as " OFF", turns
		// banners off; so does a missing config, platform list or switcher.
		if (boss == null || boss.getPlatforms() == null || boss.getSwitcher() == null
				|| boss.getSwitcher().trim().toLowerCase().equals("off"))
			return null;
		Platform[] ps = boss.getPlatforms();
		// key runs from 0 to 99 and the percentages are summed in list order: with 30 and 70, keys
		// 0 to 30 pick the first platform and keys 31 to 99 pick the second.
		int key = new Random().nextInt(100);
		int total = 0;
		for (int i = 0; i < ps.length; i++) {
			total += ps[i].getPercent();
			if (key <= total) {
				if (isPlatformAvailable(ps[i]))
					return ps[i];
				// The rolled platform is the only one tried here; if it is unavailable, the loop
				// stops and the fallback below takes over.
				break;
			}
		}
		// This loop is also reached when the percentages sum below the key, for example 20 and 30
		// with a key of 60.
		for (int i = 0; i < ps.length; i++) {
			if (isPlatformAvailable(ps[i]))
				return ps[i];
		}
		return null;
	}

	public BaseAdHelper getAdHelper() {
		// A null result (no platform, an unknown name or a failed build) leaves adHelper null, so
		// the next call tries again.
		if (adHelper == null) {
			try {
				Platform target = getPlatform();
				// A null target gives "", which matches none of the names, so adHelper stays null.
				String name = target == null ? "" : target.getName();
				LogTools.v(this, "Banner target:" + name);
				if (name.equals(Platform.GDT)) {
					adHelper = new GdtHelper(context);
				} else if (name.equals(Platform.DIANJIN)) {
					adHelper = new DianJinHelper(context);
				} else if (name.equals(Platform.MOGO)) {
					adHelper = new MogoHelper(context);
				} else if (name.equals(Platform.INMOBI)) {
					adHelper = new InMobiHelper(context);
				} else if (name.equals(Platform.JALVATRO)) {
					adHelper = new JalvatroHelper(context);
				}
			} catch (Exception e) {
				LogTools.e(this, "Banner helper failed:" + e);
			}
		}
		return adHelper;
	}

	// 判断中间商可用性: SDK核心类存在 自有平台总是可用
	private boolean isPlatformAvailable(Platform pl) {
		if (pl == null || pl.getName() == null)
			return false;
		String name = pl.getName();
		// The own platform needs no SDK, so it is available whenever it is listed.
		return name.equals(Platform.JALVATRO)
				|| (name.equals(Platform.GDT) && AppTools.isClassExist(BANNER_GDT_CORE_CLASS))
				|| (name.equals(Platform.DIANJIN) && AppTools.isClassExist(BANNER_DIANJIN_CORE_CLASS))
				|| (name.equals(Platform.MOGO) && AppTools.isClassExist(BANNER_MOGO_CORE_CLASS))
				|| (name.equals(Platform.INMOBI) && AppTools.isClassExist(BANNER_INMOBI_CORE_CLASS));
	}
}
