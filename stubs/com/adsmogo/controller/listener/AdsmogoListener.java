// Stand-in for the AdsMogo SDK's AdsmogoListener interface; the stand-in SDK never calls it.
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adp.AdsmogoCustomEventPlatformEnum;

public interface AdsmogoListener {

    void onRequestAd(String adName);

    void onRealClickAd();

    void onReceiveAd(ViewGroup adView, String adName);

    void onFailedReceiveAd();

    void onCloseMogoDialog();

    boolean onCloseAd();

    void onClickAd(String adName);

    Class getCustomEvemtPlatformAdapterClass(AdsmogoCustomEventPlatformEnum platform);
}
