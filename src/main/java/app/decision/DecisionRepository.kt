/*
 * Fetches the budget decision from the API, turns it into a DecisionResult, and keeps one cached
 * row to fall back on when a fetch fails. Both fetch methods go through mapAndCacheResponse. That
 * method first builds a DecisionCacheEntity and derives the result from it through
 * toDecisionResult, then copies in the fields the entity does not hold. The fallback path reads
 * the saved entity back through the same toDecisionResult with isStale true, so every field the
 * entity lacks comes back as a fixed default. StoreRepository is the shared state: only
 * fetchDecisionOrCache writes it, and only its catch branch reads it.
 */
package app.decision

import app.budget.CardExpenseItem
import app.budget.DecisionResult
import app.budget.DecisionState
import app.budget.FixedExpenseItem
import app.budget.NextPayment
import app.budget.PeriodProjection
import app.data.room.StoreRepository
import app.decision.RepositoryConstants.GSON
import app.decision.RepositoryConstants.NEXT_PAYMENTS_TYPE
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.ErrorCodeParser
import com.dalvitra.finanzas.data.remote.dto.DecisionResponseDto
import com.dalvitra.finanzas.data.remote.dto.NextPaymentDto
import retrofit2.HttpException

/**
 * decisionCache holds the single row that a successful fetchDecisionOrCache overwrites and that
 * its failure path reads.
 */
class DecisionRepository(
    private val api: ApiService,
    private val decisionCache: StoreRepository
) {
    // Falls back to the cached decision when the request fails
    suspend fun fetchDecisionOrCache(): DecisionResult? {
        // Every Exception thrown inside the try reaches the catch. That covers the request, every
        // parse during mapping and the cache write, so a malformed date in a good response also
        // leads to the cached row.
        return try {
            val response = api.getDecision()
            // Only this call passes true, so only the default request ever replaces the cached
            // row.
            mapAndCacheResponse(response, saveToCache = true)
        } catch (e: Exception) {
            // The row is read before the error is classified, so the read also happens in the
            // onboarding case, where its value is then ignored.
            val cached = decisionCache.getDecision()
            // The order of these branches matters: the onboarding check comes first, so even an
            // existing cached row is not returned for that error.
            when {
                // The account has no onboarding, so a cached decision is not its own (the single row
                // outlives a suspended account and a sign-in to another account): the failure is
                // rethrown as a plain Exception whose message is the code, so callers can match on
                // the text.
                e is HttpException && ErrorCodeParser.parse(e) == "ONBOARDING_REQUIRED" ->
                    throw Exception("ONBOARDING_REQUIRED")
                // With no row to fall back on, the original exception is rethrown unchanged. An
                // HttpException therefore still carries its status for callers.
                cached == null -> throw e
                else -> cached.toDecisionResult(true)
            }
        }
    }

    /**
     * There is no cache fallback here: any failure propagates to the caller.
     */
    suspend fun fetchDecisionForDays(days: Int): DecisionResult {
        val response = api.getDecision(days = days)
        // The result for a custom days value is never saved, so it cannot replace the row that
        // fetchDecisionOrCache falls back on.
        return mapAndCacheResponse(response, saveToCache = false)
    }

    /**
     * Kotlin gives internal members a module-suffixed JVM name. JvmName pins the plain name for
     * callers outside Kotlin.
     */
    @JvmName("mapAndCacheResponse")
    internal suspend fun mapAndCacheResponse(response: DecisionResponseDto, saveToCache: Boolean): DecisionResult {
        // The id is always 1, so every save targets the same row. Nulls are replaced here: a
        // missing financialState becomes "POSITIVE", confidenceLevel becomes "LOW", and
        // explanation and name become "". nextPayments is stored as JSON only when present, and
        // periodFixedItems only when non-empty, otherwise as null. calculatedAt is the device
        // clock at mapping time, not a value from the response.
        val entity = DecisionCacheEntity(
            id = 1,
            availableToday = response.availableToday,
            status = response.financialState ?: "POSITIVE",
            confidenceLevel = response.confidenceLevel ?: "LOW",
            message = response.explanation ?: "",
            nextPaymentsJson = response.nextPayments?.let { GSON.toJson(it) },
            calculatedAt = java.time.LocalDateTime.now().toString(),
            daysWithExpenseData = response.daysWithExpenseData,
            monthlySavings = response.monthlySavings,
            monthlyRemaining = response.monthlyRemaining,
            cachedAt = System.currentTimeMillis(),
            monthlyIncome = response.monthlyIncome,
            totalFixedExpenses = response.totalFixedExpenses,
            totalVariableExpenses = response.totalVariableExpenses,
            expensesPercent = response.expensesPercent,
            savingsPercent = response.savingsPercent,
            remainingPercent = response.remainingPercent,
            trialDaysRemaining = response.trialDaysRemaining,
            variableIncomeTotal = response.variableIncomeTotal,
            isPeriodMode = response.isPeriodMode,
            nextFullMonthProjection = response.nextFullMonthProjection,
            previousMonthRemanente = response.previousMonthRemanente,
            userName = response.name ?: "",
            nextCycleStart = response.nextCycleStart,
            nextCycleEnd = response.nextCycleEnd,
            currentPeriodStart = response.currentPeriodStart,
            currentPeriodEnd = response.currentPeriodEnd,
            reservaAmount = response.reservaAmount,
            reservaTargetPeriodLabel = response.reservaTargetPeriodLabel,
            reservaTargetIncome = response.reservaTargetIncome,
            reservaTargetGastos = response.reservaTargetGastos,
            reservaMonthDeficit = response.reservaMonthDeficit,
            reservaDeficitPeriodsCount = response.reservaDeficitPeriodsCount,
            pendingFrequency = response.pendingFrequency,
            pendingEffectiveDate = response.pendingEffectiveDate,
            periodFixedItemsJson = if (response.periodFixedItems.isNotEmpty()) GSON.toJson(response.periodFixedItems) else null,
            totalFixedExpensesAll = response.totalFixedExpensesAll,
            totalVariableExpensesAll = response.totalVariableExpensesAll,
            budgetPlan = response.budgetPlan,
            currentTier = response.currentTier,
            currentPctUsado = response.currentPctUsado,
            currentProjectedRunOutDate = response.currentProjectedRunOutDate,
            currentDaysBeforePeriodEnd = response.currentDaysBeforePeriodEnd,
            currentNoRoomFromExcess = response.currentNoRoomFromExcess,
            currentFixedExcess = response.currentFixedExcess,
            currentSavingsExcess = response.currentSavingsExcess,
            nextMonthTier = response.nextMonthTier
        )
        // Deriving the fresh result from the entity keeps the fresh path and the cached path on
        // one conversion, so a field added only here would be missing from cached results.
        val r = entity.toDecisionResult(false)
        // This copy fills the fields that toDecisionResult sets to defaults: today's expenses, the
        // daily budget, tarjetaPercent, the four item lists, the ritmo fields, periodoContexto and
        // the ciclo fields. A stale result keeps those defaults. For example, periodFixedItems is
        // empty on the cached path even though periodFixedItemsJson was saved.
        val result = r.copy(
            todayExpensesTotal = java.math.BigDecimal.valueOf(response.todayExpensesTotal),
            baseDailyBudget = java.math.BigDecimal.valueOf(response.dailyBudget),
            tarjetaPercent = response.tarjetaPercent,
            periodFixedItems = response.periodFixedItems.map {
                // When amount is a double, BigDecimal.valueOf goes through its shortest decimal
                // string, so 0.1 becomes 0.1 rather than the binary expansion.
                FixedExpenseItem(it.name, java.math.BigDecimal.valueOf(it.amount), it.dueDay, it.category)
            },
            periodCardItems = response.periodCardItems.map {
                // Card items in the period reuse the FixedExpenseItem shape, with the same name,
                // amount, dueDay and category fields as the fixed items.
                FixedExpenseItem(it.name, java.math.BigDecimal.valueOf(it.amount), it.dueDay, it.category)
            },
            cardCycleItems = response.cardCycleItems.map {
                // Cycle card items keep the date exactly as the response gives it; it is not
                // parsed here.
                CardExpenseItem(it.name, java.math.BigDecimal.valueOf(it.amount), it.date)
            },
            projectedCardItems = response.projectedCardItems.map {
                // Projected card items are mapped the same way as the cycle items just above.
                CardExpenseItem(it.name, java.math.BigDecimal.valueOf(it.amount), it.date)
            },
            currentTier = response.currentTier,
            currentPctUsado = response.currentPctUsado,
            currentProjectedRunOutDate = response.currentProjectedRunOutDate?.let { java.time.LocalDate.parse(it) },
            currentDaysBeforePeriodEnd = response.currentDaysBeforePeriodEnd,
            currentNoRoomFromExcess = response.currentNoRoomFromExcess,
            currentFixedExcess = java.math.BigDecimal.valueOf(response.currentFixedExcess),
            currentSavingsExcess = java.math.BigDecimal.valueOf(response.currentSavingsExcess),
            nextMonthTier = response.nextMonthTier,
            ritmoDebtAmount = java.math.BigDecimal.valueOf(response.ritmoDebtAmount),
            ritmoRecoveryDaysRemaining = response.ritmoRecoveryDaysRemaining,
            ritmoRecoveryFitsInPeriod = response.ritmoRecoveryFitsInPeriod,
            periodoContexto = response.periodoContexto,
            cicloPeriodoIndex = response.cicloPeriodoIndex,
            cicloPeriodoCount = response.cicloPeriodoCount
        )
        // The save comes after the whole result is built. A parse failure in the copy, such as a
        // currentProjectedRunOutDate that is not an ISO date, throws before the row is
        // overwritten, so fetchDecisionOrCache falls back to the previous row.
        if (saveToCache) decisionCache.saveDecision(entity)
        // The caller gets the overlaid result, not the entity, so the fields held only in the
        // result exist only in memory.
        return result
    }

    /**
     * The status is uppercased before matching, so "warning" maps to WARNING, while any unknown or
     * empty status maps to POSITIVE. calculatedAt.take(19) keeps only the date and time up to
     * whole seconds. This drops the fractional seconds that LocalDateTime.toString writes, which
     * LocalDateTime.parse would otherwise also accept. The fields the entity does not store get
     * fixed values: zero amounts, empty lists, tarjetaPercent 0, ritmoRecoveryFitsInPeriod true,
     * periodoContexto "ACTUAL", and a cycle index of 0 out of 1.
     */
    private fun DecisionCacheEntity.toDecisionResult(isStale: Boolean) = DecisionResult(
        availableToday = java.math.BigDecimal.valueOf(availableToday),
        baseDailyBudget = java.math.BigDecimal.ZERO,
        todayExpensesTotal = java.math.BigDecimal.ZERO,
        state = when (status.uppercase()) {
            "CRITICAL" -> DecisionState.CRITICAL
            "WARNING" -> DecisionState.WARNING
            "NO_MARGIN" -> DecisionState.NO_MARGIN
            else -> DecisionState.POSITIVE
        },
        confidenceLevel = confidenceLevel,
        message = message,
        nextPayments = nextPaymentsJson?.let {
            // runCatching covers only the Gson read, so malformed JSON yields an empty list.
            // LocalDate.parse on each dueDate runs outside it, so one bad date throws out of the
            // whole conversion.
            runCatching { GSON.fromJson<List<NextPaymentDto>>(it, NEXT_PAYMENTS_TYPE) }.getOrNull()
                ?.map { p -> NextPayment(p.name, java.time.LocalDate.parse(p.dueDate), java.math.BigDecimal.valueOf(p.amount)) }
        } ?: emptyList(),
        calculatedAt = java.time.LocalDateTime.parse(calculatedAt.take(19)),
        daysWithExpenseData = daysWithExpenseData,
        monthlySavings = java.math.BigDecimal.valueOf(monthlySavings),
        monthlyRemaining = java.math.BigDecimal.valueOf(monthlyRemaining),
        isStale = isStale,
        monthlyIncome = java.math.BigDecimal.valueOf(monthlyIncome),
        totalFixedExpenses = java.math.BigDecimal.valueOf(totalFixedExpenses),
        totalVariableExpenses = java.math.BigDecimal.valueOf(totalVariableExpenses),
        expensesPercent = expensesPercent,
        savingsPercent = savingsPercent,
        remainingPercent = remainingPercent,
        trialDaysRemaining = trialDaysRemaining,
        variableIncomeTotal = java.math.BigDecimal.valueOf(variableIncomeTotal),
        isPeriodMode = isPeriodMode,
        nextFullMonthProjection = nextFullMonthProjection?.let { dto ->
            PeriodProjection(
                income = java.math.BigDecimal.valueOf(dto.income),
                fixedExpenses = java.math.BigDecimal.valueOf(dto.fixedExpenses),
                cardPayment = java.math.BigDecimal.valueOf(dto.cardPayment),
                cardFixedInPeriod = java.math.BigDecimal.valueOf(dto.cardFixedInPeriod),
                savings = java.math.BigDecimal.valueOf(dto.savings),
                remaining = java.math.BigDecimal.valueOf(dto.remaining),
                remanente = java.math.BigDecimal.valueOf(dto.remanente),
                periodStart = dto.periodStart,
                periodEnd = dto.periodEnd
            )
        },
        previousMonthRemanente = previousMonthRemanente?.toBigDecimal(),
        name = userName,
        nextCycleStart = nextCycleStart,
        nextCycleEnd = nextCycleEnd,
        currentPeriodStart = currentPeriodStart,
        currentPeriodEnd = currentPeriodEnd,
        reservaAmount = java.math.BigDecimal.valueOf(reservaAmount),
        reservaTargetPeriodLabel = reservaTargetPeriodLabel,
        reservaTargetIncome = java.math.BigDecimal.valueOf(reservaTargetIncome),
        reservaTargetGastos = java.math.BigDecimal.valueOf(reservaTargetGastos),
        reservaMonthDeficit = java.math.BigDecimal.valueOf(reservaMonthDeficit),
        reservaDeficitPeriodsCount = reservaDeficitPeriodsCount,
        tarjetaPercent = 0,
        periodFixedItems = emptyList(),
        periodCardItems = emptyList(),
        cardCycleItems = emptyList(),
        projectedCardItems = emptyList(),
        pendingFrequency = pendingFrequency,
        pendingEffectiveDate = pendingEffectiveDate,
        totalFixedExpensesAll = java.math.BigDecimal.valueOf(totalFixedExpensesAll),
        totalVariableExpensesAll = java.math.BigDecimal.valueOf(totalVariableExpensesAll),
        budgetPlan = app.budget.BudgetPlan.parse(budgetPlan),
        currentTier = currentTier,
        currentPctUsado = currentPctUsado,
        currentProjectedRunOutDate = currentProjectedRunOutDate?.let { java.time.LocalDate.parse(it) },
        currentDaysBeforePeriodEnd = currentDaysBeforePeriodEnd,
        currentNoRoomFromExcess = currentNoRoomFromExcess,
        currentFixedExcess = java.math.BigDecimal.valueOf(currentFixedExcess),
        currentSavingsExcess = java.math.BigDecimal.valueOf(currentSavingsExcess),
        nextMonthTier = nextMonthTier,
        ritmoDebtAmount = java.math.BigDecimal.ZERO,
        ritmoRecoveryDaysRemaining = 0,
        ritmoRecoveryFitsInPeriod = true,
        periodoContexto = "ACTUAL",
        cicloPeriodoIndex = 0,
        cicloPeriodoCount = 1
    )
}
