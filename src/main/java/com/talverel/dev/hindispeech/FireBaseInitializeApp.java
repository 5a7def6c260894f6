/*
 * Application subclass that, at process start, logs an app-open analytics event, sets up FastSave
 * storage, fills the ad unit fields of EUGeneralHelper from a string returned by native code,
 * records whether the installer was one of six listed app stores, and queries Google Play Billing
 * for an owned remove-ads product. Results are saved under the keys GOOGLE_PLAY_STORE_USER_ONLY
 * and REMOVE_ADS, and the static IsGooglePlayUser and IsAdPurchased read them back for other
 * screens. REMOVE_ADS is also written from purchase updates, because this class is the billing
 * listener, so the latest write wins.
 */
package com.talverel.dev.hindispeech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FireBaseInitializeApp extends MultiDexApplication implements PurchasesUpdatedListener {

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    private static FireBaseInitializeApp fire_base_app;

    /**
     * Static so the billing callbacks and InAppPurchaseHandle share one client; it is built once
     * per onCreate in CheckInAppPurchase.
     */
    private static BillingClient mBillingClient;

    private static String google_play_store_package = "com.android.vending";
    private static String samsung_store_package = "com.sec.android.app.samsungapps";
    private static String amazon_store_package = "com.amazon.venezia";
    private static String xiomi_store_package = "com.xiaomi.market";
    private static String oppo_store_package = "com.oppo.market";
    private static String vivo_store_package = "com.vivo.appstore";

    /**
     * Cache of the last value read by IsAdPurchased; it is refreshed from storage on every call,
     * so storage holds the real value.
     */
    private static boolean is_ad_purchased = false;
    private static boolean is_google_user = false;

    // Native library that provides StringADMobCode()
    static {
        // Runs once when the class loads, so the native method is bound before onCreate calls
        // StringADMobCode; a missing library fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first so getInstance returns this object for the rest of the process.
        fire_base_app = this;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "OpenApp");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "App Open");
        mFirebaseAnalytics.logEvent("app_open",bundle);

        // FastSave must be initialised before any getInstance call below, including the
        // install-source save and the later billing callbacks.
        FastSave.init(getApplicationContext());

        //Ad-Mob Initialization
        String[] ad_mob_ids = StringADMobCode().split("::");
        // The native string is split on "::" and read by position, so it needs at least seven
        // parts (indexes 0 to 6). Fewer parts throw ArrayIndexOutOfBoundsException and stop
        // onCreate, and extra parts are ignored.
        EUGeneralHelper.ad_mob_pub_id = ad_mob_ids[0];
        EUGeneralHelper.ad_mob_app_id = ad_mob_ids[1];
        EUGeneralHelper.ad_mob_banner_ad_id = ad_mob_ids[2];
        EUGeneralHelper.ad_mob_banner_rectangle_ad_id = ad_mob_ids[3];
        EUGeneralHelper.ad_mob_interstitial_ad_id = ad_mob_ids[4];
        EUGeneralHelper.ad_mob_native_ad_id = ad_mob_ids[5];
        EUGeneralHelper.ad_mob_app_open_ad_id = ad_mob_ids[6];

        // If the installer lookup throws, the app is treated as a store install and true is saved.
        try {
            boolean is_google_user = isInstalledViaGooglePlay(getApplicationContext());
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", is_google_user);
        }catch (Exception e){
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        }

        //If try to Purchase And re-install Then.
        CheckInAppPurchase();
    }

    /**
     * Implemented in native-lib; onCreate parses its result by position.
     */
    public native String StringADMobCode();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load during startup.
        MultiDex.install(this);
    }

    /**
     * Delegates to isInstalledVia, which accepts all six store packages, not only Google Play.
     */
    public static boolean isInstalledViaGooglePlay(Context context) {
        return isInstalledVia(context);
    }

    public static boolean isInstalledVia(Context context) {
        String installerPackage = getInstallerPackageName(context);
        // A null installer name counts as not installed from a store.
        if (installerPackage == null) {
            return false;
        }
        // The comparison ignores case. For example, the installer "com.android.vending" returns
        // true, while the empty string from a failed lookup matches none and returns false.
        return installerPackage.equalsIgnoreCase(google_play_store_package) ||
                installerPackage.equalsIgnoreCase(samsung_store_package) ||
                installerPackage.equalsIgnoreCase(amazon_store_package) ||
                installerPackage.equalsIgnoreCase(xiomi_store_package) ||
                installerPackage.equalsIgnoreCase(oppo_store_package) ||
                installerPackage.equalsIgnoreCase(vivo_store_package);
    }

    @SuppressLint("NewApi")
    private static String getInstallerPackageName(Context context) {
        try {
            final String myPackageName = context.getPackageName();
            PackageManager mPackageManager = context.getPackageManager();
            // On Android 11 and later the install source API is used. If it returns null, or on
            // older versions, the deprecated getInstallerPackageName is the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo installSourceInfo = mPackageManager.getInstallSourceInfo(myPackageName);
                if (installSourceInfo != null) {
                    return installSourceInfo.getInstallingPackageName();
                }
            }
            return mPackageManager.getInstallerPackageName(myPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean IsGooglePlayUser(){
        // Reads the saved result, defaulting to false if onCreate never saved it, and also
        // overwrites the static cache.
        is_google_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        Log.e("InitializeApp", "Is Google User :- " + is_google_user);
        return is_google_user;
    }

    //IN APP PURCHASE METHODS//
    private void CheckInAppPurchase() {
        //In App Purchase Methods
        PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        // Pending one-time purchases are enabled on the builder, and this object receives purchase
        // updates through onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this).build();

        //start the connection after initializing the billing client
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                try {
                    // Once setup finishes, REMOVE_ADS is recomputed from the owned in-app
                    // purchases. It becomes true only if some purchase is PURCHASED and lists
                    // REMOVE_ADS_PRODUCT_ID, otherwise false, so an empty list clears an earlier
                    // true.
                    mBillingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                                     @NonNull List<Purchase> list) {
                                    boolean is_remove_ads_owned = false;
                                    for (Purchase purchase : list) {
                                        // A PENDING purchase of the product does not count as
                                        // owned.
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                                && purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                            is_remove_ads_owned = true;
                                            break;
                                        }
                                    }
                                    if (is_remove_ads_owned) {
                                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                        Log.e("InitializeApp","Ads Purchased.....");
                                    }
                                    else {
                                        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
                                        Log.e("InitializeApp","Ads Not Purchased.....");
                                    }
                                }
                            }
                    );
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }

        });
    }

    public static boolean IsAdPurchased(){
        is_ad_purchased = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        Log.e("InitializeApp", "Ads Purchased :- " + is_ad_purchased);
        return is_ad_purchased;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        // OK with a null list does nothing, and each purchase in a non-null list goes through
        // InAppPurchaseHandle. ITEM_ALREADY_OWNED sets the flag without looking at the list, and
        // every other code leaves it unchanged.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
            for(Purchase purchase : list){
                InAppPurchaseHandle(purchase);
            }
        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            //Cancelled...
        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            //Already Purchased...
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            Log.e("InitializeApp","Ads Purchased.....");
        }
    }

    private void InAppPurchaseHandle(Purchase purchase) {
        // Only PURCHASED purchases are handled, so PENDING ones are skipped until a later update.
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    // The flag is set only when the acknowledgement succeeds.
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    }
                }
            };

            // An unacknowledged purchase is acknowledged first, and the flag follows from the
            // response. An already acknowledged purchase sets the flag at once, but only when it
            // includes the remove-ads product.
            if(!purchase.isAcknowledged()){
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
            else if(purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)){
                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            }
        }
    }
    ////IN APP PURCHASE CLASS END////

}
