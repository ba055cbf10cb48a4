package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Whole-profile update: income, savings, fixed expenses, schedule and card settings. */
data class UpdateProfileRequestDto(
    @SerializedName("name") val name: String?,
    @SerializedName("payDay") val payDay: Int?,
    @SerializedName("currency") val currency: String,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("monthlyIncome") val monthlyIncome: Double,
    @SerializedName("monthlySavings") val monthlySavings: Double,
    @SerializedName("fixedExpenses") val fixedExpenses: List<ProfileFixedExpenseDto>,
    @SerializedName("email") val email: String?,
    @SerializedName("periodIncome") val periodIncome: Double?,
    @SerializedName("incomeSchedule") val incomeSchedule: List<IncomeScheduleEntryDto>,
    @SerializedName("creditCardCutDay") val creditCardCutDay: Int?,
    @SerializedName("creditCardPaymentDay") val creditCardPaymentDay: Int?,
    @SerializedName("savingsEnabled") val savingsEnabled: Boolean
)
