// Stand-in for the Adcocoa SDK's AdcocoaPopupAdListener interface; the stand-in SDK never calls it.
package com.adcocoa.sdk;

public interface AdcocoaPopupAdListener {

    void onError(int what, String extra);

    void onSucceed();
}
