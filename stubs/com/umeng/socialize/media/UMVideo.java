// Stand-in for Umeng's share video: the project sets its title and thumbnail but never shares it.
package com.umeng.socialize.media;

public class UMVideo extends UMediaObject {

    public UMVideo(String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
