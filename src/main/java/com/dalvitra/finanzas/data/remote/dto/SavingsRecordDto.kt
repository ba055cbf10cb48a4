/*
 * One savings amount for a period, with JSON keys matching the property names.
 */
package com.dalvitra.finanzas.data.remote.dto

data class SavingsRecordDto(
    val id: String,
    val periodStart: String,
    val periodEnd: String,
    val amount: Double
)
