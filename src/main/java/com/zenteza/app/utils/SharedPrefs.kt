/*
 * Keeps the policy-accepted flag in a private preferences file named after the package.
 */
package com.zenteza.app.utils

import android.content.Context

/**
 * Flags kept in the app's SharedPreferences.
 */
object SharedPrefs {

    private const val KEY_PP = "privacy_policy_accepted"

    private fun prefs(context: Context) =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Whether the terms and privacy policy were accepted; false until setPP stores it.
     */
    fun getPP(context: Context): Boolean {
        return prefs(context).getBoolean(KEY_PP, false)
    }

    fun setPP(context: Context, value: Boolean) {
        // apply writes to disk in the background, but getPP sees the new value at once.
        prefs(context).edit().putBoolean(KEY_PP, value).apply()
    }
}
