package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A fixed-expense occurrence the user deleted, offered for revival. */
data class DeletedFixedExpenseDto(
    @SerializedName("expenseId") val expenseId: String,
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("category") val category: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("occurrenceDate") val occurrenceDate: String,
    @SerializedName("reviewed") val reviewed: Boolean
)
