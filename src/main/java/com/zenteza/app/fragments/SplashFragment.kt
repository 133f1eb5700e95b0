/*
 * Shows a splash layout, waits 4600 ms on the main thread, and then moves on to
 * PhoneNumberFragment. If an interstitial is already loaded it is shown first, and the navigation
 * waits for one of its callbacks. Navigation replaces the container through the activity's shared
 * MainActivity.fm. It is skipped once the fragment is no longer added.
 */
package com.zenteza.app.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenteza.app.R
import com.zenteza.app.activities.MainActivity
import com.zenteza.app.utils.AdManager
import ads.AdCallback

class SplashFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var mActivity: Activity
    private var param1: String? = null
    private var param2: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Captured at attach time because onSplashTimeout later passes it to
        // AdManager.showFullPage. Reading either lateinit field before onAttach throws.
        mActivity = requireActivity()
    }

    fun proceedNext() {
        // The timer and the ad callbacks can arrive after the fragment has left its activity, so
        // navigation only happens while it is still added.
        if (isAdded) {
            // Replace the splash with the phone number list
            val phoneNumberFragment = PhoneNumberFragment()
            // Uses the activity-wide FragmentManager instead of this fragment's own. commit()
            // schedules the replace rather than running it immediately.
            val fm = MainActivity.fm
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.container, phoneNumberFragment, phoneNumberFragment.tag)
            transaction.commit()
        }
    }

    private fun onSplashTimeout() {
        val isAdLoaded = AdManager.isInterstitialLoaded()

        if (isAdLoaded) {
            // Each of the three callbacks, dismissed, not loaded or failed, ends in proceedNext,
            // so the user always leaves the splash.
            AdManager.showFullPage(mActivity, object : AdCallback {
                override fun onDismiss() {
                    proceedNext()
                }

                override fun onNotLoadedYet() {
                    proceedNext()
                }

                override fun onFailed() {
                    proceedNext()
                }

            })
        } else {
            proceedNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built with its plain constructor, and then both
        // params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires once, 4600 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed({
            onSplashTimeout()
        }, 4600)
    }

    companion object {


        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SplashFragment().apply {
                // Stores both values under the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
