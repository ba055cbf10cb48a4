/*
 * Gson-mapped authentication tokens: an access token and a refresh token, each with its own expiry
 * kept as an unparsed string.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AuthResponseDto(
    @SerializedName("token") val token: String,
    @SerializedName("expiresAt") val expiresAt: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("refreshTokenExpiresAt") val refreshTokenExpiresAt: String
)
