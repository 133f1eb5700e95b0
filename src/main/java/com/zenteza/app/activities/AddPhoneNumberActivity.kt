/*
 * Collects a name, a phone number and a profession, and posts them as a PhoneNumber to the server.
 * The country picker is bound to the number field and reports whether the number is valid, which
 * sets mobileBoolean and enables or disables save. The spinner is filled from the view model's
 * professions. Save checks both inputs, then launches the request in uiScope, which is tied to
 * viewModelJob so that onDestroy cancels any request still running. On success a full-page ad is
 * requested, its callbacks show the server's message, and the screen closes.
 */
package com.zenteza.app.activities

import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ads.FullPageAdListener
import com.zenteza.app.R
import com.zenteza.app.api.ApiInterface
import com.zenteza.app.databinding.ActivityAddPhoneNumberBinding
import com.zenteza.app.model.MainViewModel
import com.zenteza.app.model.PhoneNumber
import com.zenteza.app.utils.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddPhoneNumberActivity : AppCompatActivity() {

    /**
     * Parent of uiScope; cancelling it in onDestroy cancels every coroutine launched from this
     * screen.
     */
    private val viewModelJob = Job();
    lateinit var mainViewModel: MainViewModel;
    private lateinit var binding: ActivityAddPhoneNumberBinding;

    /**
     * Last validity reported by the country picker; save requires it to be true along with a
     * non-empty name.
     */
    private var mobileBoolean: Boolean = false;

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState);
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java);

        binding = ActivityAddPhoneNumberBinding.inflate(layoutInflater);
        setContentView(binding.root);

        val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob);

        // Lets the picker read the typed digits together with the chosen country, so
        // fullNumberWithPlus and the validity callback reflect both.
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt);
        binding.ccp.setOnCountryChangeListener {
            binding.mobileEditTxt.requestFocus();
        };
        binding.ccp.setPhoneNumberValidityChangeListener {
            // With zero or one character typed, neither branch runs, so mobileBoolean and the
            // button keep whatever state the last longer input left them in.
            if (binding.mobileEditTxt.text.length > 1) {
                if (it) {

                    binding.mobileEditTxt.error = null;

                    mobileBoolean = true;

                    binding.save.isEnabled = true;

                } else {

                    mobileBoolean = false;

                    binding.save.isEnabled = false;

                    binding.mobileEditTxt.error = getString(R.string.enter_a_valid_phone_number);

                }
            };
        };

        binding.backButton.setOnClickListener {
            finish();
        };

        binding.spinnerCategory.apply {

            // Each new list from the view model replaces the whole adapter rather than updating
            // the existing one.
            mainViewModel.professions.observe(this@AddPhoneNumberActivity) {

                adapter = ArrayAdapter(
                    this@AddPhoneNumberActivity,
                    android.R.layout.simple_spinner_item,
                    it
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                };

            };
        };

        binding.save.setOnClickListener {

            if (!TextUtils.isEmpty(binding.name.text) && mobileBoolean) {

                // Disabled before the request so repeated taps cannot post twice; it is re-enabled
                // if the request throws or fails.
                binding.save.isEnabled = false;

                uiScope.launch {

                    try {

                        val name = binding.name.text.toString();
                        val mobile = binding.ccp.fullNumberWithPlus;
                        // If the spinner has no selection, calling toString on it throws and the
                        // catch below re-enables the button.
                        val professions = binding.spinnerCategory.selectedItem.toString();

                        val phoneNumber = PhoneNumber("", name, mobile, professions);

                        val apiInterface = ApiInterface.getInstance();

                        apiInterface.postData(phoneNumber).apply {
                            if (isSuccessful) {
                                val data = body()!!;
                                // Every listener outcome shows the same server message, so the
                                // user sees it whether the ad is not loaded yet, fails or is
                                // dismissed.
                                AdManager.showFullPage(this@AddPhoneNumberActivity, object : FullPageAdListener {
                                    override fun onNotLoadedYet() {
                                        showToast(data.message)
                                    }

                                    override fun onFailed() {
                                        showToast(data.message)
                                    }

                                    override fun onDismiss() {
                                        showToast(data.message)
                                    }
                                })

                            }
                            // An unsuccessful status restores the button and shows an error, and
                            // keeps the screen open for a retry.
                            if (!isSuccessful) {
                                binding.save.isEnabled = true
                                showToast(getString(R.string.request_failed))
                                return@launch
                            }
                            // Reached only on success, right after the ad is requested; it does
                            // not wait for any listener callback.
                            finish()
                        }

                    } catch (e: Exception) {
                        // A thrown error re-enables the button but shows no message.
                        binding.save.isEnabled = true
                    }

                };

            } else {
                showToast(getString(R.string.all_input_fields_are_required))
            }
        };
    };

    override fun onDestroy() {

        super.onDestroy();
        viewModelJob.cancel();

    };

    private fun showToast(message: String?) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    };

}
