/*
 * Gson body that pairs a numeric amount with a description when registering variable income.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RegisterVariableIncomeDto(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("description")
    val description: String
)
