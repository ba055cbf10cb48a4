package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ahorro de un periodo, tal como lo devuelve el servidor; la clave es su remoteId.
 */
@Entity(tableName = "savings_records")
data class SavingsRecordEntity(
    @PrimaryKey val remoteId: String,
    val periodStart: String,
    val periodEnd: String,
    val amount: Double
)
