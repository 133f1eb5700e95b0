/*
 * Java-callable shortcut that reports network availability by delegating to the hasNetwork check
 * on ApiInterface's companion.
 */
package com.zenteza.app.api;

import android.content.Context;

public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return ApiInterface.Companion.hasNetwork(context);
    }
}
