/*
 * Adapts the static AdcocoaPopupAd popup API to the BaseAdHelper contract and supplies only
 * interstitial behaviour. The constructor runs initAd, initBanner and initTable in that order, but
 * only initTable does any work: it registers the SDK with the context and a listener. loadTable
 * prepares a popup, and showTable prepares and opens one in a single call. Both use listeners that
 * do nothing, and the banner, point-wall and ad-wall methods are empty.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

import com.adcocoa.sdk.AdcocoaPopupAd;
import com.adcocoa.sdk.AdcocoaPopupAdListener;

public class AdCocoHelper extends BaseAdHelper {


    public AdCocoHelper(Context context) {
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
        AdcocoaPopupAd.init(getContext());
        AdcocoaPopupAd.setOnCloseListener(new AdcocoaPopupAdListener() {

            @Override
            public void onError(int what, String extra) {

            }

            @Override
            public void onSucceed() {

            }
        });
        // Passes false so that the back key does not close the popup.
        AdcocoaPopupAd.setCloseableOnBackPressd(false);
    }

    @Override
    public void initBanner() {
    }


    @Override
    public void loadTable() {
        AdcocoaPopupAd.prepare(getContext(), new AdcocoaPopupAdListener() {

            @Override
            public void onError(int what, String extra) {

            }

            @Override
            public void onSucceed() {

            }
        });
    }

    @Override
    public void showTable() {
        AdcocoaPopupAd.prepareAndOpen(getContext(), new AdcocoaPopupAdListener() {

            @Override
            public void onError(int what, String extra) {

            }

            @Override
            public void onSucceed() {

            }
        });
    }

    @Override
    public View getAdView() {
        // This platform has no banner view, so callers must expect null here.
        return null;
    }

    @Override
    public void showPointWall() {
    }

    @Override
    public void showAdWall() {
    }
}
