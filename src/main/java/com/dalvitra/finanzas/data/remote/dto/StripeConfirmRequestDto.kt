/*
 * Request body that names, by its id, the setup intent to confirm.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StripeConfirmRequestDto(
    @SerializedName("setupIntentId") val setupIntentId: String
)
