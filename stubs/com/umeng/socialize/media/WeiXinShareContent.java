// Stand-in for Umeng's WeChat friends share content.
package com.umeng.socialize.media;

public class WeiXinShareContent extends BaseShareContent {
}
