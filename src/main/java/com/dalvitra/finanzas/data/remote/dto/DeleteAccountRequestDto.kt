/*
 * Request body for deleting the account, carrying the password.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequestDto(
    @SerializedName("password") val password: String,
)
