// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): nothing is ever filled.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's AdError with getCode and getMessage.
 */
public class AdError {
}
