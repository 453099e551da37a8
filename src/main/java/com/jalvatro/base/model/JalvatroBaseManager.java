/*
 * Entry point for the game. Its constructor refreshes the online parameters, and its methods show
 * banners, interstitials, recommendation dialogs and the ad walls. Banners are built anew on each
 * call through a new BannerLogic, while interstitials go through the one TableLogic kept for the
 * instance's life. Shared state lives in the preferences: the Unity object name, and the
 * point-wall package and points that JalvatroHelper writes and onResume reads to pay points once
 * the app is installed. onPause and onResume report to MobclickAgent, and onDestroy closes an open
 * dialog.
 */
package com.jalvatro.base.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.logic.BannerLogic;
import com.jalvatro.base.logic.TableLogic;
import com.jalvatro.base.logic.TjChoiceLogic;
import com.jalvatro.base.logic.TjUpdateLogic;
import com.jalvatro.base.platform.BaseAdHelper;
import com.jalvatro.base.platform.JalvatroHelper;
import com.jalvatro.base.platform.PlatformParams;
import com.jalvatro.base.utils.DeviceTools;
import com.jalvatro.base.utils.IoTools;
import com.jalvatro.base.utils.LogTools;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

/**
 * 广告与推荐的入口: 在线参数更新、网幅、插屏、推荐对话框、广告墙与积分墙
 */
public class JalvatroBaseManager {

	// Unity对象名保存在首选项中 替换本实例的新实例也能读到
	private static final String UNITY_OBJECT_NAME = "UnityObjectName";

	private Context context;
	private AdDbo dbo;
	private TableLogic tableLogic;
	private TjChoiceLogic choiceLogic;
	private JalvatroHelper jalvatroHelper;
	private Dialog dialog;

	public JalvatroBaseManager(Context context) {
		this.context = context;
		dbo = new AdDbo(context);
		tableLogic = new TableLogic(context);
		choiceLogic = new TjChoiceLogic(context);
		// 在线参数更新 失败时下次创建再试
		try {
			TjUpdateLogic updateLogic = new TjUpdateLogic(context);
			// Each update step is given the matching version from MobclickAgent's online
			// parameters, and the update engine is given a Handler on the main looper.
			updateLogic.appDataUpdateLogic(MobclickAgent.getConfigParams(context, "AppVersion"));
			updateLogic.wallDataUpdate(MobclickAgent.getConfigParams(context, "WallVersion"));
			updateLogic.pointDataUpdate(MobclickAgent.getConfigParams(context, "PointVersion"));
			updateLogic.startUpdateEngine(new Handler(Looper.getMainLooper()));
		} catch (Exception e) {
			LogTools.e(this, "Update failed:" + e);
		}
		jalvatroHelper = new JalvatroHelper(context);
	}

	// 每次调用返回新的网幅 没有可用中间商时用自有网幅
	public View getBannerView() {
		// A new BannerLogic on each call rolls the platform again, so successive banners can come
		// from different platforms.
		BaseAdHelper helper = new BannerLogic(context).getAdHelper();
		View view = helper == null ? null : helper.getAdView();
		// Falls back to the own banner both when no helper was built and when the helper returns
		// no view.
		return view != null ? view : new JalvatroHelper(context).getAdView();
	}

	public void loadInterstitialAd() {
		BaseAdHelper helper = tableLogic.getAdHelper();
		if (helper != null)
			helper.loadTable();
	}

	public void showInterstitialAd() {
		BaseAdHelper helper = tableLogic.getAdHelper();
		if (helper != null)
			helper.showTable();
	}

	// 1: 启动推荐 2: 退出对话框
	public void showBaseAd(int type) {
		// atom is null when no recommendation is chosen; in that case only the exit dialog (type
		// 2) is still shown.
		TjAtom atom = choiceLogic.choiceSingleAd(dbo.getAdBin());
		if (atom == null && type != 2)
			return;
		// Without an atom the dialog is a plain one titled for leaving the game.
		AlertDialog.Builder builder = atom == null ? new AlertDialog.Builder(context).setTitle("退出游戏")
				: JalvatroHelper.recommendDialog(context, atom);
		if (type == 1) {
			// Type 1 reaches this line only with a non-null atom, because a null atom already
			// returned above.
			builder.setPositiveButton("下载", JalvatroHelper.download(context, atom))
					.setNegativeButton("关闭", null);
		} else {
			// For types other than 1 the download goes on the neutral button, which leaves the
			// positive and negative buttons free for exit and cancel in type 2; any other type
			// gets only the download button.
			if (atom != null)
				builder.setNeutralButton("下载", JalvatroHelper.download(context, atom));
			if (type == 2) {
				builder.setMessage("确定要退出吗？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								((Activity) context).finish();
							}
						}).setNegativeButton("取消", null);
			}
		}
		// Kept so onDestroy can dismiss it; only the most recently shown dialog is held.
		dialog = builder.show();
	}

	public void showWallList() {
		jalvatroHelper.showAdWall();
	}

	public void showWallPointsList() {
		jalvatroHelper.showPointWall();
	}

	public void setUnityObjectName(String name) {
		// onResume reads this saved name to choose the UnitySendMessage target.
		IoTools.saveStringInPreferences(UNITY_OBJECT_NAME, name, context);
	}

	// 分享平台参数 名称不分大小写 没有时为""
	public String getSharePlatformParams(String key) {
		PlatformParams[] params = dbo.getShareData();
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				// Both sides are trimmed and lowercased, so " AppKey" matches "appkey".
				if (params[i].getPname().trim().toLowerCase().equals(key.trim().toLowerCase()))
					return params[i].getPvalue();
			}
		}
		return "";
	}

	public ShareContent[] getShareContent() {
		return dbo.getShareContent();
	}

	public void onPause() {
		MobclickAgent.onPause(context);
	}

	// 积分墙中的应用安装后 把积分发给Unity对象 只发一次
	public void onResume() {
		MobclickAgent.onResume(context);
		// This is "" when no point-wall app was clicked, and isAppExist treats "" as not
		// installed.
		String packageName = IoTools.getStringInPreferences(JalvatroHelper.POINT_PACKAGE, context);
		if (DeviceTools.isAppExist(context, packageName)) {
			// The package is cleared before sending, so a later resume cannot pay the same install
			// twice.
			IoTools.saveStringInPreferences(JalvatroHelper.POINT_PACKAGE, "", context);
			// The points are sent as the saved string to the AddPoint method of the saved Unity
			// object.
			UnityPlayer.UnitySendMessage(IoTools.getStringInPreferences(UNITY_OBJECT_NAME, context),
					"AddPoint", IoTools.getStringInPreferences(JalvatroHelper.POINT_VALUE, context));
		}
	}

	public void onDestroy() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}
