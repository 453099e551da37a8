// Stand-in for Umeng's social listener holder.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Holds one interface, SnsPostListener.
 */
public final class SocializeListeners {

    private SocializeListeners() {
    }

    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
