/*
 * Shows pages of phone number records as rows with a masked number, a generated avatar, the name
 * and a view count. Tapping a row records a view through the view model and then opens a WhatsApp
 * send link for the full number. For rows at even, non-zero positions, a full-page ad is shown
 * first, and the link opens once the ad is dismissed, fails or is not loaded yet.
 * PhoneNumberComparator lets the paging adapter tell rows apart by id and detect changed content
 * by equality.
 */
package com.zenteza.app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ads.FullPageAdCallback
import com.bumptech.glide.Glide
import com.zenteza.app.R
import com.zenteza.app.databinding.RowItemPhoneNumberBinding
import com.zenteza.app.model.MainViewModel
import com.zenteza.app.model.PhoneNumber
import com.zenteza.app.utils.AdManager

class PhoneNumberAdapter(
    val mainViewModel: MainViewModel
) : PagingDataAdapter<PhoneNumber, PhoneNumberAdapter.ViewHolder>(PhoneNumberComparator) {

    /**
     * Keeps the first visibleChars characters and replaces every other character with a star, so
     * "12345678" with 4 gives "1234✱✱✱✱". The number must have at least visibleChars characters,
     * or substring throws.
     */
    private fun maskPhoneNumber(phoneNumber: String, visibleChars: Int): String {
        val startIndex = 0
        val endIndex = visibleChars

        val prefix = phoneNumber.substring(startIndex, endIndex)
        val mask = "✱".repeat(phoneNumber.length - endIndex)

        return "$prefix$mask"
    }

    class ViewHolder(
        val binding: RowItemPhoneNumberBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set again on every bind from the row's view context. The click handlers read it later and
     * cast it to Activity to show the ad.
     */
    internal lateinit var mContext: Context

    object PhoneNumberComparator : DiffUtil.ItemCallback<PhoneNumber>() {
        override fun areItemsTheSame(oldItem: PhoneNumber, newItem: PhoneNumber): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhoneNumber, newItem: PhoneNumber): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The view increment is requested through the view model before the chat link is launched. The
     * link carries the unmasked number and the fixed text "HI", and opens as an ACTION_VIEW
     * intent.
     */
    internal fun proceedNext(
        context: Context, phoneNumber: PhoneNumber
    ) {
        mainViewModel.viewIncrement(phoneNumber.id)

        val url = String.format(
            "https://api.whatsapp.com/send?phone=%s&text=%s",
            phoneNumber.number,
            "HI"
        )

        val uri: Uri = Uri.parse(url)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mContext = holder.itemView.context

        // getItem returns null for placeholders, so this line expects every bound position to hold
        // a loaded item.
        val item = getItem(position)!!

        holder.binding.phoneNumber.text = maskPhoneNumber(phoneNumber = item.number, 4)

        // Profile Picture
        Glide.with(mContext).load("https://ui-avatars.com/api/?name=${Uri.encode(item.name)}&background=random")
            .placeholder(R.drawable.logo).error(R.drawable.logo)
            .into(holder.binding.image)

        holder.binding.name.text = item.name
        holder.binding.views.text = "${item.views} views"

        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time. Positions 2, 4 and 6 show the ad first,
            // while 0, 1 and 3 open the link straight away.
            if (position % 2 == 0 && position != 0) {
                AdManager.showFullPage(mContext as Activity, object : FullPageAdCallback {
                    override fun onDismiss() {
                        proceedNext(mContext, item)
                    }

                    override fun onFailed() {
                        proceedNext(mContext, item)
                    }

                    override fun onNotLoadedYet() {
                        proceedNext(mContext, item)
                    }

                })
            } else {
                proceedNext(mContext, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemPhoneNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
