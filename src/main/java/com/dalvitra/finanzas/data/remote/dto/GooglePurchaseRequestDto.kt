package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A Play purchase sent for verification by the server. */
data class GooglePurchaseRequestDto(
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String
)
