/*
 * Runs TjChoiceLogic.choiceSingleAd under Robolectric against a bin of three package names, a, b
 * and c, with some marked as installed. The tests expect installed packages to be skipped and the
 * previous pick not to come back while another candidate remains. They also expect a lone
 * remaining package to be returned on every call, and null once all three are installed.
 */
package com.jalvatro.base.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.utils.JsonConvertTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TjChoiceLogicTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TjBin bin = JsonConvertTools.getAdBin("{\"dispListAll\":[{\"packageName\":\"a\"},{\"packageName\":\"b\"},{\"packageName\":\"c\"}]}");

    /**
     * Registers the package with Robolectric's shadow PackageManager, which is how the choice
     * logic is made to see it as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void choiceSkipsInstalledAppsAndNeverRepeatsTheLastPick() {
        install("c");
        TjChoiceLogic logic = new TjChoiceLogic(context);
        // No pick has been made yet; with c installed only a and b remain, so the ten rounds must
        // alternate between them.
        String last = "";
        for (int i = 0; i < 10; i++) {
            TjAtom atom = logic.choiceSingleAd(bin);
            assertNotEquals("c", atom.getPackageName());
            assertNotEquals(last, atom.getPackageName());
            last = atom.getPackageName();
        }
    }

    @Test
    public void theOnlyAppLeftIsChosenAgain() {
        install("a");
        install("b");
        TjChoiceLogic logic = new TjChoiceLogic(context);
        assertEquals("c", logic.choiceSingleAd(bin).getPackageName());
        assertEquals("c", logic.choiceSingleAd(bin).getPackageName());
    }

    @Test
    public void choiceIsNullWhenEveryAppIsInstalled() {
        install("a");
        install("b");
        install("c");
        assertNull(new TjChoiceLogic(context).choiceSingleAd(bin));
    }
}
