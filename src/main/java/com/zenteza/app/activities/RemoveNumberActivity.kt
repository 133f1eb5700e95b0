/*
 * Lets the user enter a phone number with a country picker and send a request to remove that
 * number. The picker checks the typed number and, through a shared flag, enables the remove
 * button. The click handler then launches a coroutine on the main thread that calls the API, shows
 * a full-page ad whose callbacks all show the server's message, and closes the screen. The
 * coroutine job is cancelled when the activity is destroyed.
 */
package com.zenteza.app.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads.FullPageAdCallback
import com.zenteza.app.R
import com.zenteza.app.api.ApiInterface
import com.zenteza.app.databinding.ActivityRemoveNumberBinding
import com.zenteza.app.utils.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemoveNumberActivity : AppCompatActivity() {

    lateinit var binding: ActivityRemoveNumberBinding
    /**
     * Set only by the validity listener; the click handler refuses to send a request until it is
     * true.
     */
    private var mobileBoolean: Boolean = false
    /**
     * Parent of every coroutine launched from this screen, so cancelling it in onDestroy also
     * stops a request that is still running.
     */
    private val viewModelJob = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)
        // Linking the field lets the picker check the typed digits against the chosen country and
        // report validity to the listener below.
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)
        binding.ccp.setOnCountryChangeListener {
            binding.mobileEditTxt.requestFocus()
        }
        binding.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
            if (binding.mobileEditTxt.getText().length > 1) {
                if (isValidNumber) {
                    binding.mobileEditTxt.setError(null)
                    mobileBoolean = true
                    binding.remove.isEnabled = true
                } else {
                    mobileBoolean = false
                    binding.remove.isEnabled = false
                    binding.mobileEditTxt.setError(getString(R.string.enter_a_valid_phone_number))
                }
            }
        }
        binding.backButton.setOnClickListener { finish() }
        binding.remove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!mobileBoolean) {
                    showToast(getString(R.string.all_input_fields_are_required))
                } else {
                    // Disabled before launching so repeated taps cannot send a second request;
                    // every failure path below turns it back on.
                    binding.remove.setEnabled(false)
                    viewModelScope.launch {
                        try {
                            // The number is sent in full international form; for example, country
                            // code 44 with the digits 7700900000 gives +447700900000.
                            val response = ApiInterface.getInstance().deletebynumber(
                                binding.ccp.getFullNumberWithPlus()
                            )
                            if (response.isSuccessful) {
                                // A missing body is treated as a failure and re-enables the button
                                val successResponse = response.body()!!
                                // All three ad outcomes show the same server message, so the user
                                // sees it whether or not an ad appears.
                                AdManager.showFullPage(
                                    this@RemoveNumberActivity,
                                    object : FullPageAdCallback {
                                        override fun onDismiss() {
                                            showToast(successResponse.message)
                                        }

                                        override fun onFailed() {
                                            showToast(successResponse.message)
                                        }

                                        override fun onNotLoadedYet() {
                                            showToast(successResponse.message)
                                        }
                                    })
                            }
                            if (!response.isSuccessful) {
                                binding.remove.setEnabled(true)
                                showToast(getString(R.string.request_failed))
                                return@launch
                            }
                            // Reached only after a successful response; a failed one has already
                            // returned above.
                            finish()
                        } catch (e: Exception) {
                            // Network errors and a missing body both land here; the button is
                            // re-enabled but no message is shown.
                            binding.remove.setEnabled(true)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the parent job so a pending request does not touch the binding after the screen
        // is gone.
        viewModelJob.cancel()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
