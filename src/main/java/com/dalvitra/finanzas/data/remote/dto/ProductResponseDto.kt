/*
 * Maps one product from JSON: id, name, category, and popularity, global and favorite flags.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isGlobal and favorite may be left out when Kotlin code builds it.
 */
data class ProductResponseDto(
    @SerializedName("productId") val productId: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("popular") val popular: Boolean,
    @SerializedName("isGlobal") val isGlobal: Boolean = false,
    @SerializedName("favorite") val favorite: Boolean = false
)
