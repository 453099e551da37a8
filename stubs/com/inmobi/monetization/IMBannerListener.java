// Stand-in for the InMobi SDK's IMBannerListener interface; the stand-in SDK never calls it.
package com.inmobi.monetization;

public interface IMBannerListener {

    void onLeaveApplication(IMBanner banner);
}
