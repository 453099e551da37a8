// Stand-in for the GDT SDK's AdSize: only the size the project uses.
package com.qq.e.ads;

public enum AdSize {
    BANNER
}
