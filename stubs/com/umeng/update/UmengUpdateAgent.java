// Stand-in for the Umeng SDK's UmengUpdateAgent class: it never finds an update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    public static void update(Context context) {
        Log.i("UmengUpdate", "update: no update found");
    }
}
