// Stand-in for Umeng's WeChat platform handler: takes the WeChat titles that the project sets.
package com.umeng.socialize.weixin.controller;

public class UMWXHandler {

    public UMWXHandler setWXTitle(String title) {
        return this;
    }

    public UMWXHandler setCircleTitle(String title) {
        return this;
    }
}
