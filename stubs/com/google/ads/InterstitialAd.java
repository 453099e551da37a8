// Stand-in for the AdMob SDK's InterstitialAd class: lets the project's code run; it shows no ad.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "AdMob";
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd");
        // Ready at once here; AdMob is ready only after the ad arrives.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Log.i(TAG, "show");
        ready = false;
    }
}
