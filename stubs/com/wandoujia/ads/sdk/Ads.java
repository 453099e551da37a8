// Stand-in for the Wandoujia SDK's Ads class: lets the project's code run; it shows no ad.
package com.wandoujia.ads.sdk;

import android.content.Context;
import android.util.Log;

public class Ads {

    private static final String TAG = "Wandoujia";

    public enum ShowMode {
        FULL_SCREEN
    }

    private Ads() {
    }

    public static void init(Context context, String appId, String secretKey) {
        Log.i(TAG, "init");
    }

    public static void showAppWidget(Context context, Object extra, String tag, ShowMode mode) {
        Log.i(TAG, "showAppWidget " + mode);
    }

    public static void showAppWall(Context context) {
        Log.i(TAG, "showAppWall");
    }
}
