package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A fixed or card charge that falls in the current period, as listed by the decision. */
data class FixedExpenseItemDto(
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("dueDay") val dueDay: Int?,
    @SerializedName("category") val category: String?
)
