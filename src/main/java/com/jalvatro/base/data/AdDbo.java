/*
 * Stores the online ad, recommendation and share settings as raw strings in the shared preferences
 * through IoTools, and turns them back into objects when read. Setters save the value unchanged.
 * Getters parse it again on every call through JsonConvertTools, so a missing or unparseable entry
 * comes back as null, and the integer readers return 0 instead. Each getter pairs with one setter
 * by a fixed key string, so a key renamed on one side must be renamed on the other.
 */
package com.jalvatro.base.data;

import android.content.Context;

import com.jalvatro.base.model.ShareContent;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.platform.PlatformBoss;
import com.jalvatro.base.platform.PlatformParams;
import com.jalvatro.base.utils.IoTools;
import com.jalvatro.base.utils.JsonConvertTools;

/**
 * 广告数据存取 保存在IoTools的首选项中
 */
public class AdDbo {

	private Context context;

	public AdDbo(Context context) {
		this.context = context;
	}

	private void save(String key, String value) {
		IoTools.saveStringInPreferences(key, value, context);
	}

	private String read(String key) {
		return IoTools.getStringInPreferences(key, context);
	}

	// 未保存或无法解析时为0
	private int readInt(String key) {
		try {
			// trim lets a saved " 12 " read as 12; an unsaved key reads as "", whose parse throws
			// and falls to the catch.
			return Integer.parseInt(read(key).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 版本
	public void setVersionNum(String version) {
		save("AppVersion", version);
	}

	/**
	 * Versions are saved as strings and read back as numbers, so a value such as "1.2" cannot be
	 * parsed and reads as 0.
	 */
	public int getAppVersionNum() {
		return readInt("AppVersion");
	}

	public void setWallVersionNum(String version) {
		save("WallVersion", version);
	}

	public int getWallVersionNum() {
		return readInt("WallVersion");
	}

	public void setPointVersionNum(String version) {
		save("PointVersion", version);
	}

	public int getPointVersionNum() {
		return readInt("PointVersion");
	}

	// 推荐列表
	public void setAdBin(String json) {
		save("AdBin", json);
	}

	/**
	 * The four recommendation lists and the push list share the TjBin shape, so one parser reads
	 * each of them and only the key differs.
	 */
	public TjBin getAdBin() {
		return JsonConvertTools.getAdBin(read("AdBin"));
	}

	public void setBannerBin(String json) {
		save("BannerBin", json);
	}

	public TjBin getBannerBin() {
		return JsonConvertTools.getAdBin(read("BannerBin"));
	}

	public void setTableBin(String json) {
		save("TableBin", json);
	}

	public TjBin getTableBin() {
		return JsonConvertTools.getAdBin(read("TableBin"));
	}

	public void setWallBin(String json) {
		save("WallBin", json);
	}

	public TjBin getWallBin() {
		return JsonConvertTools.getAdBin(read("WallBin"));
	}

	public void setPointBin(String json) {
		save("PointBin", json);
	}

	public TjBin getPointBin() {
		return JsonConvertTools.getAdBin(read("PointBin"));
	}

	public void setPush(String json) {
		save("Push", json);
	}

	public TjBin getPush() {
		return JsonConvertTools.getAdBin(read("Push"));
	}

	// 中间商配置
	public void setBannerData(String json) {
		save("BannerData", json);
	}

	/**
	 * BannerLogic reads this to pick a banner platform; it is null when nothing was saved or the
	 * JSON does not parse.
	 */
	public PlatformBoss getBannerData() {
		return JsonConvertTools.getPlatformBoss(read("BannerData"));
	}

	public void setTableData(String json) {
		save("TableData", json);
	}

	public PlatformBoss getTableData() {
		return JsonConvertTools.getPlatformBoss(read("TableData"));
	}

	/**
	 * No getter in this class reads these keys or the keys below.
	 */
	public void setWallData(String json) {
		save("WallData", json);
	}

	public void setPointData(String json) {
		save("PointData", json);
	}

	// 其他在线参数 原样保存
	public void setMarketData(String value) {
		save("MarketData", value);
	}

	public void setAdSwitcher(String value) {
		save("OnOff", value);
	}

	public void setAdConfig(String value) {
		save("ConfigPara", value);
	}

	public void setAdMogoId(String value) {
		save("MogoId", value);
	}

	public void setQuietAtom(String value) {
		save("AppTips", value);
	}

	public void setPushSwitcher(String value) {
		save("PushSwitcher", value);
	}

	// 分享
	public void setShareData(String json) {
		save("ShareData", json);
	}

	/**
	 * Name-value pairs that JalvatroBaseManager.getSharePlatformParams searches by name.
	 */
	public PlatformParams[] getShareData() {
		return JsonConvertTools.getPlatformParams(read("ShareData"));
	}

	public void setShareContent(String json) {
		save("ShareContent", json);
	}

	public ShareContent[] getShareContent() {
		return JsonConvertTools.getShareContents(read("ShareContent"));
	}

	// 推荐应用的使用次数 按包名
	public int getAtomUseTime(TjAtom atom) {
		// The count is keyed by package name, so two atoms with the same package share one
		// counter.
		return readInt("AtomUseTime_" + atom.getPackageName());
	}

	public void setAtomUseTime(TjAtom atom) {
		// Reads the current count and saves it plus one; an unsaved count reads as 0, so the first
		// call stores "1".
		save("AtomUseTime_" + atom.getPackageName(), String.valueOf(getAtomUseTime(atom) + 1));
	}

	public void clearAtomUseTime(TjAtom atom) {
		// Stores "0" instead of removing the key, and readInt reads this back as 0 just the same.
		save("AtomUseTime_" + atom.getPackageName(), "0");
	}
}
