/*
 * Connects the AdsMogo SDK as both a banner and an interstitial source, keyed by the MOGO_ID
 * meta-data value. initTable creates the AdsmogoInterstitial and attaches a listener whose
 * callbacks return fixed values. initBanner creates the AdsmogoLayout that getAdView returns.
 * showTable displays the current interstitial and then calls loadTable to request the next one, so
 * after one loadTable, each showTable leaves a fresh request started.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adp.AdsmogoCustomEventPlatformEnum;
import com.adsmogo.av.AdsmogoLayout;
import com.adsmogo.controller.listener.AdsmogoListener;
import com.adsmogo.itl.AdsmogoInterstitial;
import com.adsmogo.itl.AdsmogoInterstitialListener;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

public class MogoHelper extends BaseAdHelper {
    private String MOGO_ID = "MOGO_ID";
    private AdsmogoLayout adsMogoLayoutCode;
    private AdsmogoInterstitial adsmogoFull;
    private AdsmogoInterstitialListener adsmogoFullListener;


    public MogoHelper(Context context) {
        super(context);
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initTable() {
        adsmogoFull = new AdsmogoInterstitial((Activity) getContext(), AppTools.getMetaDataValue(getContext(), MOGO_ID), true);
        // Keeps the listener in a field. Every callback that returns a value gives a fixed answer
        // (0, false or null) whatever the SDK reports.
        adsmogoFullListener = new AdsmogoInterstitialListener() {
            @Override
            public void onInterstitialStartReady(String adType) {
            }

            @Override
            public int onInterstitialSucceed(String adType) {
                return 0;
            }

            @Override
            public void onInterstitialReadyed(String adType) {
            }

            @Override
            public void onInterstitialRealClickAd(String adType) {

            }

            @Override
            public void onInterstitialCloseAd(boolean adType) {

            }

            @Override
            public void onInterstitialClickAd(String adType) {

            }

            @Override
            public boolean onInterstitialClickCloseButtonAd() {
                return false;
            }

            @Override
            public int onInterstitialFailed() {
                return 0;
            }

            @Override
            public View onInterstitialGetView() {
                // Returning null means no custom view is supplied to the SDK for the interstitial.
                return null;
            }

        };
        adsmogoFull.setAdsmogoInterstitialListener(adsmogoFullListener);
    }

    @Override
    public void initBanner() {
        // The banner layout uses the same MOGO_ID as the interstitial, and the Activity cast
        // requires getContext to be an Activity.
        adsMogoLayoutCode = new AdsmogoLayout((Activity) getContext(), AppTools.getMetaDataValue(getContext(), MOGO_ID));
        adsMogoLayoutCode.setAdsmogoListener(new AdsmogoListener() {

            @Override
            public void onRequestAd(String arg0) {

            }

            @Override
            public void onRealClickAd() {

            }

            @Override
            public void onReceiveAd(ViewGroup arg0, String arg1) {

            }

            @Override
            public void onFailedReceiveAd() {

            }

            @Override
            public void onCloseMogoDialog() {

            }

            @Override
            public boolean onCloseAd() {
                return false;
            }

            @Override
            public void onClickAd(String arg0) {

            }

            @Override
            public Class getCustomEvemtPlatformAdapterClass(AdsmogoCustomEventPlatformEnum arg0) {
                // Returns null, so no custom-event adapter class is supplied for any platform enum
                // value.
                return null;
            }
        });
    }


    @Override
    public void loadTable() {
        LogTools.e(this, "loadTable");
        adsmogoFull.getInterstitialAdStart();
    }

    @Override
    public void showTable() {
        LogTools.e(this, "showTable");
        // Shows the ad, then starts loading the next interstitial through loadTable, which also
        // logs "loadTable".
        adsmogoFull.showInterstitialAD();
        loadTable();
    }


    @Override
    public View getAdView() {
        return adsMogoLayoutCode;
    }


    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
