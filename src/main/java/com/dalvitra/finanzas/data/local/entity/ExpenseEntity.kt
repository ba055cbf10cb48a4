package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Representa un gasto almacenado localmente.
 */
@Entity(tableName = "expenses")
data class ExpenseEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: String? = null,
    val amount: Double,
    val category: String,
    val description: String?,
    val date: String,
    val pendingSync: Boolean,
    val pendingDelete: Boolean = false,
    val paymentMethod: String,
    val idempotencyKey: String = UUID.randomUUID().toString(), // UUID v4 único por gasto
    // Campos de producto y tienda
    val productId: Long? = null,
    val productRemoteId: String? = null,
    val productName: String? = null,
    val productCategory: String? = null,
    val storeId: Long? = null,
    val storeRemoteId: String? = null,
    val storeName: String? = null,
    val sourceType: String = "MANUAL",
    val reviewed: Boolean = false,
    val cardChargeDate: String? = null
)
