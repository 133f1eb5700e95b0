/*
 * Gson model for a single phone-number entry.
 */
package com.zenteza.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can also be built with no arguments.
 */
data class PhoneNumber(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("number") val number: String = "",
    @field:SerializedName("category") val category: String = "",
    @field:SerializedName("views") val views: Int = 0
)
