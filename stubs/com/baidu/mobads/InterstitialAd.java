// Stand-in for the Baidu Mobads SDK's InterstitialAd class: lets the project's code run; it shows no ad.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "Baidu";
    private boolean ready;

    public InterstitialAd(Context context, String appId) {
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
        // Ready at once here; Baidu is ready only after the ad arrives.
        ready = true;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        Log.i(TAG, "showAd");
        ready = false;
    }
}
