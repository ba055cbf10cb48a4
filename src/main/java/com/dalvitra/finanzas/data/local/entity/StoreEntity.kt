/*
 * Room entity for stores, shaped like products but without category, isGlobal and isFavorite.
 */
package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Tienda guardada localmente; normalizedName es único (idx_stores_normalized).
 */
@Entity(
    tableName = "stores",
    indices = [Index(value = ["normalizedName"], name = "idx_stores_normalized", unique = true)]
)
/**
 * An id of 0 lets Room assign the key; a new row starts with pendingSync true and isPopular false.
 */
data class StoreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: String? = null,
    val name: String,
    val normalizedName: String,
    val isPopular: Boolean = false,
    val pendingSync: Boolean = true
)
