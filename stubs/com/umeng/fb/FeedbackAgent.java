// Stand-in for Umeng's feedback agent: opens the local stand-in feedback screen.
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Launches a plain local screen; no feedback reaches Umeng.
 */
public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
