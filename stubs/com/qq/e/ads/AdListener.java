// Stand-in for the GDT SDK's AdListener interface (banner); the stand-in SDK never calls it.
package com.qq.e.ads;

public interface AdListener {

    void onNoAd();

    void onAdReceiv();
}
