/*
 * Shows each string in the list as the title of a row and passes taps on that title to the
 * supplied callback. onCreateViewHolder inflates a row binding, and onBindViewHolder fills in the
 * title and attaches the click listener.
 */
package com.zenteza.app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenteza.app.databinding.RowItemCategoryBinding
import com.zenteza.app.utils.OnCountrySelect

import java.util.ArrayList

class CategoriesAdapter(
    val activity: Activity, val list: ArrayList<String>,
    val param: OnCountrySelect<String>,
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    /**
     * The row count follows the list directly, so any change to the list has to be reported to the
     * adapter before the rows match it.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = list[position]
        holder.binding.title.text = text
        // The string and position passed to onTap are the ones captured when the row was bound.
        holder.binding.title.setOnClickListener {
            param.onTap(text, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
