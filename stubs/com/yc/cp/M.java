// Stand-in for the YiChu SDK's M class: lets the project's code run; it shows no ad.
package com.yc.cp;

import android.content.Context;
import android.util.Log;

public class M {

    private static final String TAG = "YiChu";

    private M() {
    }

    public static void init(Context context, String appId) {
        Log.i(TAG, "init");
    }

    public static void load(Context context) {
        Log.i(TAG, "load");
    }

    public static void show(Context context) {
        Log.i(TAG, "show");
    }
}
