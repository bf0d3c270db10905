// Stand-in for the ad service's full-screen ad (not served here): it fetches nothing; loadAd
// marks an ad loaded and show displays it once as a dialog naming its ad unit id.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The ad counts as loaded at once here, whereas the library loads asynchronously, so its
     * isLoaded turns true only later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setMessage(adUnitId).show();
        }
    }
}
