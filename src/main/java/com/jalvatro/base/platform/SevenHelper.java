/*
 * Wraps the DevInstance singleton as an interstitial-only helper, initialized with the
 * SEVEN_APP_ID and SEVEN_CHANNEL_ID meta-data values. loadTable and showTable both call into
 * devInstance, which initTable sets during construction. showTable shows the popup and then calls
 * loadP again so that another one is loaded.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

import cn.android.vip.feng.ui.DevInstance;

import com.jalvatro.base.utils.AppTools;

public class SevenHelper extends BaseAdHelper {

    private String SEVEN_APP_ID = "SEVEN_APP_ID";
    private String SEVEN_CHANNEL_ID = "SEVEN_CHANNEL_ID";
    private DevInstance devInstance;

    public SevenHelper(Context context) {
        super(context);
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initTable() {
        devInstance = DevInstance.getInstance();
        // Unlike most of the other helpers, this passes a plain Context and makes no Activity
        // cast.
        devInstance.initialize(getContext(), AppTools.getMetaDataValue(getContext(), SEVEN_APP_ID), AppTools.getMetaDataValue(getContext(), SEVEN_CHANNEL_ID));
    }

    @Override
    public void initBanner() {
    }


    @Override
    public void loadTable() {

        devInstance.loadP();

    }

    @Override
    public void showTable() {
        devInstance.showPopGe(getContext());
        devInstance.loadP();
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
    }

}
