// Stand-in for the Chartboost SDK's Chartboost class: lets the project's code run; it shows no ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBOrientation;

/**
 * Methods only log or store arguments; unlike the real Chartboost SDK, nothing is cached or shown
 * and the stored delegate is never called.
 */
public class Chartboost {

    private static final String TAG = "Chartboost";
    private static Chartboost instance;
    private ChartboostDelegate delegate;
    private CBOrientation orientation;
    private boolean impressionsUseActivities;

    private Chartboost() {
    }

    public static synchronized Chartboost sharedChartboost() {
        if (instance == null) {
            instance = new Chartboost();
        }
        return instance;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.delegate = delegate;
        Log.i(TAG, "onCreate");
    }

    public void startSession() {
        Log.i(TAG, "startSession");
    }

    public void setOrientation(CBOrientation orientation) {
        this.orientation = orientation;
    }

    public void setImpressionsUseActivities(boolean impressionsUseActivities) {
        this.impressionsUseActivities = impressionsUseActivities;
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void cacheInterstitial() {
        Log.i(TAG, "cacheInterstitial");
    }

    public void cacheInterstitial(String location) {
        Log.i(TAG, "cacheInterstitial " + location);
    }

    public void showInterstitial() {
        Log.i(TAG, "showInterstitial");
    }

    public void showMoreApps() {
        Log.i(TAG, "showMoreApps");
    }
}
