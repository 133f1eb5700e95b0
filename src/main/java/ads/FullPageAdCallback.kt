/*
 * The three ways a full-page ad can end, also reachable under two alias names.
 */
package ads

/**
 * How a full-page ad ended: closed by the user, failed to show, or there was none loaded yet.
 */
interface FullPageAdCallback {
    fun onDismiss()
    fun onFailed()
    fun onNotLoadedYet()
}

typealias AdCallback = FullPageAdCallback

typealias FullPageAdListener = FullPageAdCallback
