/*
 * A Gson-mapped ad in which the JSON keys app_name, description and url fill the three properties.
 */
package com.zenteza.app.model

import com.google.gson.annotations.SerializedName

data class Ad(
    @SerializedName("app_name")
    var appName: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url")
    var url: String,
)
