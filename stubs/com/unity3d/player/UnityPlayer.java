// Stand-in for Unity's UnityPlayer class: UnitySendMessage only logs the call; no engine receives it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    private UnityPlayer() {
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + object + "." + method + "(" + message + ")");
    }
}
