/*
 * Gson model for a message-and-status reply.
 */
package com.zenteza.app.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @field:SerializedName("message") val message: String,
    @field:SerializedName("status") val status: String
)
