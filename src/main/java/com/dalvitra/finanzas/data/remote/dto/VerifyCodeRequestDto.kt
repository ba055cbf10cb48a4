/*
 * Request body that pairs an email with the code being verified.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VerifyCodeRequestDto(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
)
