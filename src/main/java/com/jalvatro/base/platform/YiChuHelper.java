/*
 * Interstitial helper that passes the context and the YICHU_APP_ID meta-data value to M.init when
 * built, then loads and shows through M's static calls. The banner, wall and view calls do nothing
 * or return null.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

import com.jalvatro.base.utils.AppTools;
import com.yc.cp.M;

/**
 * YiChu interstitial ("table"), set up with the YICHU_APP_ID meta-data value; it has no banner.
 */
public class YiChuHelper extends BaseAdHelper {

    private String YICHU_APP_ID = "YICHU_APP_ID";

    public YiChuHelper(Context context) {
        super(context);
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
        // The meta-data value is null when the manifest lacks it.
        M.init(getContext(), AppTools.getMetaDataValue(getContext(), YICHU_APP_ID));
    }

    @Override
    public void initTable() {
    }

    @Override
    public void initBanner() {
    }

    @Override
    public void loadTable() {
        M.load(getContext());
    }

    @Override
    public void showTable() {
        M.show(getContext());
        // Every show is followed by a load, so a request is under way before the next show.
        loadTable();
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
