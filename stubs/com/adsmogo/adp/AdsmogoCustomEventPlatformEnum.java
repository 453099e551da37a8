// Stand-in for the AdsMogo SDK's AdsmogoCustomEventPlatformEnum: only the type is needed by the project.
package com.adsmogo.adp;

public enum AdsmogoCustomEventPlatformEnum {
}
