package com.privedor.mukesholdsongs.Presenters.AppUtils;

public class AppConstants {

    // Preference keys
    public static final String NATIVE_AD = "nativeAd";
    public static final String NATIVE_AD_LIMIT = "nativeAdLimit";
    public static final String FULL_ROW = "fullRow";

    // Settings from the backend, set by SplashActivity
    public static boolean IS_AD_MOB = false;
    public static boolean IS_AD_SENSE = false;
    public static boolean IS_INFINITE_AD = false;
    public static boolean SERVE_START_AD = false;
    public static int ADS_LIMIT = 0;

    // Back presses left before the rate dialog replaces the promotions dialog
    public static int PROMOTIONS_LIMIT = 3;
    public static boolean IS_PROMOTIONS_LIMIT_FULL = false;
}
