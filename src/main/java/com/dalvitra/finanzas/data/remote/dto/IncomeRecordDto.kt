package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Income and spending totals of one closed or current period. */
data class IncomeRecordDto(
    @SerializedName("id") val id: String,
    @SerializedName("periodStart") val periodStart: String,
    @SerializedName("periodEnd") val periodEnd: String,
    @SerializedName("fixedIncome") val fixedIncome: Double,
    @SerializedName("variableIncome") val variableIncome: Double,
    @SerializedName("totalIncome") val totalIncome: Double,
    @SerializedName("fixedExpenses") val fixedExpenses: Double,
    @SerializedName("variableExpenses") val variableExpenses: Double,
    @SerializedName("totalSpent") val totalSpent: Double
)
