// Stand-in for the Chartboost SDK's ChartboostDelegate: default answers only; the stand-in SDK never calls it.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public boolean shouldRequestInterstitial(String location) {
        return true;
    }

    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadUrl(String url) {
    }

    public boolean shouldDisplayLoadingViewForMoreApps() {
        return true;
    }

    public boolean shouldRequestInterstitialsInFirstSession() {
        return true;
    }
}
