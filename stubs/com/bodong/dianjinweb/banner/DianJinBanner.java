// Stand-in for the DianJin SDK's DianJinBanner: an empty View; it shows no ad.
package com.bodong.dianjinweb.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class DianJinBanner extends View {

    public enum AnimationType {
        ANIMATION_PUSHUP
    }

    private AnimationType animationType;

    public DianJinBanner(Activity activity) {
        super(activity);
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void startBanner() {
        Log.i("DianJin", "startBanner");
    }
}
