// Stand-in for Umeng's social service: keeps the share media and hands a share to Android's
// ACTION_SEND chooser instead of the platform SDKs.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * directShare notifies the passed listener first, then the config's registered ones, builds one
 * text/plain chooser from the platform's stored media, and reports 200 once the chooser starts or
 * 40000 otherwise, so unlike Umeng a cancelled share still counts as success.
 */
public class UMSocialService {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAILED = 40000;

    private static final String TAG = "UMSocialService";

    private final SocializeConfig config = new SocializeConfig();
    private final Map<Class<?>, UMediaObject> media = new HashMap<Class<?>, UMediaObject>();
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    /** Keeps the given media, replacing only an earlier media of the same kind. */
    public void setShareMedia(UMediaObject mediaObject) {
        if (mediaObject != null) {
            media.put(mediaObject.getClass(), mediaObject);
        }
    }

    private <T extends UMediaObject> T getShareMedia(Class<T> kind) {
        return kind.cast(media.get(kind));
    }

    public void directShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
        if (listener != null) {
            listeners.add(listener);
        }
        listeners.addAll(config.getListeners());
        for (SnsPostListener l : listeners) {
            l.onStart();
        }

        int code = CODE_FAILED;
        Intent chooser = context == null ? null : buildChooser(context, platform);
        if (chooser != null) {
            try {
                context.startActivity(chooser);
                code = CODE_SUCCESS;
            } catch (RuntimeException e) {
                Log.w(TAG, "share to " + platform + " failed: " + e);
            }
        } else {
            Log.w(TAG, "nothing to share to " + platform);
        }

        SocializeEntity entity = new SocializeEntity();
        for (SnsPostListener l : listeners) {
            l.onComplete(platform, code, entity);
        }
    }

    private Intent buildChooser(Context context, SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        String title;
        String text;
        String url;
        if (platform == SHARE_MEDIA.QQ) {
            if (isEmpty(shareContent)) {
                return null;
            }
            UMImage image = getShareMedia(UMImage.class);
            title = image == null ? null : image.getTitle();
            text = shareContent;
            url = image == null ? null : image.getTargetUrl();
        } else {
            BaseShareContent content = platform == SHARE_MEDIA.WEIXIN
                    ? getShareMedia(WeiXinShareContent.class)
                    : getShareMedia(CircleShareContent.class);
            if (content == null) {
                return null;
            }
            title = content.getTitle();
            text = content.getShareContent();
            url = content.getTargetUrl();
        }
        // A target url goes on its own line: text "Play" and url "u" give "Play\nu"; with no text,
        // the url alone is sent.
        if (!isEmpty(url)) {
            text = isEmpty(text) ? url : text + "\n" + url;
        }
        if (isEmpty(text)) {
            return null;
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return chooser;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
