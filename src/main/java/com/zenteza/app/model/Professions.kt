/*
 * Gson model wrapping the JSON "professions" string array.
 */
package com.zenteza.app.model

import com.google.gson.annotations.SerializedName

data class Professions(

    @field:SerializedName("professions")
    val professions: ArrayList<String>

)
