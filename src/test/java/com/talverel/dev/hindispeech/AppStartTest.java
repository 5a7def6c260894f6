/*
 * Robolectric tests of the application start-up: the ad ids read from the native library, the
 * remove-ads flag as purchase updates arrive, and banner visibility on two screens. Each test
 * drives FireBaseInitializeApp directly, calling onPurchasesUpdated with a built BillingResult and
 * Purchase list, and calls onCreate again to re-run the start-up checks.
 */
package com.talverel.dev.hindispeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The cast requires the manifest's application class to be FireBaseInitializeApp; Robolectric
     * creates it before each test.
     */
    FireBaseInitializeApp app = (FireBaseInitializeApp) RuntimeEnvironment.getApplication();

    static BillingResult result(int response_code) {
        return BillingResult.newBuilder().setResponseCode(response_code).build();
    }

    /**
     * Builds a one-element purchase list from JSON in the form the billing library's Purchase
     * constructor parses, with a token derived from the product id.
     */
    static List<Purchase> purchase(String product_id, boolean acknowledged) throws Exception {
        JSONObject json = new JSONObject().put("productId", product_id).put("purchaseState", 0)
                .put("purchaseToken", "token-" + product_id).put("acknowledged", acknowledged);
        return Collections.singletonList(new Purchase(json.toString(), "signature"));
    }

    /**
     * With no installer recorded, the Robolectric install does not count as a Play Store install,
     * so both flags read false after start.
     */
    @Test
    public void startFillsAdIdsFromNativeLibraryAndLeavesAdsUnpaid() {
        assertEquals("placeholder-pub", EUGeneralHelper.ad_mob_pub_id);
        assertEquals("placeholder-app", EUGeneralHelper.ad_mob_app_id);
        assertEquals("placeholder-banner", EUGeneralHelper.ad_mob_banner_ad_id);
        assertEquals("placeholder-rectangle", EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
        assertEquals("placeholder-interstitial", EUGeneralHelper.ad_mob_interstitial_ad_id);
        assertEquals("placeholder-native", EUGeneralHelper.ad_mob_native_ad_id);
        assertEquals("placeholder-app-open", EUGeneralHelper.ad_mob_app_open_ad_id);
        assertFalse(FireBaseInitializeApp.IsGooglePlayUser());
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
    }

    @Test
    public void purchaseUpdatesSetRemoveAdsOnlyForOwnedRemoveAds() throws Exception {
        // The flag must stay false for a cancelled update with no list and for an owned product
        // with a different id; only the acknowledged remove_ads purchase at the end sets it.
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchase("other_product", true));
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        // Unacknowledged: the acknowledgement fails with no Play Store, so the flag stays.
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, false));
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, true));
        assertTrue(FireBaseInitializeApp.IsAdPurchased());
    }

    @Test
    public void itemAlreadyOwnedSetsRemoveAdsUntilTheNextStartQueriesNoOwnedPurchase() {
        // ITEM_ALREADY_OWNED sets the flag with no purchase list at all. Running onCreate again
        // re-queries purchases, finds none in this environment and clears it.
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertTrue(FireBaseInitializeApp.IsAdPurchased());
        app.onCreate();
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
    }

    /**
     * Builds a fresh HindiSentenceActivity on each call, so its visibility reflects the flags at
     * that moment.
     */
    RelativeLayout sentenceScreenAdLayout() {
        return Robolectric.buildActivity(HindiSentenceActivity.class).setup().get().findViewById(R.id.ad_layout);
    }

    @Test
    public void bannerShowsOnlyForStoreInstallsWithoutRemoveAds() {
        // The default test install is not a Play Store install, so the container is GONE before
        // the installer is set.
        assertEquals(View.GONE, sentenceScreenAdLayout().getVisibility());

        // The installer is recorded as the Play Store package, then onCreate runs again so the
        // store-install check is re-evaluated.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        app.onCreate();
        RelativeLayout ad_layout = sentenceScreenAdLayout();
        assertEquals(View.VISIBLE, ad_layout.getVisibility());
        // The first child's text names the banner unit id, so this checks that ShowBannerAd read
        // ad_mob_banner_ad_id.
        assertEquals("Ad: placeholder-banner", ((TextView) ad_layout.getChildAt(0)).getText().toString());
        // MainActivity's ad layout gets the rectangle id, showing that the two screens use
        // different ad sizes.
        RelativeLayout hindi_ad_layout = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.ad_layout);
        assertEquals("Ad: placeholder-rectangle", ((TextView) hindi_ad_layout.getChildAt(0)).getText().toString());

        // Owning remove-ads hides the banner on the next screen built, even on a store install.
        app.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertEquals(View.GONE, sentenceScreenAdLayout().getVisibility());
    }
}
