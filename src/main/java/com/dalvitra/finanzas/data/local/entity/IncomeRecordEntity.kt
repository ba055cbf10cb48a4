/*
 * Room table row for one income period, storing its income and spending figures.
 */
package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is the remoteId itself, so each remoteId maps to at most one row.
 */
@Entity(tableName = "income_records")
data class IncomeRecordEntity(
    @PrimaryKey val remoteId: String,
    val periodStart: String,
    val periodEnd: String,
    val fixedIncome: Double,
    val variableIncome: Double,
    val totalIncome: Double,
    val fixedExpenses: Double,
    val variableExpenses: Double,
    val totalSpent: Double
)
