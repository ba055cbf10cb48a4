/*
 * Variable income entry mapped from JSON, where only description may be null and occurredAt stays
 * a raw string.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VariableIncomeDto(
    @SerializedName("id") val id: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("description") val description: String?,
    @SerializedName("occurredAt") val occurredAt: String,
)
