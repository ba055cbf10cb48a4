/*
 * Describes a recurring fixed expense as JSON: amount, due day, payment method, month interval,
 * optional date range, installment counts and a current-period charge flag.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as CASH and a one-month interval apply when Kotlin code builds it, and dates stay
 * plain strings.
 */
data class ProfileFixedExpenseDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("dueDay") val dueDay: Int?,
    @SerializedName("paymentMethod") val paymentMethod: String = "CASH",
    @SerializedName("category") val category: String? = null,
    @SerializedName("paused") val paused: Boolean = false,
    @SerializedName("intervalMonths") val intervalMonths: Int = 1,
    @SerializedName("anchorDate") val anchorDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("totalInstallments") val totalInstallments: Int? = null,
    @SerializedName("installmentsPaid") val installmentsPaid: Int? = null,
    @SerializedName("chargeInCurrentPeriod") val chargeInCurrentPeriod: Boolean? = null
)
