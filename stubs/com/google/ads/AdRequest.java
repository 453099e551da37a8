// Stand-in for the AdMob SDK's AdRequest class: carries nothing.
package com.google.ads;

public class AdRequest {

    public AdRequest() {
    }
}
