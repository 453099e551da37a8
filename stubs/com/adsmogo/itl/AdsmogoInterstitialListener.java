// Stand-in for the AdsMogo SDK's AdsmogoInterstitialListener interface; the stand-in SDK never calls it.
package com.adsmogo.itl;

import android.view.View;

public interface AdsmogoInterstitialListener {

    void onInterstitialStartReady(String adType);

    int onInterstitialSucceed(String adType);

    void onInterstitialReadyed(String adType);

    void onInterstitialRealClickAd(String adType);

    void onInterstitialCloseAd(boolean adType);

    void onInterstitialClickAd(String adType);

    boolean onInterstitialClickCloseButtonAd();

    int onInterstitialFailed();

    View onInterstitialGetView();
}
