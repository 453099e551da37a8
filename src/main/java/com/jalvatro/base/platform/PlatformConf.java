/*
 * Records, as private string fields, the fully qualified SDK class names for each banner and table
 * ad platform. The class declares no methods or accessors for them.
 */
package com.jalvatro.base.platform;

public class PlatformConf {
    /**
     * BANNER 广点通广告类名
     */
    private String BANNER_GDT_CORE_CLASS = "com.qq.e.ads.AdView";
    /**
     * BANNER 点金广告类名
     */
    private String BANNER_DIANJIN_CORE_CLASS = "com.bodong.dianjinweb.banner.DianJinBanner";
    /**
     * TABLE 广点通广告类名
     */
    private String TABLE_GDT_CORE_CLASS = "com.qq.e.ads.InterstitialAd";
    /**
     * TABLE adcoco广告类名
     */
    private String TABLE_ADCOCOA_CORE_CLASS = "com.adcocoa.sdk.AdcocoaPopupAd";
    /**
     * TABLE 7wifi广告类名
     */
    private String TABLE_SEVEN_CORE_CLASS = "cn.android.vip.feng.ui.DevInstance";

}
