/*
 * Refreshes locally stored ad configuration from MobclickAgent online config parameters and caches
 * the images it refers to. appDataUpdateLogic, wallDataUpdate and pointDataUpdate each compare a
 * server version string with the version kept in AdDbo. Only when the server version is newer do
 * they rebuild their lists and store the new version. Each list is merged from a base key plus
 * numbered keys and saved as JSON. An update sets isHasUpdate, which startUpdateEngine needs on
 * the same instance before it downloads images on a background thread and reports to a Handler.
 */
package com.jalvatro.base.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.jalvatro.base.conf.BaseConf;
import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.utils.DecoderTools;
import com.jalvatro.base.utils.IoTools;
import com.jalvatro.base.utils.JsonConvertTools;
import com.jalvatro.base.utils.LogTools;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  更新逻辑
 * 
 *
 */
@SuppressLint("NewApi")
public class TjUpdateLogic {

	private Context context;
	private AdDbo dbo;

	public TjUpdateLogic(Context context) {
		this.context = context;
		dbo = new AdDbo(context);
	}

	/**
	 * Set by any update method that found a newer version and never cleared here;
	 * startUpdateEngine does nothing while it is false.
	 */
	private boolean isHasUpdate = false;
	
	public void appDataUpdateLogic(String versionNew) {
		int versionServer = 0;
		// A null or non-numeric version leaves versionServer at 0, so no update runs unless the
		// local number is below 0.
		try {
			versionServer = Integer.parseInt(versionNew.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		int versionLocal = dbo.getAppVersionNum();
		LogTools.v(this,"App Server:"+versionServer+",App Local:"+versionLocal);
		// Example: server "12" against local 11 updates; server "11" against local 11 does not.
		if (versionServer > versionLocal) {
			LogTools.v(this,"Update App Data>>>");
			isHasUpdate = true;
			// The three lists are merged from numbered keys; the values after them are copied one
			// for one after replaceBlank.
			updateAppList();
			updateBannerList();
			updateTableList();
			String bannerData = MobclickAgent.getConfigParams(context, "BannerData");
			bannerData = DecoderTools.replaceBlank(bannerData);
			dbo.setBannerData(bannerData);
			String tableData = MobclickAgent.getConfigParams(context, "TableData");
			tableData = DecoderTools.replaceBlank(tableData);
			dbo.setTableData(tableData);
			String wallData = MobclickAgent.getConfigParams(context, "WallData");
			wallData = DecoderTools.replaceBlank(wallData);
			dbo.setWallData(wallData);
			String pointData = MobclickAgent.getConfigParams(context, "PointData");
			pointData = DecoderTools.replaceBlank(pointData);
			dbo.setPointData(pointData);
			String marketData = MobclickAgent.getConfigParams(context, "MarketData");
			marketData = DecoderTools.replaceBlank(marketData);
			dbo.setMarketData(marketData);
			String adSwitcher = MobclickAgent.getConfigParams(context, "OnOff");
			adSwitcher = DecoderTools.replaceBlank(adSwitcher);
			dbo.setAdSwitcher(adSwitcher);
			String adConfig = MobclickAgent.getConfigParams(context, "ConfigPara");
			adConfig = DecoderTools.replaceBlank(adConfig);
			dbo.setAdConfig(adConfig);
			String mogoId = MobclickAgent.getConfigParams(context, "MogoId");
			mogoId = DecoderTools.replaceBlank(mogoId);
			dbo.setAdMogoId(mogoId);
			String appTips = MobclickAgent.getConfigParams(context, "AppTips");
			appTips = DecoderTools.replaceBlank(appTips);
			dbo.setQuietAtom(appTips);
			String pushSwitcher = MobclickAgent.getConfigParams(context, "PushSwitcher");
			pushSwitcher = DecoderTools.replaceBlank(pushSwitcher);
			dbo.setPushSwitcher(pushSwitcher);
			String push = MobclickAgent.getConfigParams(context, "Push");
			push = DecoderTools.replaceBlank(push);
			dbo.setPush(push);
			Log.v("", "ShareContent0-0:" );
			String shareData = MobclickAgent.getConfigParams(context, "ShareData");
			shareData = DecoderTools.replaceBlank(shareData);
			dbo.setShareData(shareData);
			Log.v("", "ShareContent0-1:" );
			String shareContent = MobclickAgent.getConfigParams(context, "ShareContent");
			shareContent = DecoderTools.replaceBlank(shareContent);
			dbo.setShareContent(shareContent);
			Log.v("", "ShareContent0:" + shareContent);
			// Stored last, so if an earlier step throws, the local version stays old and the next
			// call with the same version repeats the whole update.
			dbo.setVersionNum(versionNew);
		}
	}
	

	// 热插数据更新 WALL>
	public void wallDataUpdate(String versionNew) {
		int versionServer = 0;
		try {
			versionServer = Integer.parseInt(versionNew.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Wall data keeps its own version counter, separate from the app data version.
		int versionLocal = dbo.getWallVersionNum();
		LogTools.v(this,"S:"+versionServer+",C:"+versionLocal);
		if (versionServer > versionLocal) {
			isHasUpdate = true;
			updateWallList();
			dbo.setWallVersionNum(versionNew);
		}
	}

	// 积分数据墙更新POINT>
	public void pointDataUpdate(String versionNew) {
		int versionServer = 0;
		try {
			versionServer = Integer.parseInt(versionNew.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		int versionLocal = dbo.getPointVersionNum();
		LogTools.e(this,"Point S:"+versionServer+",C:"+versionLocal);
		// Same scheme as wallDataUpdate with the point counter; only the point list is rebuilt.
		if (versionServer > versionLocal) {
			isHasUpdate = true;
			updatePointList();
			dbo.setPointVersionNum(versionNew);
		}
	}
	
	public void startUpdateEngine(final Handler handler) {
		try {
			
			// Nothing runs unless an update method has set the flag on this instance, so those
			// must be called first.
			if (isHasUpdate) {

				// Bins are read on the calling thread; the worker sees only this fixed list, and a
				// null bin is skipped.
				final List<TjBin> list = new ArrayList<TjBin>();
				list.add(dbo.getPush());
				list.add(dbo.getAdBin());
				list.add(dbo.getBannerBin());
				list.add(dbo.getWallBin());
				list.add(dbo.getPointBin());
				
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						
						for(int k=0;k<list.size();k++){
							TjBin temp = list.get(k);
							if ( temp != null && temp.getDispListAll()!=null && temp.getDispListAll().length > 0) 
								for (int i = 0; i < temp.getDispListAll().length; i++) {
									String bpicUrl = temp.getDispListAll()[i].getBigImageUrl();
									String ipicUrl = temp.getDispListAll()[i].getIconUrl();
									
									// 大图key值
									String bpath = saveBitmap(IoTools.downLoadBitmap(bpicUrl), DecoderTools.getPicNameFromUrl(bpicUrl) + ".temp");
									if (bpath != null && !bpath.isEmpty()) {
										LogTools.v(this, "Update Big path:" + bpath);
										File tempFile = new File(bpath);
										File picFile = new File(BaseConf.SAVE_PATH_PIC_CACHE +  DecoderTools.getPicNameFromUrl(bpicUrl));
										IoTools.copyfile(tempFile, picFile, true);
										tempFile.delete();
									}
	
									// icon key值
									String ipath = saveBitmap(IoTools.downLoadBitmap(ipicUrl),DecoderTools.getPicNameFromUrl(ipicUrl));
									if (ipath != null && !ipath.isEmpty()) 
										LogTools.v(this, "Update Icon");

									LogTools.v(this, "Update Ad end");
									
								}
						}
								
						// Message 5 is sent after all bins are processed, whether or not any
						// download succeeded; an exception inside run() is outside the surrounding
						// try and ends the thread before this line.
						handler.sendEmptyMessage(5);
						
					}
				}).start();
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 保存图片到本地
	public String saveBitmap(Bitmap bitmap,String file) {
		// Returns IoTools.saveBitmap's result for the cache path; the caller treats null or empty
		// as a failed save.
		return IoTools.saveBitmap(bitmap, BaseConf.SAVE_PATH_PIC_CACHE + file);
	}
	
	// 应用列表
	public void updateAppList(){
		// Merges JalvatroAdList with JalvatroAdList_1, _2 and so on into one entry array and
		// stores it as JSON through setAdBin.
		List<TjAtom> list = new ArrayList<TjAtom>();
		String adbin = MobclickAgent.getConfigParams(context, "JalvatroAdList");
		TjBin adBin = JsonConvertTools.getAdBin(adbin);
		// If the base value does not parse, an empty TjBin takes its place and only the numbered
		// keys contribute entries.
		if(adBin==null)
			adBin = new TjBin();
		else{
			for (int i = 0; i < adBin.getDispListAll().length; i++) {
				list.add(adBin.getDispListAll()[i]);
			}
		}
		int key = 1;
		String adbin2 = MobclickAgent.getConfigParams(context, "JalvatroAdList_" + key);
		// Numbered keys are read until the first missing or blank one: with the base holding 3
		// entries, _1 holding 2 and _2 blank, 5 entries are stored and _3 is never read.
		while(adbin2 != null && !adbin2.trim().equals("")){
			TjBin adBin2 = JsonConvertTools.getAdBin(adbin2);
			// A numbered value that does not parse, or parses with no entry array, is skipped.
			if (adBin2 != null && adBin2.getDispListAll() != null)
			for (int i = 0; i < adBin2.getDispListAll().length; i++) {
				list.add(adBin2.getDispListAll()[i]);
			}
			key ++;
			adbin2 = MobclickAgent.getConfigParams(context, "JalvatroAdList_" + key);
		}
		
		// The stored bin is the base one with its entry array replaced by the merged list.
		adBin.setDispListAll(list.toArray(new TjAtom[list.size()]));
		dbo.setAdBin(JsonConvertTools.adBinToJson(adBin));
		
	}
	
	// 横幅列表
	public void updateBannerList(){
		// Same merge as updateAppList over JalvatroBanner and its numbered keys, stored through
		// setBannerBin.
		List<TjAtom> list = new ArrayList<TjAtom>();
		String adbin = MobclickAgent.getConfigParams(context, "JalvatroBanner");
		TjBin adBin = JsonConvertTools.getAdBin(adbin);
		if(adBin==null)
			adBin = new TjBin();
		else{
			for (int i = 0; i < adBin.getDispListAll().length; i++) {
				list.add(adBin.getDispListAll()[i]);
			}
		}
		int key = 1;
		String adbin2 = MobclickAgent.getConfigParams(context, "JalvatroBanner_" + key);
		while(adbin2 != null && !adbin2.trim().equals("")){
			TjBin adBin2 = JsonConvertTools.getAdBin(adbin2);
			if (adBin2 != null && adBin2.getDispListAll() != null)
			for (int i = 0; i < adBin2.getDispListAll().length; i++) {
				list.add(adBin2.getDispListAll()[i]);
			}
			key ++;
			adbin2 = MobclickAgent.getConfigParams(context, "JalvatroBanner_" + key);
		}
		
		adBin.setDispListAll(list.toArray(new TjAtom[list.size()]));
		dbo.setBannerBin(JsonConvertTools.adBinToJson(adBin));
		
	}
	
	// 插屏列表
	public void updateTableList(){
		// Same merge over JalvatroTable and its numbered keys, stored through setTableBin.
		List<TjAtom> list = new ArrayList<TjAtom>();
		String adbin = MobclickAgent.getConfigParams(context, "JalvatroTable");
		TjBin adBin = JsonConvertTools.getAdBin(adbin);
		if(adBin==null)
			adBin = new TjBin();
		else{
			for (int i = 0; i < adBin.getDispListAll().length; i++) {
				list.add(adBin.getDispListAll()[i]);
			}
		}
		int key = 1;
		String adbin2 = MobclickAgent.getConfigParams(context, "JalvatroTable_" + key);
		while(adbin2 != null && !adbin2.trim().equals("")){
			TjBin adBin2 = JsonConvertTools.getAdBin(adbin2);
			if (adBin2 != null && adBin2.getDispListAll() != null)
			for (int i = 0; i < adBin2.getDispListAll().length; i++) {
				list.add(adBin2.getDispListAll()[i]);
			}
			key ++;
			adbin2 = MobclickAgent.getConfigParams(context, "JalvatroTable_" + key);
		}
		
		adBin.setDispListAll(list.toArray(new TjAtom[list.size()]));
		dbo.setTableBin(JsonConvertTools.adBinToJson(adBin));
		
	}
	
	// 数据列表
	public void updateWallList(){
		// Same merge over JalvatroWall and its numbered keys, stored through setWallBin; the raw
		// base value is logged first.
		List<TjAtom> list = new ArrayList<TjAtom>();
		String adbin = MobclickAgent.getConfigParams(context, "JalvatroWall");
		Log.v("", "wall_adList:" + adbin);
		TjBin adBin = JsonConvertTools.getAdBin(adbin);
		if(adBin==null)
			adBin = new TjBin();
		else{
			for (int i = 0; i < adBin.getDispListAll().length; i++) {
				list.add(adBin.getDispListAll()[i]);
			}
		}
		int key = 1;
		String adbin2 = MobclickAgent.getConfigParams(context, "JalvatroWall_" + key);
		while(adbin2 != null && !adbin2.trim().equals("")){
			TjBin adBin2 = JsonConvertTools.getAdBin(adbin2);
			if (adBin2 != null && adBin2.getDispListAll() != null)
			for (int i = 0; i < adBin2.getDispListAll().length; i++) {
				list.add(adBin2.getDispListAll()[i]);
			}
			key ++;
			adbin2 = MobclickAgent.getConfigParams(context, "JalvatroWall_" + key);
		}
		
		adBin.setDispListAll(list.toArray(new TjAtom[list.size()]));
		dbo.setWallBin(JsonConvertTools.adBinToJson(adBin));
		
	}
	
	// 积分列表
	public void updatePointList(){
		// Same merge over JalvatroPoint and its numbered keys, stored through setPointBin.
		List<TjAtom> list = new ArrayList<TjAtom>();
		String adbin = MobclickAgent.getConfigParams(context, "JalvatroPoint");
		TjBin adBin = JsonConvertTools.getAdBin(adbin);
		if(adBin==null)
			adBin = new TjBin();
		else{
			for (int i = 0; i < adBin.getDispListAll().length; i++) {
				list.add(adBin.getDispListAll()[i]);
			}
		}
		int key = 1;
		String adbin2 = MobclickAgent.getConfigParams(context, "JalvatroPoint_" + key);
		while(adbin2 != null && !adbin2.trim().equals("")){
			TjBin adBin2 = JsonConvertTools.getAdBin(adbin2);
			if (adBin2 != null && adBin2.getDispListAll() != null)
			for (int i = 0; i < adBin2.getDispListAll().length; i++) {
				list.add(adBin2.getDispListAll()[i]);
			}
			key ++;
			adbin2 = MobclickAgent.getConfigParams(context, "JalvatroPoint_" + key);
		}
		
		adBin.setDispListAll(list.toArray(new TjAtom[list.size()]));
		dbo.setPointBin(JsonConvertTools.adBinToJson(adBin));
		
	}

}
