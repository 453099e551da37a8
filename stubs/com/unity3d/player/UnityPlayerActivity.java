// Stand-in for Unity's UnityPlayerActivity: a plain Activity the game's MainActivity extends; it runs no engine.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
