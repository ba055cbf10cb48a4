/*
 * Request body that sets one category on every product ID in the list.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BulkUpdateProductCategoryRequestDto(
    @SerializedName("productIds") val productIds: List<String>,
    @SerializedName("category") val category: String
)
