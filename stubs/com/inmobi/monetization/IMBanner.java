// Stand-in for the InMobi SDK's IMBanner: an empty View; it shows no ad.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class IMBanner extends View {

    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int adSize) {
        super(activity);
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        Log.i("InMobi", "loadBanner");
    }
}
