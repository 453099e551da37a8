/*
 * Wraps an AdMob interstitial. The constructor builds it with the ADMOB_ID meta-data value,
 * loadTable requests an ad, and showTable shows the ad if it is ready and then starts the next
 * load. The banner, wall and view calls do nothing or return null.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.jalvatro.base.utils.AppTools;

/**
 * AdMob interstitial ("table"), keyed by the ADMOB_ID meta-data value; it has no banner.
 */
public class AdMobHelper extends BaseAdHelper {

    private String ADMOB_ID = "ADMOB_ID";
    private InterstitialAd interstitial;

    public AdMobHelper(Context context) {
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
        // getContext must be an Activity for this cast, or building the helper throws; the
        // meta-data value is null when the manifest lacks it.
        interstitial = new InterstitialAd((Activity) getContext(), AppTools.getMetaDataValue(getContext(), ADMOB_ID));
    }

    @Override
    public void initBanner() {
    }

    @Override
    public void loadTable() {
        interstitial.loadAd(new AdRequest());
    }

    @Override
    public void showTable() {
        // Shown only once loaded; otherwise the next load starts.
        if (interstitial.isReady()) {
            interstitial.show();
        }
        // Runs whether or not an ad was shown, so every show call leaves a fresh request behind.
        loadTable();
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
