/*
 * Calls the static Ads API of the Wandoujia SDK. showTable shows a full-screen app widget and
 * showAdWall shows an app wall, after initAd registers the app ID and secret key from meta-data.
 * The class keeps no per-instance state, and its banner, table-init and load methods are empty.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

import com.jalvatro.base.utils.AppTools;
import com.wandoujia.ads.sdk.Ads;

public class WandoujiaHelper extends BaseAdHelper {

    private static final String ADS_APP_ID = "ADS_APP_ID";
    private static final String ADS_SECRET_KEY = "ADS_SECRET_KEY";

    public WandoujiaHelper(Context context) {
        super(context);
        initAd();
        // The order here is initTable before initBanner, unlike the other helpers, but this has no
        // effect because both methods are empty.
        initTable();
        initBanner();
    }

    @Override
    public void initTable() {
    }

    @Override
    public void initBanner() {
    }

    @Override
    public void loadTable() {
    }

    @Override
    public void initAd() {
        try {
            Ads.init(getContext(), AppTools.getMetaDataValue(getContext(), ADS_APP_ID), AppTools.getMetaDataValue(getContext(), ADS_SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTable() {
        Ads.showAppWidget(getContext(), null, "", Ads.ShowMode.FULL_SCREEN);
    }


    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
        Ads.showAppWall(getContext());
    }

}
