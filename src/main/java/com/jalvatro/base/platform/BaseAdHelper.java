/*
 * Defines the contract that the ad platform helpers implement, and holds the context and the AdDbo
 * store they share. The helper subclasses call initAd, initBanner and initTable from their own
 * constructors. That happens after this constructor has set the context and created the store, so
 * getContext and the lookups can be used during those calls. The two lookup methods walk the
 * stored banner or table configuration and return the value of the first parameter whose name
 * matches. GdtHelper uses them to obtain its platform IDs.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalvatro.base.data.AdDbo;

public abstract class BaseAdHelper {

    private Context context;
    private AdDbo dbo;

    public BaseAdHelper(Context context) {
        this.setContext(context);
        dbo = new AdDbo(context);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取平台 参数
     */
    public String getBannerPlatformParams(String params) {
        Log.v("", "BAIDU_APP_ID:" + 2);
        // A null or empty key yields null here, while the table lookup returns an empty string for
        // the same input.
        if (params == null || params.equals("")) {
            return null;
        }
        Log.v("", "BAIDU_APP_ID:" + 3);
        PlatformBoss boss = null;
        // If reading the banner data throws, the message is logged and boss stays null, so the
        // method falls through and returns null.
        try {
            boss = dbo.getBannerData();
        } catch (Exception e) {
            Log.v("", "BAIDU_APP_ID:" + 4 + e.getMessage());
        }
        Log.v("", "BAIDU_APP_ID:" + 5);


        Platform[] platforms = null;
        if (boss != null) {
            platforms = boss.getPlatforms();
        }
        Log.v("", "BAIDU_APP_ID:" + 6);
        if (platforms != null) {
            for (int i = 0; i < platforms.length; i++) {
                Platform platform = platforms[i];
                if (platform != null && platform.getParams() != null) {
                    PlatformParams[] ppList = platform.getParams();
                    for (int j = 0; j < ppList.length; j++) {
                        // Both names are trimmed and lower-cased before comparing, so a stored
                        // name " Gdt_App_Id " matches the key "GDT_APP_ID". The first match in
                        // platform order, then parameter order, wins.
                        if (ppList[j].getPname().trim().toLowerCase().equals(params.trim().toLowerCase())) {
                            return ppList[j].getPvalue();
                        }

                    }
                }
            }
        }
        Log.v("", "BAIDU_APP_ID:" + 6);
        return null;
    }

    /**
     * 获取平台 参数
     */
    public String getTablePlatformParams(String params) {
        if (params == null || params.equals("")) {
            return "";
        }
        // Unlike the banner lookup, this call is not wrapped in a try block, so an exception from
        // getTableData reaches the caller.
        PlatformBoss boss = dbo.getTableData();


        Platform[] platforms = null;
        if (boss != null) {
            platforms = boss.getPlatforms();
        }
        if (platforms != null) {
            for (int i = 0; i < platforms.length; i++) {
                Platform platform = platforms[i];
                if (platform != null && platform.getParams() != null) {
                    PlatformParams[] ppList = platform.getParams();
                    for (int j = 0; j < ppList.length; j++) {
                        if (ppList[j].getPname().trim().toLowerCase().equals(params.trim().toLowerCase())) {
                            return ppList[j].getPvalue();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 广告初始化
     */
    public abstract void initAd();

    /**
     * 插屏初始化
     */
    public abstract void initTable();

    /**
     * 网幅初始化
     */
    public abstract void initBanner();

    /**
     * 读取插屏
     */
    public abstract void loadTable();

    /**
     * 显示插屏
     */
    public abstract void showTable();

    /**
     * 读取网幅
     */
    public abstract View getAdView();

    /**
     * 显示积分墙
     */
    public abstract void showPointWall();

    /**
     * 显示广告墙
     */
    public abstract void showAdWall();
}
