package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body for creating an expense; occurredAt is an ISO instant. */
data class ExpenseRequestDto(
    @SerializedName("amount") val amount: Double,
    @SerializedName("category") val category: String,
    @SerializedName("description") val description: String?,
    @SerializedName("occurredAt") val occurredAt: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("productId") val productId: String?,
    @SerializedName("storeId") val storeId: String?
)
