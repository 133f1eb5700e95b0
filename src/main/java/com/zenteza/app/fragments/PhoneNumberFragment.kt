/*
 * Shows a paged list of phone numbers with native ads mixed in, a horizontal strip of category
 * names above it, and a navigation drawer of app links. onAttach stores the context and activity,
 * onCreate fetches the activity-scoped MainViewModel and empties the category list, onCreateView
 * inflates the binding, and onViewCreated wires every adapter, listener and observer, so each
 * later step relies on the fields set by the ones before. Category names arrive as LiveData and
 * the phone numbers as a Flow of paging data, both from the view model. Category taps open a
 * category screen through the view model's navigateTo, and some taps show a full-page ad first.
 */
package com.zenteza.app.fragments

import ads.AdCallback
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenteza.app.R
import com.zenteza.app.activities.AddPhoneNumberActivity
import com.zenteza.app.activities.MainActivity
import com.zenteza.app.activities.RemoveNumberActivity
import com.zenteza.app.activities.WebActivity
import com.zenteza.app.adapters.CategoriesAdapter
import com.zenteza.app.adapters.PhoneNumberAdapter
import com.zenteza.app.databinding.FragmentPhoneNumberBinding
import com.zenteza.app.model.MainViewModel
import com.zenteza.app.utils.AdManager
import com.zenteza.app.utils.OnCountrySelect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nativeads.NativeAdAdapter

class PhoneNumberFragment : Fragment() {

    companion object {
        private const val TAG = "PhoneNumberFragment"
    }

    /**
     * Reassigned on every onCreateView, so it always points at the newest view's binding.
     */
    lateinit var binding: FragmentPhoneNumberBinding
    private lateinit var phoneNumberAdapter: PhoneNumberAdapter
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var mainViewModel: MainViewModel
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    /**
     * Passed to CategoriesAdapter and refilled in place by the professions observer; it is never
     * reassigned in this file.
     */
    var catList = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's title and click target are read from MainActivity.ad each time the view is
        // created, and a click opens its url with ACTION_VIEW.
        binding.appBarMain.appName.text = MainActivity.ad.appName
        binding.appBarMain.appName.isSelected = true
        binding.appBarMain.ad.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.ad.url)))
        }

        // A new paging adapter is built for each view, and the view model is handed to it.
        phoneNumberAdapter = PhoneNumberAdapter(mainViewModel)
        binding.appBarMain.recyclerView.hasFixedSize()
        binding.appBarMain.recyclerView.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )

        categoriesAdapter = CategoriesAdapter(requireActivity(), catList, object : OnCountrySelect<String> {
            override fun onTap(name: String, position: Int) {
                // Positions 2, 4, 6 and so on show a full-page ad first, while 0, 1, 3 and so on
                // navigate at once. All three ad outcomes navigate to the same screen, so the tap
                // opens the category whether the ad is shown, fails or is not loaded yet.
                if (position % 2 == 0 && position != 0) {
                    AdManager.showFullPage(mActivity, object : AdCallback {
                        override fun onDismiss() {
                            mainViewModel.navigateTo(PhoneNumberByCategoryFragment.newInstance(name))
                        }

                        override fun onFailed() {
                            mainViewModel.navigateTo(PhoneNumberByCategoryFragment.newInstance(name))
                        }

                        override fun onNotLoadedYet() {
                            mainViewModel.navigateTo(PhoneNumberByCategoryFragment.newInstance(name))
                        }

                    })
                } else {
                    mainViewModel.navigateTo(PhoneNumberByCategoryFragment.newInstance(name))
                }
            }
        })

        binding.appBarMain.addNew.setOnClickListener {
            val intent = Intent(mContext, AddPhoneNumberActivity::class.java)
            // The intent is handed to AdManager rather than started here.
            AdManager.showInterAd(mActivity, intent)
        }

        binding.appBarMain.categories.hasFixedSize()
        binding.appBarMain.categories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.appBarMain.categories.adapter = categoriesAdapter
        // Each emission replaces the contents of the list the adapter holds, also when the view is
        // recreated on the way back from a category.
        mainViewModel.professions.observe(viewLifecycleOwner, {
            catList.clear()
            catList.addAll(it)
            categoriesAdapter.notifyDataSetChanged()
        })

        // Wrap the list adapter so that a native ad is shown after every 6 items
        val adapterParam = NativeAdAdapter.Builder.with(
            getString(R.string.admob_native_advanced_id),
            phoneNumberAdapter
        ).param
        adapterParam.adItemInterval = 6
        binding.appBarMain.recyclerView.adapter = NativeAdAdapter(adapterParam)

        // Refresh loading takes priority and shows the top spinner, leaving the bottom one as it
        // was. Append loading swaps to the bottom spinner. Otherwise both spinners hide, and the
        // first error found in the order append, prepend, refresh is shown as a toast. For
        // example, if refresh succeeded but append failed, the append error is shown.
        phoneNumberAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                binding.appBarMain.progressBar.visibility = View.VISIBLE
            } else if (it.append is LoadState.Loading) {
                binding.appBarMain.progressBar.visibility = View.GONE
                binding.appBarMain.bottomProgressBar.visibility = View.VISIBLE
            } else {
                val errorState = when {
                    it.append is LoadState.Error -> it.append as LoadState.Error
                    it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                    it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                    else -> null
                }
                binding.appBarMain.progressBar.visibility = View.GONE
                binding.appBarMain.bottomProgressBar.visibility = View.GONE
                errorState?.let { err ->
                    Toast.makeText(mContext, err.error.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // collectLatest cancels the handling of an older paging value once a newer one is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.phoneNumbers.collectLatest {
                phoneNumberAdapter.submitData(it)
            }
        }

        binding.appBarMain.drawerIcon.setOnClickListener {
            binding.drawer.openDrawer(GravityCompat.START)
        }

        binding.navigationView.setNavigationItemSelectedListener {
            onNavigationItemSelected(it)
        }
    }

    /**
     * Each id is checked on its own, then the drawer is closed and true is returned, so every item
     * counts as handled, including ids not matched here.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId // Handle navigation view item clicks here.
        if (id == R.id.info) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/")))
        }
        if (id == R.id.remove) {
            val intent = Intent(mContext, RemoveNumberActivity::class.java)
            startActivity(intent)
        }
        if (id == R.id.policy) {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", "https://developer.example/2021/06/privacy-policy.html")
            startActivity(intent)
        }
        if (id == R.id.rateus) {
            // The market scheme is tried first. If no app can handle it, ActivityNotFoundException
            // falls back to the web store page for the same package.
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.packageName))
                startActivity(intent)
            } catch (error: ActivityNotFoundException) {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.packageName))
                startActivity(intent)
            }
        }
        if (id == R.id.share) {
            val intent = Intent()
            // The shared text is the app name, the recommend string and a store link built from
            // this app's package name.
            val shareBody: String = mContext.getString(R.string.app_name) + " " + mContext.getString(R.string.recommend) + " : https://play.google.com/store/apps/details?id=" + mContext.packageName
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            intent.type = "text/plain"
            // A chooser with no title lets the user pick the app that receives the text.
            startActivity(Intent.createChooser(intent, null))
        }
        binding.drawer.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The fragment is attached at this point, so requireActivity() returns the host activity.
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so other fragments of that activity that ask the
        // same way get the same instance.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The list is emptied here, and the professions observer set up in onViewCreated refills
        // it.
        catList.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, rather than the inflater
        // and container passed in.
        binding = FragmentPhoneNumberBinding.inflate(layoutInflater)
        return binding.root
    }

}
