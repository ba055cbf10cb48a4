/*
 * Holds one upcoming payment's name, due date string and amount, mapped by Gson.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class NextPaymentDto(
    @SerializedName("name") val name: String,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("amount") val amount: Double
)
