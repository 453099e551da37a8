/*
 * One platform entry of a platform config as Gson fills it. The name is matched against the
 * constants below, percent is the platform's share of BannerLogic's random roll, and params holds
 * per-platform name-value pairs.
 */
package com.jalvatro.base.platform;

/**
 * 中间商 名称、比例与参数
 */
public class Platform {

    /**
     * Names are compared with equals, so config names must match these exactly, in lower case.
     */
    public static final String GDT = "gdt";
    public static final String ADCOCO = "adcoco";
    public static final String MOGO = "mogo";
    public static final String SEVEN = "seven";
    public static final String JALVATRO = "jalvatro";
    public static final String ADMOB = "admob";
    public static final String INMOBI = "inmobi";
    public static final String CHARTBOOST = "chartboost";
    public static final String WANDOUJIA = "wandoujia";
    public static final String BAIDU = "baidu";
    public static final String YICHU = "yichu";
    public static final String DIANJIN = "dianjin";

    private String name;
    /**
     * Summed in list order against a roll of 0 to 99; the values need not add up to 100.
     */
    private int percent;
    private PlatformParams[] params;

    public String getName() {
        return name;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public PlatformParams[] getParams() {
        return params;
    }
}
