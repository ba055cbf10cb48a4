package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Request body para verificar una compra */
data class VerifyPurchaseDto(
    @SerializedName("purchaseToken") val purchaseToken: String,
)
