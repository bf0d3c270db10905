/*
 * Static helpers: the network check reads the active NetworkInfo from the connectivity service,
 * and loadAd sets the unit id from resources before handing the view to loadBannerAd, which sends
 * a default request; getNumberOfCores stands apart and reports the runtime's processor count.
 */
package com.system.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appattitude.systeminformation.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Decides whether ads show and loads them, and counts the CPU cores.
 */
public class AdHelper {

    /**
     * An ad can only be fetched online, so ads show only while the device has a connected
     * network.
     */
    public static boolean shouldShowAds(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the next line turns
        // that into false rather than dereferencing it.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The same rule as shouldShowAds.
     */
    public static boolean isAdEnabled(Context context) {
        return shouldShowAds(context);
    }

    /**
     * Builds an AdRequest with no options; the view must already carry its unit id, which is why
     * loadAd sets it first.
     */
    public static void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Gives the ad view the ADMOB_AD_UNIT_ID string, then loads it.
     */
    public static void loadAd(AdView adView, Context context) {
        adView.setAdUnitId(context.getString(R.string.ADMOB_AD_UNIT_ID));
        loadBannerAd(adView);
    }

    public static int getNumberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
