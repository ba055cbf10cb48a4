package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A fixed expense as sent with onboarding; fields the caller leaves out take these defaults. */
data class FixedExpenseDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("category") val category: String? = null,
    @SerializedName("dueDay") val dueDay: Int = 1,
    @SerializedName("paymentMethod") val paymentMethod: String = "CASH",
    @SerializedName("chargeInCurrentPeriod") val chargeInCurrentPeriod: Boolean? = null,
    @SerializedName("intervalMonths") val intervalMonths: Int = 1,
    @SerializedName("anchorDate") val anchorDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null
)
