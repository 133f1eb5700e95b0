// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it answers every ad
// request with no fill, so no ad is ever shown. See README.md.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before returning; the SDK's initialize calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
