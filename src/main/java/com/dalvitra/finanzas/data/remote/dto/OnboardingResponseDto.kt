/*
 * Gson-mapped onboarding reply: a status string, a completion flag, and a nullable pending
 * effective date string.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OnboardingResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("onboardingCompleted") val onboardingCompleted: Boolean,
    @SerializedName("pendingEffectiveDate") val pendingEffectiveDate: String? = null
)
