/*
 * Carries a single device token as the body of a registration request.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenRequestDto(
    @SerializedName("token")
    val token: String
)
