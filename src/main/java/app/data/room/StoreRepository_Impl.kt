/*
 * Implements the decision-cache DAO. saveDecision writes through DecisionCacheInsertAdapter, which
 * receives this instance. getDecision reads the single row with id 1 and maps every column by name
 * into DecisionCacheEntity. Nested projection data is stored as JSON and parsed with the
 * instance's Gson on read.
 */
package app.data.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.remote.dto.PeriodProjectionDto
import com.google.gson.Gson

class StoreRepository_Impl(private val __db: RoomDatabase) : StoreRepository {
    // The projection column is JSON text written and read with this Gson.
    val gson = Gson()
    val typeConverters: StoreRepository_Impl get() = this
    /**
     * The adapter takes this instance at construction; properties initialize in declaration order,
     * so gson is already set when the adapter is created.
     */
    private val __insertAdapter = DecisionCacheInsertAdapter(this)

    override suspend fun saveDecision(decision: DecisionCacheEntity) =
        performSuspending(__db, false, true) { __insertAdapter.insert(it, decision) }

    override suspend fun getDecision(): DecisionCacheEntity? = performSuspending(__db, true, false) {
        // Only row id 1 is read, so before the first save the result is null.
        it.queryList("SELECT * FROM decision_cache WHERE id = 1") { s -> s.toDecision() }.firstOrNull()
    }

    /**
     * Throws when the column is NULL, and a stored value beyond Int's range wraps when truncated
     * by toInt.
     */
    private fun SQLiteStatement.int(name: String) = long(name)!!.toInt()

    /**
     * Named arguments let the fields appear in any order, unlike the positional mappers in
     * RoomRows. previousMonthRemanente is probed with long first, since double has no NULL check,
     * so a NULL column stays null; trialDaysRemaining keeps NULL through long()?.toInt().
     */
    private fun SQLiteStatement.toDecision() = DecisionCacheEntity(
        id = int("id"), availableToday = double("availableToday"), status = text("status")!!,
        confidenceLevel = text("confidenceLevel")!!, message = text("message")!!,
        nextPaymentsJson = text("nextPaymentsJson"), calculatedAt = text("calculatedAt")!!,
        daysWithExpenseData = int("daysWithExpenseData"), cachedAt = long("cachedAt")!!,
        monthlyIncome = double("monthlyIncome"), totalFixedExpenses = double("totalFixedExpenses"),
        totalVariableExpenses = double("totalVariableExpenses"), expensesPercent = int("expensesPercent"),
        savingsPercent = int("savingsPercent"), remainingPercent = int("remainingPercent"),
        monthlySavings = double("monthlySavings"), monthlyRemaining = double("monthlyRemaining"),
        trialDaysRemaining = long("trialDaysRemaining")?.toInt(), variableIncomeTotal = double("variableIncomeTotal"),
        isPeriodMode = flag("isPeriodMode"),
        // A projection that fails to parse is read as absent.
        nextFullMonthProjection = text("nextFullMonthProjection")?.let {
            // Gson maps the JSON text onto PeriodProjectionDto by field name.
            runCatching { gson.fromJson(it, PeriodProjectionDto::class.java) }.getOrNull()
        },
        previousMonthRemanente = long("previousMonthRemanente")?.let { double("previousMonthRemanente") },
        userName = text("userName")!!, nextCycleStart = text("nextCycleStart"), nextCycleEnd = text("nextCycleEnd"),
        currentPeriodStart = text("currentPeriodStart"), currentPeriodEnd = text("currentPeriodEnd"),
        reservaAmount = double("reservaAmount"), reservaTargetPeriodLabel = text("reservaTargetPeriodLabel"),
        reservaTargetIncome = double("reservaTargetIncome"), reservaTargetGastos = double("reservaTargetGastos"),
        reservaMonthDeficit = double("reservaMonthDeficit"), reservaDeficitPeriodsCount = int("reservaDeficitPeriodsCount"),
        pendingFrequency = text("pendingFrequency"), pendingEffectiveDate = text("pendingEffectiveDate"),
        periodFixedItemsJson = text("periodFixedItemsJson"), totalFixedExpensesAll = double("totalFixedExpensesAll"),
        totalVariableExpensesAll = double("totalVariableExpensesAll"), budgetPlan = text("budgetPlan")!!,
        currentTier = int("currentTier"), currentPctUsado = double("currentPctUsado"),
        currentProjectedRunOutDate = text("currentProjectedRunOutDate"),
        currentDaysBeforePeriodEnd = long("currentDaysBeforePeriodEnd")!!,
        currentNoRoomFromExcess = flag("currentNoRoomFromExcess"), currentFixedExcess = double("currentFixedExcess"),
        currentSavingsExcess = double("currentSavingsExcess"), nextMonthTier = int("nextMonthTier"),
    )
}
