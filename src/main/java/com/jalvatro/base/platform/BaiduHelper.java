package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.InterstitialAd;

/**
 * Baidu interstitial ("table"); its app ID is the BAIDU_APP_ID platform parameter. It has no
 * banner.
 */
public class BaiduHelper extends BaseAdHelper {

    private String BAIDU_APP_ID = "BAIDU_APP_ID";
    private InterstitialAd interstitial;

    public BaiduHelper(Context context) {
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
        // The app ID is read from the platform parameters, not from manifest meta-data.
        interstitial = new InterstitialAd(getContext(), getBannerPlatformParams(BAIDU_APP_ID));
    }

    @Override
    public void initBanner() {
    }

    @Override
    public void loadTable() {
        interstitial.loadAd();
    }

    @Override
    public void showTable() {
        // Shown only once loaded; otherwise the next load starts.
        if (interstitial.isAdReady()) {
            // The cast needs an Activity context.
            interstitial.showAd((Activity) getContext());
        }
        // Runs after every show attempt, whether or not an ad was shown.
        loadTable();
    }

    @Override
    public View getAdView() {
        // No banner. A null view makes JalvatroBaseManager use its own banner.
        return null;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
