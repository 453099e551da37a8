// Stand-in for the GDT SDK's InterstitialAdListener interface; the stand-in SDK never calls it.
package com.qq.e.ads;

public interface InterstitialAdListener {

    void onFail();

    void onBack();

    void onAdReceive();
}
