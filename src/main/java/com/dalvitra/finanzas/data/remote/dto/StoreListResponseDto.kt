package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Wraps the store list that the server returns under the items key.
 */
data class StoreListResponseDto(
    @SerializedName("items")
    val items: List<StoreResponseDto>
)
