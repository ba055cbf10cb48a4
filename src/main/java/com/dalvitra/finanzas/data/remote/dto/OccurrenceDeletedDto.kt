/*
 * Gson-mapped response whose single deleted flag reports whether deletion happened.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OccurrenceDeletedDto(
    @SerializedName("deleted") val deleted: Boolean
)
