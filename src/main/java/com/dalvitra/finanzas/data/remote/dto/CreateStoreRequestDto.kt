/*
 * Request body for creating a store, carrying only the name.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateStoreRequestDto(
    @SerializedName("name") val name: String,
)
