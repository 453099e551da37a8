// Stand-in for the DianJin SDK's DianJinPlatform class: lets the project's code run; it shows nothing.
package com.bodong.dianjinweb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bodong.dianjinweb.listener.ChannelListener;

public class DianJinPlatform {

    private static final String TAG = "DianJin";

    private DianJinPlatform() {
    }

    public static void initialize(Activity activity, int appId, String appKey, int channelId) {
        Log.i(TAG, "initialize");
    }

    public static void hideFloatView(Context context) {
        Log.i(TAG, "hideFloatView");
    }

    public static void requestChannelEnable(Context context, ChannelListener listener) {
        Log.i(TAG, "requestChannelEnable");
    }
}
