/*
 * Static fields shared across the app with no locking. AdNetworkClass reads the banner and
 * rectangle ids when it builds an AdView, and AppStartTest checks every id once the app has
 * started.
 */
package com.talverel.dev.hindispeech;

/**
 * App-wide values: the AdMob ids that FireBaseInitializeApp reads from the native library at start,
 * the remove-ads product id and the open-ad flag.
 */
public class EUGeneralHelper {

    public static String ad_mob_pub_id = "";
    public static String ad_mob_app_id = "";
    public static String ad_mob_banner_ad_id = "";
    public static String ad_mob_banner_rectangle_ad_id = "";
    public static String ad_mob_interstitial_ad_id = "";
    public static String ad_mob_native_ad_id = "";
    public static String ad_mob_app_open_ad_id = "";

    /**
     * AppStartTest shows that only an owned, acknowledged purchase with this product id turns the
     * remove-ads flag on; a purchase with any other id leaves it off.
     */
    public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";

    public static boolean is_show_open_ad = false;
}
