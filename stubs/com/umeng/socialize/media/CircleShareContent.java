// Stand-in for Umeng's WeChat moments share content.
package com.umeng.socialize.media;

public class CircleShareContent extends BaseShareContent {
}
