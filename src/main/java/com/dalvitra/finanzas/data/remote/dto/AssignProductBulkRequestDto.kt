/*
 * Request body that assigns one product ID to a whole list of expense IDs at once.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AssignProductBulkRequestDto(
    @SerializedName("expenseIds") val expenseIds: List<String>,
    @SerializedName("productId") val productId: String
)
