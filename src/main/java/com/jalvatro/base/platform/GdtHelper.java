/*
 * Drives banner and interstitial ads through the com.qq.e.ads SDK. It reads its IDs through the
 * base class lookups rather than from meta-data. The app ID comes from the banner configuration
 * for both ad types, while the banner and table position IDs drop their first character before
 * use. The constructor builds the banner and fetches an ad in initBanner, then creates the
 * interstitial in initTable. loadTable and showTable act on that interstitial only if it was
 * created.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalvatro.base.utils.LogTools;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

public class GdtHelper extends BaseAdHelper {
    private String GDT_APP_ID = "GDT_APP_ID";
    private String GDT_BANNER_ID = "GDT_BANNER_ID";
    private String GDT_TABLE_ID = "GDT_TABLE_ID";
    private AdView adView;
    private InterstitialAd iad;

    public GdtHelper(Context context) {
        super(context);
        Log.v("", "GDT_test");
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initTable() {
        try {
            // Drops the first character of the stored table ID, so a stored "x123" is passed as
            // "123". Any exception here, including substring on the empty string returned when no
            // table ID is stored, is swallowed and leaves iad null.
            iad = new InterstitialAd(getContext(), getBannerPlatformParams(GDT_APP_ID), getTablePlatformParams(GDT_TABLE_ID).substring(1));
            LogTools.v("", "GDT_APPID:" + getBannerPlatformParams(GDT_APP_ID));
            LogTools.v("", "GDT_TABLE_ID:" + getTablePlatformParams(GDT_TABLE_ID).substring(1));
            iad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onFail() {

                }

                @Override
                public void onBack() {

                }

                @Override
                public void onAdReceive() {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void initBanner() {

        adView = new AdView((Activity) getContext(), AdSize.BANNER, getBannerPlatformParams(GDT_APP_ID), getBannerPlatformParams(GDT_BANNER_ID).substring(1));
        Log.v("", "GDT_APP_ID:" + getBannerPlatformParams(GDT_APP_ID));

        Log.v("", "GDT_BANNER_ID:" + getBannerPlatformParams(GDT_BANNER_ID).substring(1));

        AdRequest adRequest = new AdRequest();
        adView.setAdListener(new AdListener() {
            @Override
            public void onNoAd() {

            }

            @Override
            public void onAdReceiv() {

            }
        });
        // The banner request starts at construction, and the listener callbacks are empty, so a
        // failed fetch is not reported.
        adView.fetchAd(adRequest);
    }

    @Override
    public void loadTable() {
        // Loads nothing if initTable could not create iad.
        if (iad != null)
            iad.loadAd();
    }

    @Override
    public void showTable() {
        // show is followed by loadTable so the next interstitial is requested at once. If iad is
        // null, the exception is swallowed and nothing happens.
        try {
            iad.show();
            loadTable();
        } catch (Exception e) {
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
