/*
 * Fills a caller's RelativeLayout with a freshly built AdView of the chosen size and unit id, then
 * starts loading it. The purchase and install checks run on every call, so a screen that calls
 * again after the remove-ads flag changes gets the new result.
 */
package com.talverel.dev.hindispeech.appads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talverel.dev.hindispeech.EUGeneralHelper;
import com.talverel.dev.hindispeech.FireBaseInitializeApp;

/**
 * AdMob banners, shown only to store installs that have not bought remove-ads; for everyone else
 * the ad container is hidden.
 */
public class AdNetworkClass {

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_container) {
        ShowAd(activity, ad_container, AdSize.BANNER, EUGeneralHelper.ad_mob_banner_ad_id);
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_container) {
        ShowAd(activity, ad_container, AdSize.MEDIUM_RECTANGLE, EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
    }

    private static void ShowAd(Activity activity, RelativeLayout ad_container, AdSize ad_size, String ad_unit_id) {
        // Both conditions must hold: a Play Store install that has not bought remove-ads. If
        // either fails, the container is hidden and no AdView is created.
        if (FireBaseInitializeApp.IsGooglePlayUser() && !FireBaseInitializeApp.IsAdPurchased()) {
            AdView ad_view = new AdView(activity);
            ad_view.setAdSize(ad_size);
            ad_view.setAdUnitId(ad_unit_id);
            // Clearing first means a repeated call replaces the earlier ad instead of stacking a
            // second AdView in the same container.
            ad_container.removeAllViews();
            ad_container.addView(ad_view);
            ad_container.setVisibility(View.VISIBLE);
            // The request is sent only after the view is attached and visible, with a default
            // AdRequest and no extra targeting.
            ad_view.loadAd(new AdRequest.Builder().build());
        } else {
            ad_container.setVisibility(View.GONE);
        }
    }
}
