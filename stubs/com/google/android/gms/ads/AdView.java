// Stand-in for the ad service's banner view (not served here): it fetches nothing; a loaded
// banner shows its ad unit id, or "Ad" when it has none.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The stub needs no ad size before loading, unlike the ad library, which throws if the ad size
     * or ad unit id is unset.
     */
    public void loadAd(AdRequest request) {
        setText(adUnitId != null ? adUnitId : "Ad");
    }
}
