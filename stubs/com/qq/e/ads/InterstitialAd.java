// Stand-in for the GDT SDK's InterstitialAd class: lets the project's code run; it shows no ad.
package com.qq.e.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "GDT";
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String appId, String posId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
    }

    public void show() {
        Log.i(TAG, "show");
    }
}
