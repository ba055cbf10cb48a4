package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Cuerpo para actualizar un producto. Ambos campos admiten null.
 *
 * - [category]: nombre de categoría del producto.
 * - [isPopular]: flag de "popular" del producto.
 * - [name]: nuevo nombre del producto.
 */
data class UpdateProductRequestDto(
    @SerializedName("category") val category: String?,
    @SerializedName("isPopular") val isPopular: Boolean?,
    @SerializedName("name") val name: String? = null,
)
