/*
 * Integrates the DianJinPlatform SDK as a banner-only helper, reading its app ID, key and channel
 * ID from application meta-data. The constructor runs initAd, then initBanner, so the platform is
 * initialized before the DianJinBanner is built and started. getAdView hands that banner to the
 * caller for placement. The table and wall methods are empty.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bodong.dianjinweb.DianJinPlatform;
import com.bodong.dianjinweb.banner.DianJinBanner;
import com.bodong.dianjinweb.listener.ChannelListener;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

public class DianJinHelper extends BaseAdHelper {

    private String DJ_APP_ID = "DJ_APP_ID";
    private String DJ_APP_KEY = "DJ_APP_KEY";
    private String DJ_CN_ID = "DJ_CN_ID";
    private DianJinBanner adView;

    public DianJinHelper(Context context) {
        super(context);
        initAd();
        initBanner();
        initTable();
    }


    @SuppressWarnings("deprecation")
    @Override
    public void initAd() {
        LogTools.e(this, "initAd:Dianjin1");
        // The app and channel IDs are parsed as integers, so a null or non-numeric meta-data value
        // makes Integer.parseInt throw NumberFormatException out of the constructor.
        LogTools.e(this, "initAd:DJ_APP_ID:" + Integer.parseInt(AppTools.getMetaDataValue(getContext(), DJ_APP_ID)));

        // Logs only whether the key is present, not its value.
        LogTools.e(this, "initAd:DJ_APP_KEY set:" + (AppTools.getMetaDataValue(getContext(), DJ_APP_KEY) != null));

        LogTools.e(this, "initAd:DJ_CN_ID:" + Integer.parseInt(AppTools.getMetaDataValue(getContext(), DJ_CN_ID)));
        // getContext must be an Activity here and in initBanner, or the casts throw
        // ClassCastException.
        DianJinPlatform.initialize((Activity) getContext(), Integer.parseInt(AppTools.getMetaDataValue(getContext(), DJ_APP_ID)), AppTools.getMetaDataValue(getContext(), DJ_APP_KEY), Integer.parseInt(AppTools.getMetaDataValue(getContext(), DJ_CN_ID)));
        LogTools.e(this, "initAd:Dianjin2");
        DianJinPlatform.hideFloatView(getContext());
        LogTools.e(this, "initAd:Dianjin3");
        // The result callback only logs the boolean, and errors are ignored.
        DianJinPlatform.requestChannelEnable(getContext(), new ChannelListener() {

            @Override
            public void onSuccess(boolean result) {
                LogTools.e(this, "Dinajin onSuccess:" + result);

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void initTable() {
    }

    @Override
    public void initBanner() {
        LogTools.e(this, "initBanner:Dianjin1");
        adView = new DianJinBanner((Activity) getContext());
        LogTools.e(this, "initBanner:Dianjin2");
        adView.setAnimationType(DianJinBanner.AnimationType.ANIMATION_PUSHUP);
        // The banner starts at construction, before any caller has placed it through getAdView.
        adView.startBanner();

        LogTools.e(this, "initBanner:Dianjin3");
    }


    @Override
    public void loadTable() {

    }

    @Override
    public void showTable() {
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
