/*
 * Request body that sets a store's popular flag, which may be null.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateStoreRequestDto(
    @SerializedName("isPopular")
    val isPopular: Boolean?,
)
