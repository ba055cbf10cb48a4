/*
 * Request body that creates a fixed expense paid in installments; Gson writes each property under
 * the JSON key named in its annotation.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateFixedExpenseMsiRequestDto(
    @SerializedName("name")            val name: String,
    @SerializedName("category")        val category: String?,
    @SerializedName("totalAmount")     val totalAmount: Double,
    @SerializedName("installments")    val installments: Int,
    @SerializedName("monthlyAmount")   val monthlyAmount: Double,
    @SerializedName("purchaseDate")    val purchaseDate: String,
)
