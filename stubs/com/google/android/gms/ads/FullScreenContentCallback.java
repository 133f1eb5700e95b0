// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it answers every ad
// request with no fill, so no ad is ever shown. See README.md.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
