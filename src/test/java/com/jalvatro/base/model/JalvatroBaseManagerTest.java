/*
 * Builds JalvatroBaseManager on a Robolectric activity and checks the stored app version after an
 * update that fails and after one that succeeds. It also checks how share platform parameters are
 * looked up.
 */
package com.jalvatro.base.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvatro.base.OnlineParams;
import com.jalvatro.base.data.AdDbo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JalvatroBaseManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aFailedUpdateIsLoggedAndTheNextManagerRetriesIt() throws Exception {
        // An ad list without dispListAll makes the update fail, so no version is stored, and the
        // next manager, with the default parameters, stores version 1.
        OnlineParams.use("JalvatroAdList={}");
        new JalvatroBaseManager(activity);
        assertEquals(0, new AdDbo(activity).getAppVersionNum());
        OnlineParams.use();
        new JalvatroBaseManager(activity);
        assertEquals(1, new AdDbo(activity).getAppVersionNum());
    }

    @Test
    public void sharePlatformParamsMatchIgnoringCaseAndAreEmptyWhenMissing() throws Exception {
        OnlineParams.use();
        JalvatroBaseManager manager = new JalvatroBaseManager(activity);
        // The key is trimmed and matched without regard to case; an absent key gives an empty
        // result, not null.
        assertEquals("wx0001", manager.getSharePlatformParams(" weixin_app_id "));
        assertEquals("", manager.getSharePlatformParams("SINA_APP_ID"));
    }
}
