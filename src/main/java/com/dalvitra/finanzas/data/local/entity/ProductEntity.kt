/*
 * Room entity for the products table, with a local Long key and an optional server remoteId.
 */
package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Producto guardado localmente; normalizedName es único (idx_products_normalized).
 */
@Entity(
    tableName = "products",
    indices = [Index(value = ["normalizedName"], name = "idx_products_normalized", unique = true)]
)
/**
 * An id of 0 lets Room generate the key; pendingSync defaults to true, and a second row with the
 * same normalizedName violates the unique index.
 */
data class ProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: String? = null,
    val name: String,
    val normalizedName: String,
    val category: String,
    val isPopular: Boolean = false,
    val pendingSync: Boolean = true,
    val isGlobal: Boolean = false,
    val isFavorite: Boolean = false
)
