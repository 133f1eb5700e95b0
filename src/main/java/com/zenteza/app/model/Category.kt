/*
 * A title and country code pair that is Serializable, so it can be put into a Bundle.
 */
package com.zenteza.app.model

import java.io.Serializable

data class Category(
    val title: String,
    val countryCode: String
) : Serializable
