// Stand-in for Umeng's share music: the project sets its details but never shares it.
package com.umeng.socialize.media;

public class UMusic extends UMediaObject {

    public UMusic(String url) {
    }

    public void setAuthor(String author) {
    }

    public void setThumb(UMImage thumb) {
    }
}
