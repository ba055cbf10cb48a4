/*
 * Request body for editing an expense, where amount and category are required.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Payment method, product, store and occurrence time default to null, so callers can leave them
 * out.
 */
data class UpdateExpenseRequestDto(
    @SerializedName("amount") val amount: Double,
    @SerializedName("category") val category: String,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("occurredAt") val occurredAt: String? = null,
)
