/*
 * Runs the app as the game would, driven by system properties instead of fixed asserts. run builds
 * the named activity, then treats each entry of the call list as a lifecycle step, a dialog item
 * or button, a view click or a reflective method call. After each entry it idles the main looper
 * and prints the state. show prints the latest dialog, the latest toast, every activity started
 * since the last print and whether the banner is visible.
 */
package com.jalvatro.fishmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Plays the game's part: starts the activity named by -Dactivity (MainActivity by default) and
 * calls its public methods by name with one string, as Unity's AndroidJavaObject.Call does, from
 * -Dcalls, e.g. "ShowAll;showTableScreen;openShareGame=2,Player;closeAdvertising=1". Besides the
 * public methods, an entry may be onPause, onResume or onDestroy (the lifecycle), the id name of a
 * view to click (MainActivity1's buttons), item=N to pick item N of the latest dialog, or
 * button=N to press its button N (-1 positive, -2 negative, -3 neutral). After each entry it
 * prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        String name = System.getProperty("activity", "");
        // An unknown name fails here with ClassNotFoundException, before any activity is built.
        Class<?> type = Class.forName("com.jalvatro.fishmania." + (name.isEmpty() ? "MainActivity" : name));
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) type).create().start().resume();
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + type.getSimpleName());
        show(activity);
        // Blank entries, such as one after a trailing semicolon, are skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // Only the first = splits, so an argument may itself hold = signs; the name is trimmed
            // but the argument is passed as written.
            int eq = call.indexOf('=');
            String method = (eq < 0 ? call : call.substring(0, eq)).trim();
            String arg = eq < 0 ? "" : call.substring(eq + 1);
            // getIdentifier gives 0 when no view id has that name, which sends the entry on to the
            // method call.
            int id = activity.getResources().getIdentifier(method, "id", activity.getPackageName());
            // Fetched before the entry runs, so item and button act on the dialog left by earlier
            // steps.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Lifecycle words, item and button are tested before view ids, so a view with one of
            // these id names is never clicked.
            if (method.equals("onPause")) {
                controller.pause();
            } else if (method.equals("onResume")) {
                controller.resume();
            } else if (method.equals("onDestroy")) {
                controller.pause().stop().destroy();
            } else if (method.equals("item")) {
                shadowOf(dialog).clickOnItem(Integer.parseInt(arg.trim()));
            } else if (method.equals("button")) {
                dialog.getButton(Integer.parseInt(arg.trim())).performClick();
            } else if (id != 0) {
                activity.findViewById(id).performClick();
            } else {
                // getMethod finds only public methods taking one String, inherited ones included;
                // an exception thrown inside arrives wrapped in InvocationTargetException.
                activity.getClass().getMethod(method, String.class).invoke(activity, arg);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + call);
            show(activity);
        }
    }

    private static void show(Activity activity) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("  dialog: " + shadow.getTitle() + " | " + shadow.getMessage()
                    + (dialog.getListView() == null ? "" : " | items " + Arrays.toString(shadow.getItems()))
                    + (dialog.isShowing() ? "" : " (closed)"));
        }
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains the queue so each started intent is printed once; chooser intents show the
        // subject and text of the wrapped share, and other implicit ones show their action and
        // data.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  started: " + (started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getAction() + " " + (inner == null ? started.getDataString()
                    : inner.getStringExtra(Intent.EXTRA_SUBJECT) + " | " + inner.getStringExtra(Intent.EXTRA_TEXT))));
        }
        // getDeclaredField does not search superclasses, so the started class itself must declare
        // view.
        Field field = activity.getClass().getDeclaredField("view");
        field.setAccessible(true);
        View banner = (View) field.get(activity);
        System.out.println("  banner: " + (banner == null ? null : banner.getClass().getSimpleName()
                + (banner.getVisibility() == View.VISIBLE ? " visible" : " hidden"))
                + ", finishing " + activity.isFinishing());
    }
}
