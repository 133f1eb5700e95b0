/*
 * Gson model for one page of phone-number results, mapping each JSON key to a property.
 */
package com.zenteza.app.model

import com.google.gson.annotations.SerializedName

/**
 * Paging counts are Int, while last_page and next_page are Strings.
 */
data class PaginatedApiResponse(
    @field:SerializedName("data") val mList: ArrayList<PhoneNumber>,
    @field:SerializedName("last_page") val lastPage: String,
    @field:SerializedName("next_page") val nextPage: String,
    @field:SerializedName("page") val page: Int,
    @field:SerializedName("total_pages") val totalPages: Int,
    @field:SerializedName("total_rows") val totalRows: Int
)
