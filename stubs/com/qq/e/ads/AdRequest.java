// Stand-in for the GDT SDK's AdRequest class: carries nothing.
package com.qq.e.ads;

public class AdRequest {

    public AdRequest() {
    }
}
