// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it answers every ad
// request with no fill, so no ad is ever shown. See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stays empty, and so takes no room: loadAd never fills it. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing and never calls back, unlike the SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
