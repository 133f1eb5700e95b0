// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it answers every ad
// request with no fill, so no ad is ever shown. See README.md.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError extends AdError {
    /**
     * Only a message; the SDK's constructor also takes a code and a domain.
     */
    public LoadAdError(String message) {
        super(message);
    }

    /** Posts a no-fill answer to the main thread, as every load here ends. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> onAdFailedToLoad) {
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad.accept(new LoadAdError("No fill.")));
    }
}
