/*
 * Card closing status mapped from JSON by Gson; since and both date fields stay raw, unparsed
 * strings.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Constructor calls must pass active and since; the other fields default to zero, false or null.
 */
data class CardClosingDto(
    @SerializedName("active") val active: Boolean,
    @SerializedName("since") val since: String?,
    @SerializedName("pendingBalance") val pendingBalance: Double = 0.0,
    @SerializedName("pendingCount") val pendingCount: Int = 0,
    @SerializedName("hasLiveMsi") val hasLiveMsi: Boolean = false,
    @SerializedName("msiEndDate") val msiEndDate: String? = null,
    @SerializedName("estimatedOffDate") val estimatedOffDate: String? = null,
    @SerializedName("alertDismissed") val alertDismissed: Boolean = false
)
