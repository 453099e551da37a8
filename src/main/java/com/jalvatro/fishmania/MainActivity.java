/*
 * Hosts the Unity player and adds ads, sharing, feedback and rating on top of it. onCreate builds
 * a shared JalvatroBaseManager and pins its banner to the bottom of the content inside a
 * transparent full-screen layout. It then reads two online config values that, when numeric and at
 * least ten seconds, drive self-rescheduling banner and interstitial refresh loops. A preference
 * string gates ads: ShowAll seeds it to "1", closeAdvertising can store "0", and showTableScreen
 * and ShowAll only show ads while it is "1". Share requests store type, target and points in
 * fields, then openShare picks a platform, checks a per-platform counter and sends content built
 * by addQQPlatform or addWXPlatform through the social controller.
 */
package com.jalvatro.fishmania;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvatro.base.model.JalvatroBaseManager;
import com.jalvatro.base.utils.IoTools;
import com.jalvatro.base.utils.LogTools;
import com.jalvatro.base.utils.ShareNumTools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Set to the newest instance in onCreate; openShare and the platform setup use it as the
	 * Activity for toasts and share calls.
	 */
	public static MainActivity activity;
	Context context = null;
	/**
	 * Shared by every feature method; BannerUpdateThread replaces it with a new instance on each
	 * run, so later calls go to whichever manager that run created.
	 */
	private JalvatroBaseManager jalvatro;
	
	private FeedbackAgent agent;
	/**
	 * The banner currently on screen; closeAdvertising hides it, and a banner refresh removes its
	 * parent layout before swapping in the new one.
	 */
	private View view;

	// 友盟社会化组件添加部分++++
	private UMSocialService mController;
	/**
	 * Raw online config strings; onCreate parses them into the millisecond fields below, which
	 * stay null when parsing fails.
	 */
	private String tableUpdateTimer;
	private String bannerUpdateTimer = "";
	private Long tableUpdateMillis;
	private Long bannerUpdateMillis;
	/**
	 * Share state written by openShareGame or openSharePoint and read later by openShare and
	 * addWXPlatform; an empty Point means a plain share with no score in the title.
	 */
	private String Point = "";
	private String ShareType = "";
	private String UnityObjectName = "";
	/**
	 * Cleared by the first ShowAll call, so its setup runs once per activity instance.
	 */
	private boolean ControlFlag = true;
	private ShareNumTools shareNumTools;
	
	private String QQappid = "";
	private String QQappkey = "";
	// 微信 id
	private String Weixinappid = "";

	/**
	 * Created during construction on the main thread, so shareRunnable runs openShare there
	 * whichever thread posted it.
	 */
	Handler handler = new Handler();
	Runnable shareRunnable = new Runnable() {
		@Override
		public void run() {
			openShare();
		}
	};
	Handler BannerHandler = new Handler();
	Runnable BannerUpdateThread = new Runnable() {
		@Override
		public void run() {

			// Builds a fresh manager and a new transparent root with the same bottom-centred rules
			// as onCreate, then swaps the banner in only when the manager returns a view; with no
			// view the old banner stays.
			jalvatro = new JalvatroBaseManager(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT); // 都设置为FILL_PARENT
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			RelativeLayout root = new RelativeLayout(context);
			root.setBackgroundColor(Color.TRANSPARENT); // 设置背景为透明的

			root.removeAllViews();
			// 获取广告图
			View newBannerView = jalvatro.getBannerView();
			if (newBannerView != null) {
				// The old banner is hidden and its root layout taken out of the content view, so
				// each refresh leaves one root layout on top of the content.
				view.setVisibility(View.GONE);
				((ViewGroup) findViewById(android.R.id.content)).removeView((View) view.getParent());
				view = newBannerView;
				root.addView(view, params);
				addContentView(root, layoutParams);
			}
			// Reschedules itself on every run, so the banner keeps refreshing every
			// bannerUpdateMillis until closeAdvertising or onDestroy removes the callback.
			BannerHandler.postDelayed(BannerUpdateThread, bannerUpdateMillis);
		}
	};

	Handler TableHandler = new Handler();
	Runnable TableUpdateThread = new Runnable() {
		@Override
		public void run() {
			jalvatro.loadInterstitialAd();
			// Reloads the interstitial every tableUpdateMillis until onDestroy removes the
			// callback.
			TableHandler.postDelayed(TableUpdateThread, tableUpdateMillis);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = this;
		activity = this;

		// 友盟社会化组件添加部分++++
		Log.v("", "Umeng_test1");
		jalvatro = new JalvatroBaseManager(this);

		Log.v("", "Umeng_test2");
		jalvatro.loadInterstitialAd();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT); // 都设置为FILL_PARENT
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		RelativeLayout root = new RelativeLayout(this);
		root.setBackgroundColor(Color.TRANSPARENT); // 设置背景为透明的

		Log.v("bannerUpdateTimer", "bannerUpdateTimer:1");
		// Both timers are online config values in milliseconds; for example "30000" gives a
		// 30-second refresh.
		bannerUpdateTimer = MobclickAgent.getConfigParams(this, "BannerUpdateTimer");
		Log.v("", "bannerUpdateTimer:" + bannerUpdateTimer);
		tableUpdateTimer = MobclickAgent.getConfigParams(this,
				"TableUpdateTimer");
		Log.v("bannerUpdateTimer", "bannerUpdateTimer:" + bannerUpdateTimer);

		view = jalvatro.getBannerView();

		root.addView(view, params);

		addContentView(root, layoutParams);

		mController = UMServiceFactory.getUMSocialService("com.jalvatro.blockidie",
				RequestType.SOCIAL);

		Log.v("", "showPayact_zh:13");

		configSso();

		agent = new FeedbackAgent(this);

		shareNumTools = new ShareNumTools(context);
		// Resetting to "true" on every launch lets showJalvatroPay open the points wall once per
		// launch.
		IoTools.saveStringInPreferences("OpenPay", "true", context);
		boolean BannerFlag = true;
		try { // 启动执行
			// Any non-numeric value, including the empty string, throws here and clears
			// BannerFlag, so no refresh is scheduled.
			bannerUpdateMillis = Long.parseLong(bannerUpdateTimer);
		} catch (Exception e) {
			BannerFlag = false;
		}

		// Intervals under ten seconds are ignored: "5000" parses but schedules nothing, while
		// "15000" first refreshes the banner fifteen seconds after start.
		if (!bannerUpdateTimer.equals("") && BannerFlag
				&& bannerUpdateMillis >= 10 * 1000) {

			BannerHandler.postDelayed(BannerUpdateThread, bannerUpdateMillis);
		}

		boolean TableFlag = true;
		try { // 启动执行
			tableUpdateMillis = Long.parseLong(tableUpdateTimer);
		} catch (Exception e) {
			TableFlag = false;
		}

		if (!tableUpdateTimer.equals("") && TableFlag && tableUpdateMillis >= 10 * 1000) {
			// Unlike the banner, this is posted with no delay, so the interstitial reloads at once
			// and then every tableUpdateMillis, under the same parsing and ten-second floor.
			TableHandler.post(TableUpdateThread);
		}

	}

	@SuppressWarnings("deprecation")
	public void showTableScreen(String name) {
		Log.v("", "showTableScreen1");
		MainActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				Log.v("", "showTableScreen2");

				// Shows the interstitial only while the stored ad flag is "1", so after
				// closeAdvertising stores "0" this call does nothing. The argument is not read.
				if (IoTools.getStringInPreferences(
						getPackageName() + "Advertising", context).equals("1")) {
					Log.v("", "showTableScreen3");
					jalvatro.showInterstitialAd();
				}
			}
		});
	}

	public void showExitAD(String name) {
		MainActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				// The argument is not read; showBaseAd gets 2 here and 1 from ShowAll.
				jalvatro.showBaseAd(2);
			}
		});
	}

	public void showIntegralWall(String name) {
		MainActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				jalvatro.showWallPointsList();
			}
		});

	}

	public void getGoogleState(String ServiceState) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			LogTools.v(this, "onActivityResult" + resultCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		jalvatro.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		jalvatro.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing both callbacks ends the self-rescheduling loops so they no longer post work for
		// this activity.
		BannerHandler.removeCallbacks(BannerUpdateThread);
		TableHandler.removeCallbacks(TableUpdateThread);
		jalvatro.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public void openReview(String nameString) {

		// Uses the overload below, so if the package lookup fails the URI carries an empty id.
		String str = "market://details?id="+ getPackageName(this);
		Uri uri = Uri.parse(str);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}
	
	/**
	 * Returns the package name, or an empty string if the lookup throws.
	 */
	public String getPackageName(Context context) {
		String packageName = "";
		try {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
		packageName = pi.packageName;
		} catch (Exception e) {
		e.printStackTrace();
		}
		return packageName;
		}

	/**
	 * nameString: 分享的种类,UnityObjectName分享的对象
	 * */
	public void openShareGame(String nameString) {

		Log.v("", "ShareType0:" + nameString);

		// For "2,Player" this sets ShareType "2" and UnityObjectName "Player"; with no comma,
		// reading list[1] throws and is swallowed, leaving ShareType set and UnityObjectName at
		// its previous value.
		String[] list = nameString.split(",");
		try {
			ShareType = list[0];
			UnityObjectName = list[1];
		} catch (Exception e) {

		}

		// Cleared so a game share does not reuse a score left by an earlier openSharePoint call.
		Point = "";
		Log.v("", "ShareType1:" + ShareType);
		handler.post(shareRunnable);
	}
	
	
	public void openSharePoint(String nameString) {

		// Expects three comma-separated parts, for example "3,Player,120" for a circle share whose
		// title includes 120; fewer parts throw out of this method before anything is posted.
		String[] list = nameString.split(",");
		ShareType = list[0];
		UnityObjectName = list[1];
		Point = list[2];

		handler.post(shareRunnable);
	}

	public void openShare() {

		Log.v("", "ShareType2:" + ShareType);
		SHARE_MEDIA shareTypeMedia = null;
		
		boolean ShareFlag = true;
		
			// Maps "1" to QQ, "2" to WEIXIN and "3" to WEIXIN_CIRCLE, each with its own counter
			// key; when checkShareNum returns false a toast is shown and ShareFlag is cleared so
			// nothing is sent.
			if(ShareType.equals("1")){
				if(shareNumTools.checkShareNum("qq")){
					addQQPlatform();
					shareTypeMedia = SHARE_MEDIA.QQ;
					Log.v("", "ShareType3:" + ShareType);
					// The counter rises as soon as a platform is chosen, before the share result
					// is known, so shares that end without success still count.
					shareNumTools.AddShareNum("qq");
				}else{
					Toast.makeText(MainActivity.activity, "当日分享次数已满，明天在分享吧！", Toast.LENGTH_SHORT).show();
					ShareFlag = false;
				}				
			}else if(ShareType.equals("2")){
				if(shareNumTools.checkShareNum("weixin")){
					addWXPlatform();
					shareTypeMedia = SHARE_MEDIA.WEIXIN;
					Log.v("", "ShareType4:" + ShareType);
					shareNumTools.AddShareNum("weixin");
				}else{
					Toast.makeText(MainActivity.activity, "当日分享次数已满，明天在分享吧！", Toast.LENGTH_SHORT).show();
					ShareFlag = false;
				}
			}else if(ShareType.equals("3")){
				if(shareNumTools.checkShareNum("pengyouquan")){
					addWXPlatform();
					shareTypeMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
					Log.v("", "ShareType5:" + ShareType);
					shareNumTools.AddShareNum("pengyouquan");
				}else{
					Toast.makeText(MainActivity.activity, "当日分享次数已满，明天在分享吧！", Toast.LENGTH_SHORT).show();
					ShareFlag = false;
				}
				
			}
			
			Log.v("", "ShareType6" + ShareFlag);
			if(ShareFlag){
				
				mController.directShare(activity, shareTypeMedia,
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
							}

							@Override
							public void onComplete(SHARE_MEDIA platform, int eCode,
									SocializeEntity entity) {
								// Only eCode 200 counts as success; every other code shows the
								// failure toast.
								if (eCode == 200) {
									Toast.makeText(MainActivity.activity, "分享成功", Toast.LENGTH_SHORT)
											.show();
								} else {
									Toast.makeText(MainActivity.activity, "分享失败", Toast.LENGTH_SHORT)
											.show();
								}
							}
						});
				Log.v("", "Onclick:table5-3");
						}else{
							Log.v("", "ShareType6" + ShareFlag);
						}
	
	}

	private void addWXPlatform() {

		// Both the friend and circle content are filled here, so share types "2" and "3" carry the
		// same text, link and image.
		Weixinappid = jalvatro.getSharePlatformParams("WEIXIN_APP_ID");
		Log.v("", "weixin_test1"+Weixinappid);
		String appId = Weixinappid;
		String contentUrl = "http://downloads.example/images/game/ninegame20140622.apk";

		mController.getConfig()
				.supportWXPlatform(activity, appId, contentUrl)
				.setWXTitle("友盟社会化组件还不错-WXHandler...");

		UMImage mUMImgBitmap = new UMImage(activity,
				"http://www.umeng.com/images/pic/banner_module_social.png");

		UMusic uMusic = new UMusic("http://sns.whalecloud.com/test_music.mp3");
		uMusic.setAuthor("demo_author");
		uMusic.setTitle("天籁之音");
		uMusic.setThumb(mUMImgBitmap);

		UMVideo umVideo = new UMVideo(
				"http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");
		umVideo.setTitle("友盟社会化组件视频");
		umVideo.setThumb(mUMImgBitmap);

		mController.setShareContent("友盟社会化组件还不错，让移动应用快速整合社交分享功能。www.umeng.com/social");

		String titleString = "";
		// With Point "120" the title is point_content1 + "120" + point_content2 of the first share
		// entry; with no Point it is that entry's content.
		if (Point.equals("")) {
			titleString = jalvatro.getShareContent()[0].getContent();
		} else {
			titleString = jalvatro.getShareContent()[0].getPoint_content1()
					+ Point + jalvatro.getShareContent()[0].getPoint_content2();
		}

		UMImage ShareImgBitmap = new UMImage(activity, jalvatro.getShareContent()[0]
				.getPic_url());
		String shareContent = jalvatro.getShareContent()[0].getTitle();
		String targetUrl = jalvatro.getShareContent()[0].getUrl();

		// 支持微信好友分享
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(shareContent);
		weixinContent.setTitle(titleString);
		weixinContent.setTargetUrl(targetUrl);
		weixinContent.setShareImage(ShareImgBitmap);
		mController.setShareMedia(weixinContent);

		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTargetUrl(targetUrl);
		circleMedia.setShareContent(shareContent);
		circleMedia.setTitle(titleString);
		circleMedia.setShareImage(ShareImgBitmap);
		mController.setShareMedia(circleMedia);

		mController.getConfig()
				.supportWXCirclePlatform(activity, appId, contentUrl)
				.setCircleTitle("精品游戏推荐");

		mController.getConfig().registerListener(new SocializeListeners.SnsPostListener() {

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {

			}

			@Override
			public void onStart() {

			}
		});
	}

	/**
	 * @功能描述 : 添加QQ平台
	 */
	private void addQQPlatform() {

		// QQ shares use the first share entry's content as text and an image carrying its title
		// and link; Point is not read here, so point values appear only in WEIXIN titles.
		QQappid = jalvatro.getSharePlatformParams("QQ_APP_ID");
		QQappkey = jalvatro.getSharePlatformParams("QQ_APP_KEY");
		// 添加手Q
		mController.getConfig().supportQQPlatform(activity, QQappid,
				QQappkey, "http://www.umeng.com");

		UMImage mImage = new UMImage(activity, jalvatro.getShareContent()[0]
				.getPic_url());
		mImage.setTitle(jalvatro.getShareContent()[0].getTitle());
		mImage.setTargetUrl(jalvatro.getShareContent()[0].getUrl());
		mController.setShareContent(jalvatro.getShareContent()[0]
				.getContent());
		mController.setShareMedia(mImage);

		
	}

	private void configSso() {
	}

	/**
	 * The argument is not read; the wall list is opened on the UI thread.
	 */
	public void openMore(String nameString) {

		MainActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				jalvatro.showWallList();
			}
		});
	}

	/**
	 * The argument is not read; the feedback screen is started on the UI thread.
	 */
	public void openBack(String nameString) {
		MainActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				agent.startFeedbackActivity();
			}
		});
	}

	// +++++++++++++++++++++++++++jalvatroSDK广告开启与关闭部分++++++++++++
	public void closeAdvertising(String nameString) {

		String AdvertisingFlag = "1";

		// Any positive number turns ads off and stops the banner refresh on the UI thread; zero or
		// a negative number stores "1". A non-numeric argument throws NumberFormatException before
		// anything is saved.
		if (Integer.parseInt(nameString) > 0) {
			AdvertisingFlag = "0";
			MainActivity.this.runOnUiThread(new Runnable() {
				public void run() {
					BannerHandler.removeCallbacks(BannerUpdateThread);
					view.setVisibility(View.GONE);
				}
			});
		}

		// Stored under the package name plus "Advertising"; showTableScreen and ShowAll read this
		// key, so "0" stops both the interstitial and the start ad.
		IoTools.saveStringInPreferences(getPackageName() + "Advertising",
				AdvertisingFlag, context);

	}

	// ---------------------jalvatroSDK广告开启与关闭部分------------------------

	public void showJalvatroPay(String UnityObjectName) {

		Log.v("", "showJalvatroPay1:");
		
		// The flag is set to "false" right after posting, so a second call in the same launch
		// finds it false even before the first wall opens.
		String OpenPay = IoTools.getStringInPreferences("OpenPay", context);

		if (OpenPay.equals("true")) {
			// The parameter shadows the share field of the same name, so this call leaves the
			// share target unchanged.
			jalvatro.setUnityObjectName(UnityObjectName);
			MainActivity.this.runOnUiThread(new Runnable() {
				public void run() {
					jalvatro.showWallPointsList();
				}
			});

			IoTools.saveStringInPreferences("OpenPay", "false", context);
		}
		Log.v("", "showJalvatroPay100:");
	}

	public void ShowAll(String Name) {// 解决多次调用问题

		if (ControlFlag) {
			ControlFlag = false;
			
			//--------友盟
			MobclickAgent.updateOnlineConfig(this);
			UmengUpdateAgent.update(this);
			//-----------
			
			// 首选项
			String AdvertisingFlag = IoTools.getStringInPreferences(
					getPackageName() + "Advertising", context);
			Log.v("", "AdvertisingFlag1:" + AdvertisingFlag);
			if (AdvertisingFlag.equals("")) {
				IoTools.saveStringInPreferences(getPackageName()
						+ "Advertising", "1", context);
			}
			
			AdvertisingFlag = IoTools.getStringInPreferences(
					getPackageName() + "Advertising", context);
			Log.v("", "AdvertisingFlag2:" + AdvertisingFlag);
			
			// Reads the flag back after seeding; when it is "1" the start ad is shown and another
			// interstitial is loaded.
			if (AdvertisingFlag.equals("1")) {
				jalvatro.showBaseAd(1);
				Log.v("", "AdvertisingFlag3:" + AdvertisingFlag);
				jalvatro.loadInterstitialAd();
			}

			Log.v("", "AdvertisingFlag7:" + AdvertisingFlag);

		}

	}
}
