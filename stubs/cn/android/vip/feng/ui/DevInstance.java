// Stand-in for the "Seven" SDK's DevInstance class: lets the project's code run; it shows no ad.
package cn.android.vip.feng.ui;

import android.content.Context;
import android.util.Log;

public class DevInstance {

    private static final String TAG = "Seven";
    private static DevInstance instance;

    private DevInstance() {
    }

    public static synchronized DevInstance getInstance() {
        if (instance == null) {
            instance = new DevInstance();
        }
        return instance;
    }

    public void initialize(Context context, String appId, String channelId) {
        Log.i(TAG, "initialize");
    }

    public void loadP() {
        Log.i(TAG, "loadP");
    }

    public void showPopGe(Context context) {
        Log.i(TAG, "showPopGe");
    }
}
