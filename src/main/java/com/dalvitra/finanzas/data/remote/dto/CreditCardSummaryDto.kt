/*
 * Credit card summary that Gson parses from a response: the cut and payment days, the cycle totals
 * and a projection, plus an alert level and message as strings.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreditCardSummaryDto(
    @SerializedName("enabled")                val enabled: Boolean,
    @SerializedName("cutDay")                 val cutDay: Int?,
    @SerializedName("paymentDay")             val paymentDay: Int?,
    @SerializedName("accumulatedThisCycle")   val accumulatedThisCycle: Double,
    @SerializedName("previousCycleTotal")     val previousCycleTotal: Double,
    @SerializedName("alertLevel")             val alertLevel: String,
    @SerializedName("alertMessage")           val alertMessage: String?,
    @SerializedName("projectedNextMonth")     val projectedNextMonth: Double = 0.0,
    @SerializedName("cardFixedTotal")         val cardFixedTotal: Double = 0.0,
    @SerializedName("nextCycleAccumulated")   val nextCycleAccumulated: Double = 0.0,
)
