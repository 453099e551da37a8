// Stand-in for the InMobi SDK's InMobi class: lets the project's code run; it shows no ad.
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public class InMobi {

    private static String language;

    private InMobi() {
    }

    public static void initialize(Activity activity, String appId) {
        Log.i("InMobi", "initialize");
    }

    public static void setLanguage(String language) {
        InMobi.language = language;
    }
}
