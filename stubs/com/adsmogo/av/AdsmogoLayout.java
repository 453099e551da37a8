// Stand-in for the AdsMogo SDK's AdsmogoLayout banner: an empty View; it shows no ad.
package com.adsmogo.av;

import android.app.Activity;
import android.view.View;

import com.adsmogo.controller.listener.AdsmogoListener;

public class AdsmogoLayout extends View {

    private AdsmogoListener listener;

    public AdsmogoLayout(Activity activity, String mogoId) {
        super(activity);
    }

    public void setAdsmogoListener(AdsmogoListener listener) {
        this.listener = listener;
    }
}
