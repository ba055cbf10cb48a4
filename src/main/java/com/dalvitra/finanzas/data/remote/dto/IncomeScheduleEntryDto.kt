package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One pay date of the income schedule: the day (of the month, or of the week for SEMANAL) and its amount. */
data class IncomeScheduleEntryDto(
    @SerializedName("day") val day: Int,
    @SerializedName("amount") val amount: Double
)
