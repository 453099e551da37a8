/*
 * Robolectric tests that save platform configs through AdDbo, then check which helper TableLogic,
 * BannerLogic and the manager end up with. boss and platform build the config JSON by hand. The
 * percent values steer the random roll: 100 covers every key from 0 to 99, and 0 leaves a platform
 * reachable only through the fallback.
 */
package com.jalvatro.base.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvatro.base.OnlineParams;
import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.model.JalvatroBaseManager;
import com.jalvatro.base.platform.ChartBoostHelper;
import com.jalvatro.base.platform.JalvatroHelper;
import com.qq.e.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TableLogic's and BannerLogic's pick of a platform. */
@RunWith(RobolectricTestRunner.class)
public class PlatformPickTest {

    /**
     * Fully set up so it can serve as the Activity the helpers cast their context to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdDbo dbo = new AdDbo(activity);

    /**
     * Nothing is escaped, so names and values must not contain quotes.
     */
    private static String boss(String switcher, String platforms) {
        return "{\"switcher\":\"" + switcher + "\",\"platforms\":[" + platforms + "]}";
    }

    private static String platform(String name, int percent, String params) {
        return "{\"name\":\"" + name + "\",\"percent\":" + percent + ",\"params\":[" + params + "]}";
    }

    @Test
    public void tableLogicPicksNothingWhenSwitchedOff() {
        // The leading space and the upper case still count as off, so no helper is expected.
        dbo.setTableData(boss(" OFF", platform("jalvatro", 100, "")));
        assertNull(new TableLogic(activity).getAdHelper());
    }

    @Test
    public void tableLogicFallsBackToTheFirstAvailablePlatform() {
        // "unknown" wins the roll but is not available, so the fallback passes over it and takes
        // jalvatro despite its 0 percent.
        dbo.setTableData(boss("on", platform("unknown", 100, "") + "," + platform("jalvatro", 0, "")));
        assertTrue(new TableLogic(activity).getAdHelper() instanceof JalvatroHelper);
    }

    @Test
    public void tableLogicCanPickChartboost() {
        dbo.setTableData(boss("on", platform("chartboost", 100, "") + "," + platform("jalvatro", 0, "")));
        assertTrue(new TableLogic(activity).getAdHelper() instanceof ChartBoostHelper);
    }

    @Test
    public void theBannerIsTheOwnOneWhenThePickedHelperFailsAndTheSdksWhenItWorks() throws Exception {
        // Loads the sample parameters unchanged before the manager's constructor reads them.
        OnlineParams.use();
        JalvatroBaseManager manager = new JalvatroBaseManager(activity);
        dbo.setBannerData(boss("on", platform("gdt", 100, "")));
        // Without GDT_BANNER_ID the GDT helper is expected to fail, so the manager falls back to
        // the own banner and BannerLogic gives null.
        assertFalse(manager.getBannerView() instanceof AdView);
        assertNull(new BannerLogic(activity).getAdHelper());

        // With a banner id, the same pick is expected to yield the SDK's AdView.
        dbo.setBannerData(boss("on", platform("gdt", 100, "{\"pname\":\"GDT_BANNER_ID\",\"pvalue\":\"x200\"}")));
        assertTrue(manager.getBannerView() instanceof AdView);
    }

    @Test
    public void aGdtInterstitialWithoutATableIdLoadsAndShowsNothing() throws Exception {
        OnlineParams.use();
        JalvatroBaseManager manager = new JalvatroBaseManager(activity);
        dbo.setBannerData(boss("on", platform("gdt", 100, "{\"pname\":\"GDT_BANNER_ID\",\"pvalue\":\"x200\"}")));
        dbo.setTableData(boss("on", platform("gdt", 100, "")));
        // The test passes when load and show throw nothing, even though the table config has no
        // GDT table id.
        manager.loadInterstitialAd();
        manager.showInterstitialAd();
    }
}
