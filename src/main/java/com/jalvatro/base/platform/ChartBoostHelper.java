package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBOrientation;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

/**
 * Chartboost interstitial and "more apps" wall. The context must be an Activity, because initTable
 * casts it.
 */
public class ChartBoostHelper extends BaseAdHelper {

    private static final String TAG = "Chartboost";
    /**
     * These are manifest meta-data key names, not the ID values themselves.
     */
    private String BOOST_APP_ID = "BOOST_APP_ID";
    private String BOOST_APP_SG = "BOOST_APP_SG";
    private Chartboost cb;

    /**
     * The delegate logs every event and approves every request and display; only dismissal has a
     * side effect.
     */
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
        /**
         * Called before requesting an interstitial via the Chartboost API server.
         * @param location The location for the Chartboost impression type.
         * @return true to continue with the request.
         */
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
            return true;
        }

        /**
         * Called before an interstitial is displayed.
         * @param location The location for the Chartboost impression type.
         * @return true to continue with the display.
         */
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
            return true;
        }

        /**
         * Called after an interstitial has been displayed on the screen.
         * @param location The location for the Chartboost impression type.
         */
        public void didShowInterstitial(String location) {
            Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
        }

        /**
         * Called after an interstitial has been loaded from the Chartboost API
         * servers and cached locally.
         * @param location The location for the Chartboost impression type.
         */
        @Override
        public void didCacheInterstitial(String location) {
            Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
        }

        /**
         * Called after a click on an interstitial has been registered.
         * @param location The location for the Chartboost impression type.
         */
        public void didClickInterstitial(String location) {
            Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
        }

        /**
         * Called after an interstitial has been closed by the user.
         * @param location The location for the Chartboost impression type.
         */
        public void didCloseInterstitial(String location) {
            Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
        }

        /**
         * Called when an interstitial is dismissed; caches the next one for the same location.
         */
        public void didDismissInterstitial(String location) {
            // Re-caches the same location after dismissal, so the next showInterstitial for it has
            // an ad ready.
            cb.cacheInterstitial(location);
            Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");

        }

        /**
         * Called if an interstitial fails to load.
         * @param location The location for the Chartboost impression type.
         */
        public void didFailToLoadInterstitial(String location) {
            Log.i(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
        }

        /**
         * Called if a url fails to load.
         * @param url The url that failed to load.
         */
        @Override
        public void didFailToLoadUrl(String url) {
            Log.i(TAG, "URL '" + url + "' REQUEST FAILED");
        }

        /**
         * Called before requesting the list of more apps.
         * @return true to continue with the request.
         */
        public boolean shouldRequestMoreApps() {
            return true;
        }

        /**
         * Called before the more apps page is displayed on the screen.
         * @return true to continue with the display of a more apps page.
         */
        public boolean shouldDisplayMoreApps() {
            Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
            return true;
        }

        /**
         * Called after the more apps page has been displayed on the screen.
         */
        public void didShowMoreApps() {
            Log.i(TAG, "MORE APPS SHOWED");
        }

        /**
         * Called after a more apps click has been registered.
         */
        public void didClickMoreApps() {
            Log.i(TAG, "MORE APPS CLICKED");
        }

        /**
         * Called after a more apps page has been closed by the user.
         */
        public void didCloseMoreApps() {
            Log.i(TAG, "MORE APPS CLOSED");
        }

        /**
         * Called when the more apps page is dismissed.
         */
        public void didDismissMoreApps() {
            Log.i(TAG, "MORE APPS DISMISSED");
        }

        /**
         * Called after more apps have been loaded and cached locally.
         */
        public void didCacheMoreApps() {
            Log.i(TAG, "MORE APPS CACHED");
        }

        /**
         * Called if a more apps view fails to load.
         */
        public void didFailToLoadMoreApps() {
            Log.i(TAG, "MORE APPS REQUEST FAILED");
        }

        /**
         * Called before a loading view is displayed for more apps.
         */
        @Override
        public boolean shouldDisplayLoadingViewForMoreApps() {
            return true;
        }

        /**
         * Called on the first session of the app to decide whether interstitials may be requested.
         */
        @Override
        public boolean shouldRequestInterstitialsInFirstSession() {
            // Returning true lets interstitials be requested even on the app's first session.
            return true;
        }
    };


    public ChartBoostHelper(Context context) {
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
        cb = Chartboost.sharedChartboost();
        // Sets up the shared Chartboost instance with the ID and signature from manifest
        // meta-data. This must come before startSession and onStart.
        cb.onCreate((Activity) getContext(), AppTools.getMetaDataValue(getContext(), BOOST_APP_ID), AppTools.getMetaDataValue(getContext(), BOOST_APP_SG), chartBoostDelegate);
        cb.startSession();
        cb.setOrientation(CBOrientation.PORTRAIT);
        // Impressions are shown as Activities rather than as views over the current Activity.
        cb.setImpressionsUseActivities(true);
        // 开启插页
        cb.onStart((Activity) getContext());
    }

    @Override
    public void initBanner() {
    }


    @Override
    public void loadTable() {
        LogTools.e(this, "Load chartboost");
        // cb is set only in initTable, which the constructor calls, so this needs the constructor
        // to have finished.
        cb.cacheInterstitial();
    }

    @Override
    public void showTable() {
        LogTools.e(this, "Show chartboost");
        //show and cache new ad for next time
        cb.showInterstitial();
        // Caches again right after showing, so the following call to showTable is less likely to
        // find no ad.
        cb.cacheInterstitial();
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
        cb.showMoreApps();
    }


}
