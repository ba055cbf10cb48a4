/*
 * Request body that sends one currency string under the JSON key currency.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateCurrencyRequestDto(
    @SerializedName("currency")
    val currency: String
)
