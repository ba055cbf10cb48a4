package com.dalvitra.finanzas.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvitra.finanzas.data.remote.dto.PeriodProjectionDto

/**
 * Persiste la última decisión de presupuesto para mostrarla sin tener que llamar al
 * endpoint real.
 *
 * Nota: [nextPaymentsJson] guarda la lista de próximos pagos serializada como JSON string.
 */
@Entity(tableName = "decision_cache")
data class DecisionCacheEntity(
    @PrimaryKey val id: Int,
    val availableToday: Double,
    val status: String,
    val confidenceLevel: String,
    val message: String,
    val nextPaymentsJson: String?,
    val calculatedAt: String,
    val daysWithExpenseData: Int,
    val cachedAt: Long,
    val monthlyIncome: Double,
    val totalFixedExpenses: Double,
    val totalVariableExpenses: Double,
    val expensesPercent: Int,
    val savingsPercent: Int,
    val remainingPercent: Int,
    val monthlySavings: Double,
    val monthlyRemaining: Double,
    val trialDaysRemaining: Int?,
    val variableIncomeTotal: Double,
    val isPeriodMode: Boolean,
    val nextFullMonthProjection: PeriodProjectionDto?,
    val previousMonthRemanente: Double?,
    val userName: String,
    val nextCycleStart: String?,
    val nextCycleEnd: String?,
    val currentPeriodStart: String?,
    val currentPeriodEnd: String?,
    val reservaAmount: Double,
    val reservaTargetPeriodLabel: String?,
    val reservaTargetIncome: Double,
    val reservaTargetGastos: Double,
    val reservaMonthDeficit: Double,
    val reservaDeficitPeriodsCount: Int,
    val pendingFrequency: String?,
    val pendingEffectiveDate: String?,
    val periodFixedItemsJson: String?,
    val totalFixedExpensesAll: Double,
    val totalVariableExpensesAll: Double,
    val budgetPlan: String,
    val currentTier: Int,
    val currentPctUsado: Double,
    val currentProjectedRunOutDate: String?,
    val currentDaysBeforePeriodEnd: Long,
    val currentNoRoomFromExcess: Boolean,
    val currentFixedExcess: Double,
    val currentSavingsExcess: Double,
    val nextMonthTier: Int
)
