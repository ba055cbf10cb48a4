/*
 * Writes a DecisionCacheEntity into the `decision_cache` table as a single INSERT OR REPLACE row
 * of 47 columns. Room asks createQuery for the SQL text and then calls bind to fill each
 * positional parameter from the entity. Nullable fields become SQL NULL. Booleans are stored as 0
 * or 1. Int fields are widened to Long. The next-full-month projection is turned into JSON text
 * with the Gson instance reached through the injected converters object.
 */
package app.data.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity

/**
 * The converters object is read only in bind, to get the Gson used for column 21, so it must be
 * ready before the first insert.
 */
internal class DecisionCacheInsertAdapter(
    private val converters: StoreRepository_Impl,
) : EntityInsertAdapter<DecisionCacheEntity>() {
    /**
     * The column list and the 47 placeholders are matched to bind purely by position. Adding or
     * reordering a column means changing the name list, the placeholder count and the bind indexes
     * together. On a uniqueness conflict, OR REPLACE deletes the existing row and inserts the new
     * one, so every column is overwritten.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `decision_cache` (`id`,`availableToday`,`status`,`confidenceLevel`,`message`,`nextPaymentsJson`,`calculatedAt`,`daysWithExpenseData`,`cachedAt`,`monthlyIncome`,`totalFixedExpenses`,`totalVariableExpenses`,`expensesPercent`,`savingsPercent`,`remainingPercent`,`monthlySavings`,`monthlyRemaining`,`trialDaysRemaining`,`variableIncomeTotal`,`isPeriodMode`,`nextFullMonthProjection`,`previousMonthRemanente`,`userName`,`nextCycleStart`,`nextCycleEnd`,`currentPeriodStart`,`currentPeriodEnd`,`reservaAmount`,`reservaTargetPeriodLabel`,`reservaTargetIncome`,`reservaTargetGastos`,`reservaMonthDeficit`,`reservaDeficitPeriodsCount`,`pendingFrequency`,`pendingEffectiveDate`,`periodFixedItemsJson`,`totalFixedExpensesAll`,`totalVariableExpensesAll`,`budgetPlan`,`currentTier`,`currentPctUsado`,`currentProjectedRunOutDate`,`currentDaysBeforePeriodEnd`,`currentNoRoomFromExcess`,`currentFixedExcess`,`currentSavingsExcess`,`nextMonthTier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Parameter indexes start at 1 and follow the column order of createQuery, so index 6 is
     * `nextPaymentsJson` and index 47 is `nextMonthTier`.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: DecisionCacheEntity,
    ) {
        // SQLite stores integers as 64-bit values, so Int fields such as id are widened with
        // toLong before binding.
        statement.bindLong(1, entity.id.toLong())
        statement.bindDouble(2, entity.availableToday)
        statement.bindText(3, entity.status)
        statement.bindText(4, entity.confidenceLevel)
        statement.bindText(5, entity.message)
        // Each nullable field is read once into a local and then bound either as NULL or as its
        // value. Binding a value without this check would fail for nulls, because the typed bind
        // calls take non-null arguments.
        val _tmpNextPaymentsJson = entity.nextPaymentsJson
        if (_tmpNextPaymentsJson == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpNextPaymentsJson)
        }
        statement.bindText(7, entity.calculatedAt)
        statement.bindLong(8, entity.daysWithExpenseData.toLong())
        statement.bindLong(9, entity.cachedAt)
        statement.bindDouble(10, entity.monthlyIncome)
        statement.bindDouble(11, entity.totalFixedExpenses)
        statement.bindDouble(12, entity.totalVariableExpenses)
        statement.bindLong(13, entity.expensesPercent.toLong())
        statement.bindLong(14, entity.savingsPercent.toLong())
        statement.bindLong(15, entity.remainingPercent.toLong())
        statement.bindDouble(16, entity.monthlySavings)
        statement.bindDouble(17, entity.monthlyRemaining)
        val _tmpTrialDaysRemaining = entity.trialDaysRemaining
        if (_tmpTrialDaysRemaining == null) {
            statement.bindNull(18)
        } else {
            statement.bindLong(18, _tmpTrialDaysRemaining.toLong())
        }
        statement.bindDouble(19, entity.variableIncomeTotal)
        // The boolean becomes an integer flag: true binds 1, false binds 0. Readers have to treat
        // nonzero as true.
        val _tmp = if (entity.isPeriodMode) 1L else 0L
        statement.bindLong(20, _tmp)
        val _tmpNextFullMonthProjection = entity.nextFullMonthProjection
        // The converters are fetched even when the projection is null; only the toJson call is
        // skipped in that case.
        val _typeConverters = converters.typeConverters
        // The projection is stored as JSON text
        val _tmp_1 = _tmpNextFullMonthProjection?.let { (_typeConverters.gson as Gson).toJson(it) }
        // A null projection never reaches Gson and is stored as SQL NULL. A present projection is
        // stored as its serialized JSON string, so "no projection" stays distinct from an empty
        // object.
        if (_tmp_1 == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmp_1)
        }
        val _tmpPreviousMonthRemanente = entity.previousMonthRemanente
        if (_tmpPreviousMonthRemanente == null) {
            statement.bindNull(22)
        } else {
            statement.bindDouble(22, _tmpPreviousMonthRemanente)
        }
        statement.bindText(23, entity.userName)
        val _tmpNextCycleStart = entity.nextCycleStart
        if (_tmpNextCycleStart == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpNextCycleStart)
        }
        val _tmpNextCycleEnd = entity.nextCycleEnd
        if (_tmpNextCycleEnd == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, _tmpNextCycleEnd)
        }
        val _tmpCurrentPeriodStart = entity.currentPeriodStart
        if (_tmpCurrentPeriodStart == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpCurrentPeriodStart)
        }
        val _tmpCurrentPeriodEnd = entity.currentPeriodEnd
        if (_tmpCurrentPeriodEnd == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, _tmpCurrentPeriodEnd)
        }
        statement.bindDouble(28, entity.reservaAmount)
        val _tmpReservaTargetPeriodLabel = entity.reservaTargetPeriodLabel
        if (_tmpReservaTargetPeriodLabel == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpReservaTargetPeriodLabel)
        }
        statement.bindDouble(30, entity.reservaTargetIncome)
        statement.bindDouble(31, entity.reservaTargetGastos)
        statement.bindDouble(32, entity.reservaMonthDeficit)
        statement.bindLong(33, entity.reservaDeficitPeriodsCount.toLong())
        val _tmpPendingFrequency = entity.pendingFrequency
        if (_tmpPendingFrequency == null) {
            statement.bindNull(34)
        } else {
            statement.bindText(34, _tmpPendingFrequency)
        }
        val _tmpPendingEffectiveDate = entity.pendingEffectiveDate
        if (_tmpPendingEffectiveDate == null) {
            statement.bindNull(35)
        } else {
            statement.bindText(35, _tmpPendingEffectiveDate)
        }
        val _tmpPeriodFixedItemsJson = entity.periodFixedItemsJson
        if (_tmpPeriodFixedItemsJson == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, _tmpPeriodFixedItemsJson)
        }
        statement.bindDouble(37, entity.totalFixedExpensesAll)
        statement.bindDouble(38, entity.totalVariableExpensesAll)
        statement.bindText(39, entity.budgetPlan)
        statement.bindLong(40, entity.currentTier.toLong())
        statement.bindDouble(41, entity.currentPctUsado)
        val _tmpCurrentProjectedRunOutDate = entity.currentProjectedRunOutDate
        if (_tmpCurrentProjectedRunOutDate == null) {
            statement.bindNull(42)
        } else {
            statement.bindText(42, _tmpCurrentProjectedRunOutDate)
        }
        statement.bindLong(43, entity.currentDaysBeforePeriodEnd.toLong())
        // Uses the same 0/1 encoding as `isPeriodMode` at index 20.
        val _tmp_2 = if (entity.currentNoRoomFromExcess) 1L else 0L
        statement.bindLong(44, _tmp_2)
        statement.bindDouble(45, entity.currentFixedExcess)
        statement.bindDouble(46, entity.currentSavingsExcess)
        // This is the last index; it must equal the number of placeholders in createQuery, or the
        // statement runs with an unbound parameter.
        statement.bindLong(47, entity.nextMonthTier.toLong())
    }
}
