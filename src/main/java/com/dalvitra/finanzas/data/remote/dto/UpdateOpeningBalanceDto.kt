/*
 * Request body that carries a new opening balance amount as a Double.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateOpeningBalanceDto(
    @SerializedName("amount")
    val amount: Double,
)
