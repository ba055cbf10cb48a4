/*
 * Onboarding request body that Gson serializes with income, pay day, currency, fixed expenses and
 * savings amount.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Defaults apply only when callers omit those arguments: frequency becomes MENSUAL, timezone is
 * the device's default zone ID read at each construction, and name and openingBalance stay null.
 */
data class OnboardingRequestDto(
    @SerializedName("monthlyIncome") val monthlyIncome: Double,
    @SerializedName("payDay") val payDay: Int,
    @SerializedName("currency") val currency: String,
    @SerializedName("fixedExpenses") val fixedExpenses: List<FixedExpenseDto>,
    @SerializedName("monthlySavings") val monthlySavings: Double,
    @SerializedName("frequency") val frequency: String = "MENSUAL",

    // --- Identidad y Sistema ---
    @SerializedName("name") val name: String? = null,
    @SerializedName("timezone") val timezone: String = TimeZone.getDefault().id,

    // --- Saldo Inicial de la Cuenta ---
    @SerializedName("openingBalance") val openingBalance: Double? = null
)
