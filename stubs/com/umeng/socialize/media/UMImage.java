// Stand-in for Umeng's share image: an image url or a drawable resource id, with a title and a
// target url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends UMediaObject {

    private String targetUrl;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int drawableResId) {
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
