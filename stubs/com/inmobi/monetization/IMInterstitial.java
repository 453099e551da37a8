// Stand-in for the InMobi SDK's IMInterstitial class: lets the project's code run; it shows no ad.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;

public class IMInterstitial {

    private static final String TAG = "InMobi";
    private IMInterstitialListener listener;

    public IMInterstitial(Activity activity, String appId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
    }

    public void show() {
        Log.i(TAG, "show");
    }
}
