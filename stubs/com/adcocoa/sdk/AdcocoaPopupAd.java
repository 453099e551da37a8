// Stand-in for the Adcocoa SDK's AdcocoaPopupAd class: lets the project's code run; it shows no ad.
package com.adcocoa.sdk;

import android.content.Context;
import android.util.Log;

public class AdcocoaPopupAd {

    private static final String TAG = "Adcocoa";
    private static AdcocoaPopupAdListener closeListener;
    private static boolean closeableOnBackPressed = true;

    private AdcocoaPopupAd() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void setOnCloseListener(AdcocoaPopupAdListener listener) {
        closeListener = listener;
    }

    public static void setCloseableOnBackPressd(boolean closeable) {
        closeableOnBackPressed = closeable;
    }

    public static void prepare(Context context, AdcocoaPopupAdListener listener) {
        Log.i(TAG, "prepare");
    }

    public static void prepareAndOpen(Context context, AdcocoaPopupAdListener listener) {
        Log.i(TAG, "prepareAndOpen");
    }
}
