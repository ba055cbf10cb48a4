/*
 * Carries one period's money projection from JSON, with income, costs, savings, leftovers and the
 * period bounds as text.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build it through the no-argument constructor that
 * Kotlin then generates.
 */
data class PeriodProjectionDto(
    @SerializedName("income") val income: Double = 0.0,
    @SerializedName("fixedExpenses") val fixedExpenses: Double = 0.0,
    @SerializedName("cardPayment") val cardPayment: Double = 0.0,
    @SerializedName("cardFixedInPeriod") val cardFixedInPeriod: Double = 0.0,
    @SerializedName("savings") val savings: Double = 0.0,
    @SerializedName("remaining") val remaining: Double = 0.0,
    @SerializedName("remanente") val remanente: Double = 0.0,
    @SerializedName("periodStart") val periodStart: String = "",
    @SerializedName("periodEnd") val periodEnd: String = ""
)
