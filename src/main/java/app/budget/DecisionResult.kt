/*
 * Holds one snapshot of computed budget figures and their state as a single immutable value. Money
 * is kept as BigDecimal, while shares of income are whole-number percents. Cycle and period bounds
 * are optional strings, and calculatedAt is a LocalDateTime. As a data class, it gets equals,
 * hashCode and copy, so changing a field means building a new instance.
 */
package app.budget

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Fields without defaults must be given at every construction. Because pendingFrequency and the
 * fields after it have no defaults but follow the defaulted item lists, leaving those lists out
 * requires named arguments. The grouped fields at the end default to a neutral state, so callers
 * may omit them. That state is tier PlanEngine.TIER_OK, zero amounts and counts, a null run-out
 * date, ritmoRecoveryFitsInPeriod true, context "siguiente", index -1 and count
 * UserConfig.NO_CICLO.
 */
data class DecisionResult(
    val availableToday: BigDecimal,
    val baseDailyBudget: BigDecimal,
    val todayExpensesTotal: BigDecimal,
    val state: DecisionState,
    val confidenceLevel: String,
    val message: String,
    val nextPayments: List<NextPayment>,
    val calculatedAt: LocalDateTime,
    val daysWithExpenseData: Int,
    val monthlySavings: BigDecimal,
    val monthlyRemaining: BigDecimal,
    val isStale: Boolean,
    val monthlyIncome: BigDecimal,
    val totalFixedExpenses: BigDecimal,
    val totalVariableExpenses: BigDecimal,
    val expensesPercent: Int,
    val savingsPercent: Int,
    val remainingPercent: Int,
    val trialDaysRemaining: Int?,
    val variableIncomeTotal: BigDecimal,
    val isPeriodMode: Boolean,
    val nextFullMonthProjection: PeriodProjection?,
    val previousMonthRemanente: BigDecimal?,
    val name: String,
    val nextCycleStart: String?,
    val nextCycleEnd: String?,
    val currentPeriodStart: String?,
    val currentPeriodEnd: String?,
    val reservaAmount: BigDecimal,
    val reservaTargetPeriodLabel: String?,
    val reservaTargetIncome: BigDecimal,
    val reservaTargetGastos: BigDecimal,
    val reservaMonthDeficit: BigDecimal,
    val reservaDeficitPeriodsCount: Int,
    val tarjetaPercent: Int,
    val periodFixedItems: List<FixedExpenseItem> = emptyList(),
    val periodCardItems: List<FixedExpenseItem> = emptyList(),
    val cardCycleItems: List<CardExpenseItem> = emptyList(),
    val projectedCardItems: List<CardExpenseItem> = emptyList(),
    val pendingFrequency: String?,
    val pendingEffectiveDate: String?,
    val totalFixedExpensesAll: BigDecimal,
    val totalVariableExpensesAll: BigDecimal,
    val budgetPlan: BudgetPlan,

    // ── Plan de mes ──
    val currentTier: Int = PlanEngine.TIER_OK,
    val currentPctUsado: Double = 0.0,
    val currentProjectedRunOutDate: java.time.LocalDate? = null,
    val currentDaysBeforePeriodEnd: Long = 0,
    val currentNoRoomFromExcess: Boolean = false,
    val currentFixedExcess: BigDecimal = BigDecimal.ZERO,
    val currentSavingsExcess: BigDecimal = BigDecimal.ZERO,

    // ── Mes que viene ──
    val nextMonthTier: Int = PlanEngine.TIER_OK,

    // ── Deuda de ritmo ──
    val ritmoDebtAmount: BigDecimal = BigDecimal.ZERO,
    val ritmoRecoveryDaysRemaining: Int = 0,
    val ritmoRecoveryFitsInPeriod: Boolean = true,
    val periodoContexto: String = "siguiente",
    val cicloPeriodoIndex: Int = -1,
    val cicloPeriodoCount: Int = UserConfig.NO_CICLO,
)
