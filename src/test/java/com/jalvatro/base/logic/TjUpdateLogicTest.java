/*
 * Drives TjUpdateLogic with online parameters set through OnlineParams.use and reads the results
 * back through AdDbo. A newer app version must store the merged ad bins together with table data,
 * share content and the version number, and the same version must leave them alone. The wall and
 * point versions each touch only their own bin. startUpdateEngine must fetch pictures and report
 * to a handler.
 */
package com.jalvatro.base.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvatro.base.OnlineParams;
import com.jalvatro.base.conf.BaseConf;
import com.jalvatro.base.data.AdDbo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TjUpdateLogicTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AdDbo dbo = new AdDbo(context);

    /**
     * Builds a one-entry bin whose package name and title are both the given name.
     */
    private static String bin(String packageName) {
        return "{\"dispListAll\":[{\"packageName\":\"" + packageName + "\",\"title\":\"" + packageName + "\"}]}";
    }

    @Test
    public void aNewerAppVersionStoresTheMergedBinsAndTheSameVersionKeepsThem() throws Exception {
        OnlineParams.use("JalvatroAdList_1=" + bin("c"), "JalvatroAdList_3=" + bin("d"));
        // The version arrives with spaces and the test expects it stored as 2, so surrounding
        // blanks do not block the update.
        new TjUpdateLogic(context).appDataUpdateLogic(" 2 ");
        assertEquals(3, dbo.getAdBin().getDispListAll().length);
        assertEquals("c", dbo.getAdBin().getDispListAll()[2].getPackageName());
        assertEquals("jalvatro", dbo.getTableData().getPlatforms()[0].getName());
        assertEquals("Fish Mania", dbo.getShareContent()[0].getTitle());
        assertEquals(2, dbo.getAppVersionNum());

        OnlineParams.use("JalvatroAdList=" + bin("e"));
        // Version 2 is already stored, so the new JalvatroAdList is not taken and the three
        // entries stay; version 3 then replaces them with e first.
        new TjUpdateLogic(context).appDataUpdateLogic("2");
        assertEquals(3, dbo.getAdBin().getDispListAll().length);
        new TjUpdateLogic(context).appDataUpdateLogic("3");
        assertEquals("e", dbo.getAdBin().getDispListAll()[0].getPackageName());
    }

    @Test
    public void wallAndPointVersionsUpdateOnlyTheirOwnBins() throws Exception {
        OnlineParams.use();
        TjUpdateLogic logic = new TjUpdateLogic(context);
        logic.wallDataUpdate("1");
        assertEquals(2, dbo.getWallBin().getDispListAll().length);
        assertNull(dbo.getPointBin());
        assertNull(dbo.getAdBin());
        // A version that is not a number leaves the point bin empty.
        logic.pointDataUpdate("x");
        assertNull(dbo.getPointBin());
    }

    @Test
    public void startUpdateEngineCachesTheBigPicturesOfAnUpdate() throws Exception {
        OnlineParams.use();
        File cached = new File(BaseConf.SAVE_PATH_PIC_CACHE + "shark.png");
        // Removed first so the picture has to be fetched again during the run.
        cached.delete();
        final boolean[] done = {false};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done[0] = msg.what == 5;
            }
        };
        TjUpdateLogic logic = new TjUpdateLogic(context);
        logic.appDataUpdateLogic("1");
        logic.startUpdateEngine(handler);
        // Polls for up to 200 × 50 ms, ten seconds, idling the main looper each round so messages
        // posted by the engine reach the handler; a message whose what is 5 ends the wait.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        assertTrue(cached.isFile());
        assertFalse(new File(cached.getPath() + ".temp").exists());
    }
}
