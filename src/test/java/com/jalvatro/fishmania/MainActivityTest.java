/*
 * Starts MainActivity and MainActivity1 under Robolectric with default online parameters and calls
 * their public entry points directly. Helpers read private fields by reflection, namely the banner
 * view, the two refresh handlers and their runnables. They also inspect the latest alert dialog,
 * toast and started intent. The tests cover the banner refresh timer, the ads switch kept in
 * preferences under ADS, the recommend, interstitial and exit dialogs, the review, share, feedback
 * and more-games intents, the daily share limit, the points wall and what onDestroy tears down.
 */
package com.jalvatro.fishmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalvatro.base.OnlineParams;
import com.jalvatro.base.utils.IoTools;
import com.umeng.fb.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The entry points of both activities, called by name as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Preference key for the ads switch, made of the package name followed by Advertising; the
     * tests read "1" as on and "0" as off.
     */
    private static final String ADS = "com.jalvatro.fishmania" + "Advertising";
    /**
     * Titles of the apps offered by the default online data; every recommend or interstitial
     * dialog checked here must carry one of them.
     */
    private static final List<String> APPS = Arrays.asList("Fish Party", "Shark Run");
    /**
     * Kept so later steps can drive the lifecycle of the activity that start built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        OnlineParams.use();
    }

    /**
     * Takes a fresh MainActivity through create, start, resume and visible, then runs the work
     * queued on the main looper so start-up posts have happened before the test looks.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        activity = controller.get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field declared by the activity's own class; getDeclaredField does not look
     * at superclasses.
     */
    private static Object field(Activity activity, String name) throws Exception {
        Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    private static View banner(Activity activity) throws Exception {
        return (View) field(activity, "view");
    }

    private static int layouts(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    /**
     * True while either the banner or the table refresh runnable is still queued on its handler.
     */
    private static boolean refreshing(Activity activity) throws Exception {
        return ((Handler) field(activity, "BannerHandler")).hasCallbacks((Runnable) field(activity, "BannerUpdateThread"))
                || ((Handler) field(activity, "TableHandler")).hasCallbacks((Runnable) field(activity, "TableUpdateThread"));
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /**
     * Takes the next intent the activity started off Robolectric's queue, or null when none is
     * left, so each call sees a different intent.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void startAddsTheBannerAndRefreshesItForTimersOfTenSecondsOrMore() throws Exception {
        start();
        View first = banner(activity);
        assertNotNull(first.getParent());
        int layouts = layouts(activity);
        // After 30 s of looper time a new banner has replaced the first, which is hidden, and
        // another 60 s adds no children to the content view.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotSame(first, banner(activity));
        assertEquals(View.GONE, first.getVisibility());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(layouts, layouts(activity));

        // A timer of 5000 ms is under ten seconds, so the new activity keeps its one banner
        // through 60 s.
        OnlineParams.use("BannerUpdateTimer=5000");
        start();
        View only = banner(activity);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertSame(only, banner(activity));
    }

    @Test
    public void showAllTurnsAdsOnAtFirstRunAndRecommendsAnAppOnce() {
        // The first ShowAll turns ads on and shows one recommend dialog with a download button;
        // the second call adds no dialog.
        start().ShowAll("");
        assertEquals("1", IoTools.getStringInPreferences(ADS, activity));
        AlertDialog recommend = dialog();
        assertTrue(APPS.contains(title(recommend)));
        assertEquals("下载", recommend.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        activity.ShowAll("");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void showAllShowsNothingWhenAdsWereClosed() {
        start().closeAdvertising("1");
        activity.ShowAll("");
        assertNull(dialog());
    }

    @Test
    public void showTableScreenShowsTheInterstitialOnlyWhileAdsAreOn() {
        // Right after start no ShowAll has switched ads on, so no interstitial appears;
        // closeAdvertising with 0 turns them on.
        start().showTableScreen("");
        assertNull(dialog());
        activity.closeAdvertising("0");
        activity.showTableScreen("");
        assertTrue(APPS.contains(title(dialog())));
    }

    @Test
    public void showExitADRecommendsAnAppAndExitFinishes() {
        start().showExitAD("");
        assertTrue(APPS.contains(title(dialog())));
        // The positive button of the recommend dialog exits, so the activity is finishing once the
        // looper has run.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showExitADIsShownWithNothingToRecommend() {
        start();
        // With both example packages installed nothing is left to recommend, so the plain exit
        // dialog with its exit button is shown.
        install("com.example.fish");
        install("com.example.shark");
        activity.showExitAD("");
        assertEquals("退出游戏", title(dialog()));
        assertEquals("退出", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    @Test
    public void openReviewOpensTheMarketPage() {
        start().openReview("");
        assertEquals("market://details?id=com.jalvatro.fishmania", started().getDataString());
    }

    @Test
    public void openShareGameAndOpenSharePointShareTheOnlineContent() {
        // Arguments are comma-separated: the share type, then Player, then the points for
        // openSharePoint. The share goes out inside a chooser, so the shared intent is read from
        // EXTRA_INTENT, and the 120 points show up in the subject.
        start().openShareGame("2,Player");
        idle();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Come and catch fish with me!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Fish Mania"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        activity.openSharePoint("3,Player,120");
        idle();
        share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I caught fish worth 120 points in Fish Mania!", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sharesPastTheDailyLimitOfATypeAreRefused() {
        start();
        // Type 1 may be shared three times a day; the fourth is refused with a toast and starts
        // nothing, while type 2 is still allowed.
        for (int i = 0; i < 3; i++) {
            activity.openShareGame("1,Player");
            idle();
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(started().getParcelableExtra(Intent.EXTRA_INTENT) != null);
        }
        activity.openShareGame("1,Player");
        idle();
        assertEquals("当日分享次数已满，明天在分享吧！", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        activity.openShareGame("2,Player");
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openMoreListsTheAppsNotInstalledAndOpensThePickedOne() {
        start();
        // Installing the fish package drops Fish Party, so the list holds only Shark Run and item
        // 0 opens its link.
        install("com.example.fish");
        activity.openMore("");
        assertEquals(Arrays.asList("Shark Run"), Arrays.asList(shadowOf(dialog()).getItems()));
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("http://games.example/shark", started().getDataString());
    }

    @Test
    public void openBackOpensTheFeedbackScreen() {
        start().openBack("");
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void closeAdvertisingHidesTheBannerStopsItsRefreshAndPersists() throws Exception {
        start();
        // Called from a background thread and waited on, then the main looper is idled, so the
        // hiding must reach the UI through the looper.
        Executors.newSingleThreadExecutor().submit(() -> activity.closeAdvertising("1")).get();
        idle();
        View hidden = banner(activity);
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals("0", IoTools.getStringInPreferences(ADS, activity));
        // 60 s later the banner is unchanged, so its refresh has stopped; -1 turns ads back on.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertSame(hidden, banner(activity));
        activity.closeAdvertising("-1");
        assertEquals("1", IoTools.getStringInPreferences(ADS, activity));
    }

    @Test
    public void showJalvatroPayOpensThePointsWallOnceAndSendsThePointsOfTheInstalledApp() {
        start().showJalvatroPay("Player");
        AlertDialog wall = dialog();
        assertEquals("Fish Party +20积分", shadowOf(wall).getItems()[0]);
        // A second call reuses the wall dialog already shown.
        activity.showJalvatroPay("Player");
        assertSame(wall, dialog());

        shadowOf(wall).clickOnItem(0);
        assertEquals("http://games.example/fish", started().getDataString());
        // After the picked app is installed, two pause and resume rounds log the AddPoint message
        // for Player only once, so points for an install are sent a single time.
        install("com.example.fish");
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
        assertEquals("UnitySendMessage Player.AddPoint(20)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void showIntegralWallOpensThePointsWall() {
        start().showIntegralWall("");
        assertEquals("Shark Run +30积分", shadowOf(dialog()).getItems()[1]);
    }

    @Test
    public void onDestroyDismissesTheManagersDialogAndStopsTheRefreshLoops() throws Exception {
        start().showExitAD("");
        // Starting and showing the exit dialog leave the refresh loops queued; destroy must
        // dismiss the dialog and remove both runnables.
        assertTrue(refreshing(activity));
        controller.pause().stop().destroy();
        assertFalse(dialog().isShowing());
        assertFalse(refreshing(activity));
    }

    @Test
    public void mainActivity1ButtonsShareFeedbackMoreGamesReviewAndCloseAds() throws Exception {
        // MainActivity1 is not made visible; it shows a recommend dialog at start and, like
        // MainActivity, keeps its content children steady over 60 s.
        ActivityController<MainActivity1> plain = Robolectric.buildActivity(MainActivity1.class).create().start().resume();
        MainActivity1 activity1 = plain.get();
        idle();
        assertTrue(APPS.contains(title(dialog())));
        int layouts = layouts(activity1);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(layouts, layouts(activity1));
        assertTrue(activity1.onCreateOptionsMenu(new RoboMenu(activity1)));

        // Its views act as buttons: the icon shares, free_layout opens feedback, the title lists
        // more games, the description opens the market page and the coin closes ads.
        activity1.findViewById(R.id.app_list_item_icon).performClick();
        Intent share = shadowOf(activity1).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("挡我者死，霸气外露。咱们赌一把，我一定比时间长！", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        activity1.findViewById(R.id.free_layout).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity1).getNextStartedActivity().getComponent().getClassName());
        activity1.findViewById(R.id.app_title).performClick();
        idle();
        assertEquals("更多游戏", title(dialog()));
        activity1.findViewById(R.id.app_desc).performClick();
        assertEquals("market://details?id=com.jalvatro.fishmania", shadowOf(activity1).getNextStartedActivity().getDataString());
        activity1.findViewById(R.id.app_coin).performClick();
        assertEquals(View.GONE, banner(activity1).getVisibility());
        assertEquals("0", IoTools.getStringInPreferences(ADS, activity1));
        plain.pause().stop().destroy();
        assertFalse(refreshing(activity1));
    }
}
