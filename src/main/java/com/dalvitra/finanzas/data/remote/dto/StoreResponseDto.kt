package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One store entry from the list response, giving its id, its name and its popular flag.
 */
data class StoreResponseDto(
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("popular")
    val popular: Boolean
)
