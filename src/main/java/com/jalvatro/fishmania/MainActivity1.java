/*
 * Hosts a single screen whose five buttons share the game, open feedback, list more games, open
 * the store page or turn ads off, while it places ads over the layout and refreshes them. onCreate
 * reads an ads flag kept in shared preferences under the package name plus "Advertising", writing
 * "1" on first run. Only when the flag is "1" does it show the first ad, add a bottom banner and
 * start two self-rescheduling runnables whose periods come from online config values. The jalvatro
 * manager field is shared by those runnables, the lifecycle callbacks and the public show methods,
 * and the banner runnable replaces it on each tick. closeAdvertising writes the flag back, and the
 * public String-taking methods move their ad calls onto the UI thread.
 */
package com.jalvatro.fishmania;

import android.app.Activity;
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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvatro.base.model.JalvatroBaseManager;
import com.jalvatro.base.utils.IoTools;
import com.jalvatro.base.utils.LogTools;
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
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;

public class  MainActivity1 extends Activity
{
	private UMSocialService mController ;
	private FeedbackAgent agent;
	private Button shareButton=null;
	private Button feedbackButton=null;
	private Button moreButton=null;
	private Button reviewButton=null;
	private Button closeAdsButton=null;
	private JalvatroBaseManager manager;
	private String umengAppID=null;
	/**
	 * Raw online-config strings holding the banner and interstitial periods in milliseconds;
	 * onCreate parses them into the Long fields below.
	 */
	private String bannerUpdateTimer;
	private String tableUpdateTimer;
	/**
	 * These stay null unless parsing succeeds, and each runnable is posted only after a successful
	 * parse of at least 10000, so the runnables always read a set value.
	 */
	private Long bannerUpdateMillis;
	private Long tableUpdateMillis;
	Context context=null;
    /**
     * Set to the newest instance in onCreate; openShare, addWXPlatform and configSso use it as the
     * context for toasts, images and the share call, so they need onCreate to have run first.
     */
    public static MainActivity1 activity=null;
    /**
     * Holds the banner view currently on screen, so the refresh runnable and closeAdvertising can
     * hide it later.
     */
    private View view;
    private JalvatroBaseManager jalvatro;
	//定时刷新Banner
	Handler BannerHandler=new Handler();
	/**
	 * BannerHandler is created with the activity on the main thread, so this runs there and may
	 * change views directly.
	 */
	Runnable BannerUpdateThread=new Runnable() {
		public void run() {
			
			  	// Each tick builds a new manager and a new transparent layout and adds that layout
			  	// on top of the content. The earlier layout is taken out of the hierarchy when a
			  	// new banner replaces its banner view.
			  	jalvatro = new JalvatroBaseManager(context);
				 // 设置Banner广告的展示位置
				 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				 params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				 params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					view_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				  
				RelativeLayout layout = new RelativeLayout(context);
				 layout.setBackgroundColor(Color.TRANSPARENT);

		    	  	layout.removeAllViews();
		    	  	View bannerView = jalvatro
							.getBannerView();
				  	if(bannerView!=null){
				  		// This hides the previously shown banner and removes its layout before the
				  		// field is pointed at the new one. Reassigning first would leave the old
				  		// banner visible. If the new banner is null, the old one is left visible.
				  		view.setVisibility(View.GONE);
				  		((ViewGroup) findViewById(android.R.id.content)).removeView((View) view.getParent());
				  		view=bannerView;
				  		layout.addView(view, params);
				  		// addContentView stacks the full-screen transparent layout above the
				  		// existing content, so only the bottom-centered banner shows through.
				  		MainActivity1.this.addContentView(
				  				layout,view_params);
				  	}
				// The runnable reschedules itself, so the banner keeps refreshing every
				// bannerUpdateMillis until it is removed from BannerHandler.
				BannerHandler.postDelayed(BannerUpdateThread, bannerUpdateMillis);
		}
	};
	 
	//插入广告
	Handler TableHandler=new Handler();
	/**
	 * Uses whichever manager jalvatro holds when it runs, so after a banner tick the interstitial
	 * loads on the newest manager.
	 */
	Runnable TableUpdateThread=new Runnable() {
		public void run() {
		    jalvatro
					.loadInterstitialAd();
			// This reschedules the interstitial load every tableUpdateMillis. Closing ads in
			// closeAdvertising does not remove this callback; onDestroy does.
			TableHandler.postDelayed(TableUpdateThread, tableUpdateMillis);
		}
	};			 
	
    @Override
     protected void onCreate(Bundle savedInstanceState) {
	
      super.onCreate(savedInstanceState);
      setContentView(R.layout.ad_list_item);
      manager = new JalvatroBaseManager(this);  
      MobclickAgent.updateOnlineConfig(this);  
      shareButton=this.findViewById(R.id.app_list_item_icon);  
        shareButton.setOnClickListener(new ShareButtonListener()); 
      feedbackButton=this.findViewById(R.id.free_layout);  
        feedbackButton.setOnClickListener(new FeedbackButtonListener());  
      moreButton=this.findViewById(R.id.app_title);  
        moreButton.setOnClickListener(new MoreButtonListener()); 
      reviewButton=this.findViewById(R.id.app_desc);  
        reviewButton.setOnClickListener(new ReviewButtonListener());  
      closeAdsButton=this.findViewById(R.id.app_coin);  
        closeAdsButton.setOnClickListener(new CloseAdsButtonListener());  

    // context must be set here, before the preference reads below and before any runnable is
    // posted, because both use it.
    context=this;
     activity=this;
     //友盟在线参数
    MobclickAgent.updateOnlineConfig(this);  

    UmengUpdateAgent.update(this); 
   
    jalvatro = new JalvatroBaseManager(this);
		
		// 广告开关，首次运行时默认打开
		String AdvertisingFlag=IoTools.getStringInPreferences(getPackageName()+"Advertising", context);
		Log.v("", "AdvertisingFlag1:"+AdvertisingFlag);
        // An empty value means the flag was never stored, so the first run writes "1" and the
        // value is read back before the check.
        if(AdvertisingFlag.equals("")){
        	IoTools.saveStringInPreferences(getPackageName()+"Advertising", "1", context);
        }
		AdvertisingFlag=IoTools.getStringInPreferences(getPackageName()+"Advertising", context);
        Log.v("", "AdvertisingFlag2:"+AdvertisingFlag);
        if(AdvertisingFlag.equals("1")){

		    // This path runs only when ads are enabled, and jalvatro is created above whether or not
		    // ads are on. Lifecycle callbacks and the show methods rely on it being non-null.
		    jalvatro.showBaseAd(1);
			
			jalvatro .loadInterstitialAd();
			 // 设置Banner广告的展示位置
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// 锁定Banner广告的展示位置在屏幕下方
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					view_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				 				  
				RelativeLayout layout = new RelativeLayout(this);
					layout.setBackgroundColor(Color.TRANSPARENT);

				Log.v("bannerUpdateTimer",
						"bannerUpdateTimer:" + 1);
				
					// Both periods come from online config as strings of milliseconds and are read
					// only while ads are on.
					bannerUpdateTimer = MobclickAgent
							.getConfigParams(this,
									"BannerUpdateTimer");
				
				Log.v("",
						"bannerUpdateTimer:" + bannerUpdateTimer);
				tableUpdateTimer = MobclickAgent
						.getConfigParams(this,
								"TableUpdateTimer");
				Log.v("bannerUpdateTimer",
						"bannerUpdateTimer:" + bannerUpdateTimer);
				// This first banner is kept in the view field, which the refresh runnable and
				// closeAdvertising use to hide it.
				view = jalvatro
						.getBannerView();

				
				layout.addView(view, params);
				 
				 addContentView(layout,view_params);

				// 定时刷新Banner
				boolean BannerFlag = false;
				// For "30000" the parse succeeds and the check below posts the first refresh 30 s
				// later. "5000" parses but fails the 10000 floor. For "abc" the exception leaves
				// BannerFlag false, so no refresh is scheduled.
				try {
					bannerUpdateMillis = Long.parseLong(bannerUpdateTimer);
					BannerFlag = true;
				} catch (Exception e) {
				}
				if (!bannerUpdateTimer.equals("")
						&& BannerFlag && bannerUpdateMillis >= 10000) {
					BannerHandler.postDelayed(BannerUpdateThread, bannerUpdateMillis);
				}
				
				//插入广告
				boolean TableFlag = false;
				try {
					tableUpdateMillis = Long.parseLong(tableUpdateTimer);
					TableFlag = true;
				} catch (Exception e) {
					TableFlag = false;
				}
				if (!tableUpdateTimer.equals("")
						&& TableFlag) {
					
					// For "20000" the first run is posted with no delay, so a second interstitial
					// load follows right after onCreate's own load, and later loads come every 20
					// s.
					if(tableUpdateMillis >= 10000){
						TableHandler.post(TableUpdateThread);
					}
				}
				
        }
			
		// The service is looked up by this fixed descriptor string. configSso then sets the WeChat
		// content, and each share later replaces it with circle content.
		mController = UMServiceFactory.getUMSocialService("com.jalvatro.blockidie",
				RequestType.SOCIAL);	
		Log.v("", "showPayact_zh:13");
		        configSso();

        agent = new FeedbackAgent(this);
        
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainactivity, menu);
        return true;
    }

    /**
     * Safe to call from any thread. The flag is read again inside the posted runnable on each
     * call, so an interstitial shows only while ads are on and closeAdvertising takes effect at
     * once. The name argument is not read.
     */
    public void showTableScreen(String name) {					
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String AdvertisingFlag=IoTools.getStringInPreferences(getPackageName()+"Advertising", context);
				if(AdvertisingFlag.equals("1")){
					jalvatro .showInterstitialAd();
					
				}
				
			}				
		});
	
	}

    //退出窗口
    public void showExitAD(String name) {					
		// Unlike showTableScreen, this calls showBaseAd(2) on the UI thread without checking the
		// ads flag.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				jalvatro.showBaseAd(2);
			}
			
				
		});
	
	}
	
    /**
     * Opens the manager's points wall on the UI thread; the name argument is not read.
     */
    public void showIntegralWall(String name) {					
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				jalvatro.showWallPointsList();
			}				
		});
	
	}

	public void getGoogleState(String s){
    }
    /**
     * Only logs the result code; an exception from the logging helper is caught and printed so it
     * cannot escape the callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try{
            LogTools.v(this, "onActivityResult"+resultCode);
        }catch(Exception e){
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
        // Pause and resume go to the manager jalvatro holds at that moment, which onCreate creates
        // before either can run.
        jalvatro.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        jalvatro.onResume();
    }
    @Override
    protected void onDestroy() {
        // Both callbacks are removed so neither self-rescheduling runnable keeps firing after the
        // activity is destroyed; onDestroy then reaches the manager jalvatro holds at this point.
        super.onDestroy();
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

		//google play上打开
       String url = "market://details?id="+getPackageName(this);    
       Uri uri = Uri.parse(url);    
       Intent i = new Intent(Intent.ACTION_VIEW, uri);    
       startActivity(i); 
    }
    /**
     * Asks PackageManager for this app's own PackageInfo and returns its package name; on any
     * failure it prints the stack trace and returns the empty string.
     */
    public  String getPackageName(Context context) {
        PackageInfo pi;
        String packageName="";
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            packageName=pi.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }
       
   
    //分享到微信朋友圈
    public void openShare(String nameString) {
        // Any exception from the setup or the share call is caught and logged with its message, so
        // a failed share never leaves this method.
        try{
        		Log.v("", "Onclick:table5-1");

                addWXPlatform();
            	Log.v("", "Onclick:table5-2");

		        // Posts straight to WeChat Moments with the circle content that addWXPlatform just
		        // set, toasting when the share starts and when it ends.
		        mController.directShare
		        	(activity, 
		        			SHARE_MEDIA.WEIXIN_CIRCLE, new SocializeListeners.SnsPostListener() {


							public void onStart() {
								Toast.makeText(activity, "分享开始",
										Toast.LENGTH_SHORT)
										.show();
								
							}

							public void onComplete(SHARE_MEDIA platform,
									int eCode, SocializeEntity entity) {
								String showText = "分享";
								// Only code 200 counts as success; any other code shows the
								// failure text.
								if (eCode == 200) {
									showText += "成功";
									Toast.makeText(activity,
											showText, Toast.LENGTH_SHORT)
											.show();
								} else {
									showText += "失败";
									Toast.makeText(activity,
											showText,
											Toast.LENGTH_SHORT).show();
								}
							}
				});
		        Log.v("", "Onclick:table5-3");

        }catch(Exception e){
        	Log.v("", "shareError5-1:"+e.getMessage());
        }
    }
    
    /**
     * Runs on every share. It rebuilds the circle content and sets it as the share media,
     * replacing the WeChat content from configSso, then enables the circle platform and registers
     * a listener with empty callbacks, so each call adds another listener.
     */
    private void addWXPlatform() {
	        // 微信 AppID
	        String appId = "YOUR_WEIXIN_APP_ID";
	        String contentUrl ="http://cdn.example/images/game/ninegame20140622.apk";
	        
	    	//设置朋友圈分享内容
       String exportURL="http://a.app.qq.com/o/simple.jsp?pkgname=com.jalvatro.blockidie";
       CircleShareContent circleMedia = new CircleShareContent();
	        circleMedia.setTargetUrl(exportURL);

	        	String contentString="挡我者死，霸气外露！美女，帅哥一起来吧！英雄面临挑战，迎难而上，惊险刺激，死里逃生。";
	            circleMedia.setShareContent(contentString);

		        circleMedia.setTitle("挡我者死，霸气外露。咱们赌一把，我一定比时间长！");

		        circleMedia.setShareImage(new UMImage(activity, 
	        			"http://cdn.example/images/game/dwzs800x480.jpg"));
			       
		       mController.setShareMedia(circleMedia);	        

		// 添加微信朋友圈平台
		mController.getConfig().supportWXCirclePlatform(activity, appId, contentUrl)
		.setCircleTitle("精品游戏推荐");
	
		mController.getConfig().registerListener(new SocializeListeners.SnsPostListener() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
		}
    });
    	
	}

	// 分享详细
    private void configSso() {
    	// Runs once from onCreate, after mController is created, and makes the WeChat content the
    	// controller's share media until a share replaces it.
    	UMImage localImage = new UMImage(activity, R.drawable.device);

    	UMImage urlImage = new UMImage(activity,
    			"http://www.umeng.com/images/pic/banner_module_social.png");

		UMImage resImage = new UMImage(activity, R.drawable.icon); 

		UMVideo video = new UMVideo(
				"http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");

		 Log.v("", "configSso:4");

		// 设置微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent("挡我者死，霸气外露，和我一起来吧！");
		weixinContent.setTitle("精品游戏分享");
		weixinContent.setTargetUrl("http://www.umeng.com");
			weixinContent.setShareImage(new UMImage(activity, 
		        			"http://www.umeng.com/images/pic/banner_module_social.png"));
	    mController.setShareMedia(weixinContent);
	
		Log.v("", "configSso:5");
	}
    
    //更多游戏
    public void openMore(String nameString) {
       	// Shows the manager's app wall on the UI thread; the name argument is not read.
       	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				jalvatro.showWallList();
			}
		});
    		
    	}
       
    	/**
    	 * Each listener logs around a single call to one public method. The argument is ignored by
    	 * every target except closeAdvertising.
    	 */
    	class ShareButtonListener implements View.OnClickListener{
    	    public void onClick(View v){
    	    	Log.v("kaishi", "kaishi1");
    	    	openShare("");
    	    	Log.v("kaishi", "kaishi2");
    	    }
    	}
    	class FeedbackButtonListener implements View.OnClickListener{
    	    public void onClick(View v){
    	    	Log.v("kaishi", "kaishi1");
    	    	openBack("");
    	    	Log.v("kaishi", "kaishi2");
    	    }
    	}
    	class MoreButtonListener implements View.OnClickListener{
    	    public void onClick(View v){
    	    	Log.v("kaishi", "kaishi1");
    	    	openMore("");
    	    	Log.v("kaishi", "kaishi2");
    	    }
    	}
    	class ReviewButtonListener implements View.OnClickListener{
    	    public void onClick(View v){
    	    	Log.v("kaishi", "kaishi1");
    	    	openReview("");
    	    	Log.v("kaishi", "kaishi2");
    	    }
    	}
    	class CloseAdsButtonListener implements View.OnClickListener{
    	    public void onClick(View v){
    	    	Log.v("kaishi", "kaishi1");
    	    	
    	    	// "12" parses to a positive number, so this click always turns ads off.
    	    	closeAdvertising("12");
    	    	Log.v("kaishi", "kaishi2");
    	    }
    	}
    	/**
    	 * Uses the feedback agent created at the end of onCreate.
    	 */
    	public void openBack(String nameString) {
    		agent.startFeedbackActivity();
    	}
    	public void closeAdvertising(String nameString) {
    		
    		String AdvertisingFlag="1";
    		// Any positive number turns ads off and stops the banner refresh on the UI thread. Zero
    		// or a negative number writes "1" and turns them back on. A non-numeric argument throws
    		// NumberFormatException before anything is saved.
    		if(Integer.parseInt(nameString)>0)
    		{
    			AdvertisingFlag="0";
    			// Posted to the UI thread because this method may be called from another thread,
    			// and the banner view may only be changed there.
    			runOnUiThread(new Runnable() {
    				@Override
    				public void run() {
    					BannerHandler.removeCallbacks(BannerUpdateThread);
    					if(view!=null){
    						view.setVisibility(View.GONE);
    					}
    				}
    			});
    		}
    		
    		
    		// Saved under the same key that onCreate and showTableScreen read. "0" blocks
    		// interstitials from showTableScreen right away and keeps the banner and both
    		// runnables from starting on the next launch.
    		IoTools.saveStringInPreferences(getPackageName()+"Advertising", AdvertisingFlag, context);
    	}        

}
