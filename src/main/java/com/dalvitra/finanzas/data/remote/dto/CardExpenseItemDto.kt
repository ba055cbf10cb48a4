/*
 * One named card expense amount, with an optional date string that defaults to null.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CardExpenseItemDto(
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("date") val date: String? = null
)
