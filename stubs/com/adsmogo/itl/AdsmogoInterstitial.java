// Stand-in for the AdsMogo SDK's AdsmogoInterstitial class: lets the project's code run; it shows no ad.
package com.adsmogo.itl;

import android.app.Activity;
import android.util.Log;

public class AdsmogoInterstitial {

    private static final String TAG = "AdsMogo";
    private AdsmogoInterstitialListener listener;

    public AdsmogoInterstitial(Activity activity, String mogoId, boolean flag) {
    }

    public void setAdsmogoInterstitialListener(AdsmogoInterstitialListener listener) {
        this.listener = listener;
    }

    public void getInterstitialAdStart() {
        Log.i(TAG, "getInterstitialAdStart");
    }

    public void showInterstitialAD() {
        Log.i(TAG, "showInterstitialAD");
    }
}
