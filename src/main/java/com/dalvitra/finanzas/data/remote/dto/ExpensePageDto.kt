/*
 * Wrapper for expense-list replies, whose entries arrive under items.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ExpensePageDto(
    @SerializedName("items") val items: List<ExpenseResponseDto>
)
