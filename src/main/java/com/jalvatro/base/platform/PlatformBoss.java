/*
 * Platform config for one ad type: a switcher that turns it off when set to "off", and the
 * platform list in the order the fallback tries them.
 */
package com.jalvatro.base.platform;

/**
 * 中间商配置 开关与中间商列表
 */
public class PlatformBoss {

    private String switcher;
    private Platform[] platforms;

    public String getSwitcher() {
        return switcher;
    }

    public Platform[] getPlatforms() {
        return platforms;
    }
}
