// Stand-in for the Chartboost SDK's CBOrientation: only the value the project uses.
package com.chartboost.sdk.Libraries;

public enum CBOrientation {
    PORTRAIT
}
