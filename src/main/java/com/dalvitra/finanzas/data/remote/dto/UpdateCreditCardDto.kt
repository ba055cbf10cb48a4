/*
 * Request body that enables or disables a credit card, with optional cut and payment days.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateCreditCardDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("cutDay") val cutDay: Int?,
    @SerializedName("paymentDay") val paymentDay: Int?,
)
