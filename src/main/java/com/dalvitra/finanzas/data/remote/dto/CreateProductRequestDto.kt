/*
 * Request body for creating a product; Gson leaves out a null category by default.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateProductRequestDto(
    @SerializedName("name")     val name: String,
    @SerializedName("category") val category: String?,
)
