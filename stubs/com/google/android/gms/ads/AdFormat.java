// Stand-in for Google Mobile Ads' AdFormat (an ad service, not rebuilt).
package com.google.android.gms.ads;

/**
 * Only two of the real AdFormat's values; the real enum also has BANNER and NATIVE.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
