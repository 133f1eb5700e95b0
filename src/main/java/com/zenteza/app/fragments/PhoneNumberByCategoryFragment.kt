/*
 * Shows a paged list of the numbers in one category, which newInstance passes in through the
 * fragment's arguments. onCreate reads that argument and takes the paging stream once from the
 * activity-scoped MainViewModel. onViewCreated sets the title, the back icon, the adapter and the
 * load-state bars. It then hands each PagingData the stream emits to the adapter for as long as
 * the view lives.
 */
package com.zenteza.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenteza.app.adapters.PhoneNumberAdapter
import com.zenteza.app.databinding.FragmentPhoneNumberByCountryBinding
import com.zenteza.app.model.MainViewModel
import com.zenteza.app.model.PhoneNumber

/**
 * The numbers of one category, with the category as title; the back icon returns to the list.
 */
class PhoneNumberByCategoryFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the category and onCreate reads it back.
         */
        private const val ARG_CATEGORY = "category"

        @JvmStatic
        fun newInstance(category: String) =
            PhoneNumberByCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY, category)
                }
            }
    }

    lateinit var binding: FragmentPhoneNumberByCountryBinding
    lateinit var mainViewModel: MainViewModel
    private lateinit var category: String
    private lateinit var phoneNumbers: LiveData<PagingData<PhoneNumber>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one MainViewModel with the other screens
        // of that activity.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Throws if the fragment was created without newInstance, because the category is
        // required.
        category = requireArguments().getString(ARG_CATEGORY)!!
        // Taken once, as each call builds a new Pager.
        phoneNumbers = mainViewModel.getPhoneByCategoryList(category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentPhoneNumberByCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = category
        binding.drawerIcon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val phoneNumberAdapter = PhoneNumberAdapter(mainViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = phoneNumberAdapter

        // As on the full list: the centre bar while refreshing, the bottom bar while appending,
        // and otherwise the first error found, in append, prepend, refresh order, as a toast.
        phoneNumberAdapter.addLoadStateListener {
            val refreshing = it.refresh is LoadState.Loading
            // appending counts only when not refreshing, so the two bars never show together.
            val appending = !refreshing && it.append is LoadState.Loading
            binding.progressBar.visibility = if (refreshing) View.VISIBLE else View.GONE
            binding.bottomProgressBar.visibility = if (appending) View.VISIBLE else View.GONE
            if (!refreshing && !appending) {
                // For example, an append Error with refresh NotLoading toasts the append error;
                // Throwable's toString puts the exception class name before the message.
                val errorState = listOf(it.append, it.prepend, it.refresh)
                    .firstOrNull { state -> state is LoadState.Error } as LoadState.Error?
                errorState?.let { err ->
                    Toast.makeText(requireContext(), err.error.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and
        // submitData is tied to that same lifecycle.
        phoneNumbers.observe(viewLifecycleOwner) {
            phoneNumberAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }
}
