// Stand-in for Umeng's social config: takes the platform settings and keeps the share listeners.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {

    private final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

    public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }

    public void supportQQPlatform(Context context, String appId, String appKey, String targetUrl) {
    }

    /** Adds a listener that hears every share of the service; the same instance is kept once. */
    public void registerListener(SnsPostListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<SnsPostListener> getListeners() {
        return listeners;
    }
}
