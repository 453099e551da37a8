// Stand-in for Umeng's analytics and online parameters (MobclickAgent): reads the parameters
// from a local UTF-8 properties file named by the system property "umeng.online.config".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class MobclickAgent {

    public static final String CONFIG_PROPERTY = "umeng.online.config";

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Returns the online parameter for key, or "" when it (or the config file) is missing. */
    public static String getConfigParams(Context context, String key) {
        String path = System.getProperty(CONFIG_PROPERTY);
        if (key == null || path == null || path.isEmpty()) {
            return "";
        }
        Properties props = new Properties();
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
            // Re-reads the file on every call; Umeng returns values cached by updateOnlineConfig.
            props.load(reader);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read online config " + path + ": " + e);
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return props.getProperty(key, "");
    }

    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "updateOnlineConfig");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context);
    }
}
