/*
 * Request body that sends a single new name under the JSON key name.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateNameRequestDto(
    @SerializedName("name")
    val name: String
)
