/*
 * Wraps the products found in a JSON object's items array.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductListResponseDto(
    @SerializedName("items") val items: List<ProductResponseDto>
)
