package com.dalvitra.finanzas.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ingreso variable guardado localmente; pendingSync/pendingDelete marcan lo que falta enviar.
 */
@Entity(tableName = "variable_incomes")
data class VariableIncomeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: String? = null,
    val amount: Double,
    val description: String,
    val occurredAt: String,
    @ColumnInfo(defaultValue = "1") val pendingSync: Boolean = true,
    @ColumnInfo(defaultValue = "0") val pendingDelete: Boolean = false,
    @ColumnInfo(defaultValue = "") val idempotencyKey: String = ""
)
