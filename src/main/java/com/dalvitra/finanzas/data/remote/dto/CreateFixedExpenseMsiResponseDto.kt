/*
 * Response that Gson parses after an installment expense is created, giving its id, its
 * installment count and its end date as text.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateFixedExpenseMsiResponseDto(
    @SerializedName("fixedExpenseId") val fixedExpenseId: String,
    @SerializedName("installments")   val installments: Int,
    @SerializedName("endDate")        val endDate: String,
)
