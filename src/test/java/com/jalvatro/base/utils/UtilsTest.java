/*
 * Covers ShareNumTools, which caps shares per type and per day in preferences. It also covers
 * turning an ad list into a TjBin after DecoderTools.replaceBlank has cleaned the JSON.
 */
package com.jalvatro.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theDailyShareLimitCountsEachTypeAndStartsAgainOnANewDay() {
        ShareNumTools tools = new ShareNumTools(context);
        // Three qq shares pass the check and the fourth is refused, while weixin keeps its own
        // count.
        for (int i = 0; i < 3; i++) {
            assertTrue(tools.checkShareNum("qq"));
            tools.AddShareNum("qq");
        }
        assertFalse(tools.checkShareNum("qq"));
        assertTrue(tools.checkShareNum("weixin"));
        // Overwrites the qq record with a count of 3 under an earlier day, which the check treats
        // as a fresh day.
        IoTools.saveStringInPreferences("ShareNum_qq", "20000101,3", context);
        assertTrue(tools.checkShareNum("qq"));
    }

    @Test
    public void multiLineJsonValuesParseWithTheirSpacesAndBadOnesAreNull() {
        String json = DecoderTools.replaceBlank("{\"dispListAll\":[\r\n\t{\"title\":\"Fish Party\"}]}\n");
        assertEquals("Fish Party", JsonConvertTools.getAdBin(json).getDispListAll()[0].getTitle());
        // Cut-off JSON and a blank string both give null rather than an exception.
        assertNull(JsonConvertTools.getAdBin("{\"dispListAll\":3"));
        assertNull(JsonConvertTools.getAdBin(" "));
    }
}
