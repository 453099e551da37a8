// Stand-in for Umeng's common share media type: every media has a title.
package com.umeng.socialize.media;

public abstract class UMediaObject {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
