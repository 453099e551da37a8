/*
 * Wires the InMobi SDK for banners and interstitials, using the single INMOBI_ID meta-data value
 * for SDK initialization, the banner and the interstitial. The constructor initializes the SDK
 * first, then builds and loads the banner, then creates the interstitial. getContext must
 * therefore be an Activity for the casts to succeed. Callers get the banner from getAdView, call
 * loadTable to fetch an interstitial and call showTable to display it, after which another is
 * requested. The listener callbacks only log tags.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class InMobiHelper extends BaseAdHelper {
    private String InMobiId = "INMOBI_ID";
    private IMBanner bannerAdView;
    private IMInterstitial interstitial;

    public InMobiHelper(Context context) {
        super(context);
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
        InMobi.initialize((Activity) getContext(), AppTools.getMetaDataValue(getContext(), InMobiId));
        InMobi.setLanguage(" ");
    }

    @Override
    public void initTable() {
        interstitial = new IMInterstitial((Activity) getContext(), AppTools.getMetaDataValue(getContext(), InMobiId));

        interstitial.setIMInterstitialListener(new IMInterstitialListener() {
            // Each callback logs a tag from InmobiTable1 to InmobiTable6 to show which event
            // fired; none of them changes any state.
            @Override
            public void onShowInterstitialScreen(IMInterstitial arg0) {
                LogTools.e(this, "InmobiTable1");
            }

            @Override
            public void onLeaveApplication(IMInterstitial arg0) {
                LogTools.e(this, "InmobiTable2");
            }

            @Override
            public void onInterstitialLoaded(IMInterstitial arg0) {
                LogTools.e(this, "InmobiTable3");
            }

            @Override
            public void onInterstitialInteraction(IMInterstitial arg0, Map<String, String> arg1) {
                LogTools.e(this, "InmobiTable4");
            }

            @Override
            public void onInterstitialFailed(IMInterstitial arg0, IMErrorCode arg1) {
                LogTools.e(this, "InmobiTable5");
            }

            @Override
            public void onDismissInterstitialScreen(IMInterstitial arg0) {
                LogTools.e(this, "InmobiTable6");
            }
        });
    }

    @Override
    public void initBanner() {
        bannerAdView = new IMBanner((Activity) getContext(), AppTools.getMetaDataValue(getContext(), InMobiId), 15);
        // The banner callbacks log tags that count down from InmobiBanner6 to InmobiBanner1 in
        // declaration order, and none of them changes any state.
        bannerAdView.setIMBannerListener(new IMBannerListener() {
            // 用户点击了一个banner广告
            public void onBannerInteraction(IMBanner banner, Map<String, String> arg1) {
                LogTools.e(this, "InmobiBanner6");
            }

            public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
                LogTools.e(this, "InmobiBanner5");
            }

            public void onBannerRequestSucceeded(IMBanner banner) {
                LogTools.e(this, "InmobiBanner4");
            }

            public void onDismissBannerScreen(IMBanner banner) {
                LogTools.e(this, "InmobiBanner3");
            }

            @Override
            public void onLeaveApplication(IMBanner arg0) {
                LogTools.e(this, "InmobiBanner2");
            }

            public void onShowBannerScreen(IMBanner banner) {
                LogTools.e(this, "InmobiBanner1");
            }
        });
        bannerAdView.loadBanner();
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts the 320x50 dp banner size to pixels, rounding to the nearest pixel. At density
        // 1.33, 320*1.33+0.5 = 426.1 truncates to 426, and 50*1.33+0.5 = 67.0 gives 67.
        int bannerWidth = (int) (320 * density + 0.5f);
        int bannerHeight = (int) (50 * density + 0.5f);
        bannerAdView.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerHeight));
    }

    @Override
    public void loadTable() {
        // Unlike showTable, this has no null check; it relies on the constructor's initTable call
        // having set interstitial.
        interstitial.loadInterstitial();
    }

    @Override
    public void showTable() {
        if (interstitial != null) {
            interstitial.show();
            // Requests the next interstitial right after showing one, so a later showTable does
            // not depend on a separate loadTable call.
            interstitial.loadInterstitial();
        }
    }

    @Override
    public View getAdView() {
        return bannerAdView;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
