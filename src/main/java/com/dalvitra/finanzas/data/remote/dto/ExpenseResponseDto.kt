package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** An expense as the server stores it; occurredAt is an ISO instant. */
data class ExpenseResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("category") val category: String,
    @SerializedName("description") val description: String?,
    @SerializedName("occurredAt") val occurredAt: String,
    @SerializedName("paymentMethod") val paymentMethod: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productCategory") val productCategory: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("storeName") val storeName: String?,
    @SerializedName("sourceType") val sourceType: String?,
    @SerializedName("reviewed") val reviewed: Boolean,
    @SerializedName("cardChargeDate") val cardChargeDate: String?
)
