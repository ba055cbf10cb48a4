package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Request para liquidar una tarjeta: la fecha y el flag incluirMsi.
 */
data class LiquidateCardDto(
    @SerializedName("fecha") val fecha: String,
    @SerializedName("incluirMsi") val incluirMsi: Boolean
)
