/*
 * Builds the three tabs of a finance summary screen (annual, monthly and an explorer) from
 * Room-backed expense, savings, income and budget-decision stores, and publishes them as one
 * immutable state object. Each computation reads the stores, folds amounts into BigDecimal, and
 * writes a copy of the current state back into the shared flow, so observers only see whole
 * snapshots. Loading starts at construction: the current year's annual summary runs first and then
 * refreshes the explorer, because the explorer's year range reads the year it just stored. UI
 * actions update the state synchronously, then launch coroutines that recompute the affected part,
 * several through loader classes that receive this view model.
 */
package app.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvitra.finanzas.data.remote.dto.FixedExpenseItemDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import expenses.ui.categories
import app.creditcard.CreditCardSummaryCache
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import app.data.room.StoreRepository as BudgetRepository
import app.data.room.CategoryDao
import app.data.room.IncomeRecordDao as IncomeStore
import app.data.room.SavingsRecordDao as SavingsStore

/**
 * Hilt-injected view model whose only mutable state is _uiState, so every result reaches the
 * screen through that single MutableStateFlow.
 */
@HiltViewModel
class FinanceSummaryViewModel @Inject constructor(
    private val expenseStore: CategoryDao,
    private val decisionStore: BudgetRepository,
    private val savingsStore: SavingsStore,
    private val incomeStore: IncomeStore,
    internal val creditCardStore: CreditCardSummaryCache,
) : ViewModel() {

    /**
     * Produces the yyyy-MM keys that the expense and savings stores are queried with, e.g. month 3
     * of a year formats as yyyy-03.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    /**
     * Starts with isLoading true and empty lists so the screen can render before the first annual
     * load finishes; it is internal so other code in the module that receives this view model can
     * read and replace it.
     */
    internal val _uiState = MutableStateFlow(
        CreditCardUiState(
            selectedYear = LocalDate.now().year,
            isCreditCardEnabled = false,
            yearTotalSpent = BigDecimal.ZERO,
            yearTotalSavings = BigDecimal.ZERO,
            yearTotalIncome = BigDecimal.ZERO,
            yearTotalSpentFull = BigDecimal.ZERO,
            monthlySummaries = emptyList(),
            selectedMonthDetail = null,
            isSavingsActive = false,
            yearStats = null,
            yearCategories = emptyList(),
            isLoading = true,
            // Pestaña activa
            selectedTab = SummaryTab.ANUAL,
            // Mensual
            selectedMonthYm = YearMonth.now(),
            // Explorador
            exploreQuickRange = ExploreQuickRange.ANIO,
            exploreCustomFrom = null,
            exploreCustomTo = null,
            exploreCategory = null,
            exploreEntries = emptyList(),
            // Explorador — vista de detalle
            exploreProduct = null,
            exploreTransactions = emptyList(),
            exploreRangeTotal = BigDecimal.ZERO,
        )
    )
    /**
     * Read-only view for the UI; every write assigns _uiState.value a copy, replacing the whole
     * state at once.
     */
    val uiStateFlow: StateFlow<CreditCardUiState> = _uiState.asStateFlow()

    init {
        // Runs in viewModelScope, so it is cancelled with the view model; this one call also fills
        // the explorer, because loadAnnualSummary ends by calling loadPeriodSummary.
        viewModelScope.launch { loadAnnualSummary(LocalDate.now().year) }
    }

    // =========================================================================
    // PESTAÑA MENSUAL
    // =========================================================================

    internal suspend fun buildMonthDetail(month: YearMonth, filter: LoadMode): MonthDetail {
        // Gathers one month's expenses, the previous month's for comparison, fixed expenses from
        // the saved decision and the month's savings, and returns a finished MonthDetail without
        // touching _uiState; the caller decides where it goes.
        val monthKey = month.format(monthFormatter)
        val allExpenses  = expenseStore.getExpensesByMonth(monthKey)
        val prevMonth    = month.minusMonths(1).format(monthFormatter)
        val prevExpenses = expenseStore.getExpensesByMonth(prevMonth)

        // Aplicar filtro de método de pago
        val expenses = when (filter) {
            // Only the exact value "CARD" counts as card; NON_CARD keeps every other payment
            // method.
            LoadMode.ALL -> allExpenses
            LoadMode.CARD -> allExpenses.filter { it.paymentMethod == "CARD" }
            LoadMode.NON_CARD -> allExpenses.filter { it.paymentMethod != "CARD" }
        }
        // The previous month gets the same filter so the change percentage compares like with
        // like, e.g. card spending against last month's card spending.
        val prevExpensesFiltered = when (filter) {
            LoadMode.ALL -> prevExpenses
            LoadMode.CARD -> prevExpenses.filter { it.paymentMethod == "CARD" }
            LoadMode.NON_CARD -> prevExpenses.filter { it.paymentMethod != "CARD" }
        }

        // Each Double goes through its decimal string into BigDecimal, so a stored 0.1 is summed
        // as exactly 0.1 rather than its binary expansion.
        val totalSpent = expenses.fold(BigDecimal.ZERO) { acc, e -> acc.add(BigDecimal(e.amount.toString())) }
        val prevTotal  = prevExpensesFiltered.fold(BigDecimal.ZERO) { acc, e -> acc.add(BigDecimal(e.amount.toString())) }
        // Change is rounded to four decimals before scaling: 250 against 200 gives 50/200 =
        // 0.2500, then 25.0. With no previous spending the result is null instead of a division by
        // zero.
        val changePercent = if (prevTotal > BigDecimal.ZERO)
            (totalSpent - prevTotal).divide(prevTotal, 4, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100)).toFloat()
        else null

        // Nullable; every later use checks it, so a month without a saved decision gets no fixed
        // items and a zero savings goal.
        val decision = decisionStore.loadDecision()
        // Gastos fijos visibles: hasta la semana en curso del mes actual, o las 4 semanas en otros meses
        val dayLimit = if (month == YearMonth.now())
            (((LocalDate.now().dayOfMonth - 1) / 7).coerceIn(0, 3) + 1).let { if (it == 4) 31 else it * 7 }
        else 31
        // The dayLimit above turns today's week into a day cut-off: day 10 is week 2, limit 14;
        // day 22 or later is week 4, limit 31, so the rest of the month shows. Other months always
        // use 31.
        val fixedRaw = decision?.periodFixedItemsJson
        val visibleFixedItems: List<FixedExpenseItemDto> =
            if (fixedRaw != null) {
                // The TypeToken keeps the generic element type Gson needs to build
                // FixedExpenseItemDto objects instead of untyped maps.
                val type = object : TypeToken<List<FixedExpenseItemDto>>() {}.type
                // Malformed JSON is swallowed and, like a JSON null, ends as an empty list; an
                // item without dueDay counts as day 1 and is always visible.
                runCatching {
                    Gson().fromJson<List<FixedExpenseItemDto>>(fixedRaw, type)
                }.getOrNull()
                    ?.filter { item -> (item.dueDay ?: 1) <= dayLimit }
                    ?: emptyList()
            }
            else emptyList()
        // Fixed items count toward totalSpentFull and the category and weekly breakdowns, but not
        // toward totalSpent, changePercent or topExpenses.
        val totalFixedVisible = visibleFixedItems.fold(BigDecimal.ZERO) { acc, item -> acc.add(BigDecimal(item.amount.toString())) }
        val totalSpentFull    = totalSpent + totalFixedVisible

        // Categorías fuera del catálogo se agrupan en "Otro"
        val knownCategories = categories.toSet()
        // Insertion-ordered maps keyed by category; names outside the catalog, and fixed items
        // with no or unknown category, share the "Otro" key.
        val categoryTotals = LinkedHashMap<String, BigDecimal>()
        val categoryDetails = LinkedHashMap<String, MutableList<CategoryExpenseItem>>()
        for (e in expenses) {
            val key = if (knownCategories.contains(e.category)) e.category else "Otro"
            val amount = BigDecimal(e.amount.toString())
            categoryTotals[key] = (categoryTotals[key] ?: BigDecimal.ZERO).add(amount)
            // The row label prefers a non-blank product name, then a non-blank description, then
            // the category itself.
            val label = e.productName?.takeIf { !it.isBlank() }
                ?: e.description?.takeIf { !it.isBlank() }
                ?: e.category
            // Only the first ten characters (yyyy-MM-dd) are parsed, so a time suffix is ignored;
            // an unparsable date falls back to the month's first day instead of failing the whole
            // detail.
            val date = runCatching { LocalDate.parse(e.date.take(10)) }.getOrDefault(month.atDay(1))
            categoryDetails.getOrPut(key) { mutableListOf() }
                .add(CategoryExpenseItem(label, amount, date, false, e.paymentMethod))
        }
        // Fixed items become rows flagged true with payment method "CASH", in the same category
        // lists as the variable expenses.
        for (item in visibleFixedItems) {
            val key = item.category?.takeIf { knownCategories.contains(it) } ?: "Otro"
            val amount = BigDecimal(item.amount.toString())
            categoryTotals[key] = (categoryTotals[key] ?: BigDecimal.ZERO).add(amount)
            // dueDay is clamped to the month's length, so 31 in a 30-day month is dated day 30 and
            // a 0 or negative day becomes day 1.
            val day = (item.dueDay ?: 1).coerceIn(1, month.lengthOfMonth())
            categoryDetails.getOrPut(key) { mutableListOf() }
                .add(CategoryExpenseItem(item.name, amount, month.atDay(day), true, "CASH"))
        }
        // Categories are ordered by total, largest first, while each category's row list is
        // ordered by date.
        val sortedTotals = categoryTotals.entries.map { it.key to it.value }.sortedByDescending { it.second }
        val sortedDetails = categoryDetails.mapValues { (_, items) -> items.sortedBy { it.date } }

        // Bar ratios are relative to the biggest category, e.g. totals 400 and 100 give 1.0 and
        // 0.25; the ONE fallback avoids dividing by zero when nothing is positive.
        val maxCategory = sortedTotals.maxOfOrNull { it.second }?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
        val categoryItems = sortedTotals.map { (name, amount) ->
            CategoryTotalItem(name, amount, amount.divide(maxCategory, 4, RoundingMode.HALF_UP).toFloat())
        }

        // ── Breakdown semanal ────────────────────────────────────────────────
        val weeklyTotals = LinkedHashMap<Int, BigDecimal>()
        for (e in expenses) {
            // Days 1–7 are S1, 8–14 S2, 15–21 S3, and everything from day 22 on, including 29–31,
            // lands in S4 because of the clamp.
            val week = ((LocalDate.parse(e.date.take(10)).dayOfMonth - 1) / 7).coerceIn(0, 3) + 1
            weeklyTotals[week] = (weeklyTotals[week] ?: BigDecimal.ZERO).add(BigDecimal(e.amount.toString()))
        }
        for (item in visibleFixedItems) {
            val week = (((item.dueDay ?: 1) - 1) / 7).coerceIn(0, 3) + 1
            weeklyTotals[week] = (weeklyTotals[week] ?: BigDecimal.ZERO).add(BigDecimal(item.amount.toString()))
        }
        val maxWeek = weeklyTotals.values.maxOrNull()?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
        // Always four entries, with empty weeks as zero, so the chart keeps a fixed shape.
        val weeklyBreakdown = (1..4).map { i ->
            val amount = weeklyTotals[i] ?: BigDecimal.ZERO
            WeekItem("S$i", amount, amount.divide(maxWeek, 4, RoundingMode.HALF_UP).toFloat())
        }

        // The five largest variable expenses by raw amount; fixed items are never candidates.
        val topExpenses = expenses.sortedByDescending { it.amount }.take(5).map { e ->
            TopExpense(e.category, e.description, BigDecimal(e.amount.toString()), e.paymentMethod)
        }

        // reservaAmount is the goal per period; in biweekly mode the month has two periods, so 300
        // becomes a monthly goal of 600.
        val savingsGoalMonthly = if (decision != null && decision.reservaAmount > 0.0)
            BigDecimal(decision.reservaAmount.toString())
        else BigDecimal.ZERO
        val savingsPeriods = if (decision != null && decision.isBiweekly) 2 else 1
        val savingsGoalTotal = savingsGoalMonthly.multiply(BigDecimal(savingsPeriods))

        // Savings recorded under the same yyyy-MM key are summed, and their record count is passed
        // on as well.
        val savingsRecords = savingsStore.getSavingsForMonth(monthKey)
        val savings = savingsRecords.fold(BigDecimal.ZERO) { acc, r -> acc.add(BigDecimal(r.amount.toString())) }

        LocalDate.now()
        // Periodos de ahorro ya transcurridos en el mes
        val elapsedPeriods = when {
            // Future months have no finished periods and past months have all of them. In the
            // current month only biweekly mode can count one, when the current period started on
            // or after day 14; a single-period month stays at 0 until it is past.
            month.isAfter(YearMonth.now()) -> 0
            month.isBefore(YearMonth.now()) -> savingsPeriods
            savingsPeriods > 1 -> {
                val start = decision?.periodStartDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                if (start != null && start.dayOfMonth >= 14) 1 else 0
            }
            else -> 0
        }

        // categoryItems receives the per-category row lists, while categories receives the scaled
        // totals.
        return MonthDetail(
            yearMonth                   = month,
            totalSpent                  = totalSpent,
            totalSpentFull              = totalSpentFull,
            categoryItems               = sortedDetails,
            changePercent               = changePercent,
            savings                     = savings,
            savingsGoalMonthly          = savingsGoalMonthly,
            savingsGoal                 = savingsGoalTotal,
            savingsRecordCount          = savingsRecords.size,
            periodsInMonth              = savingsPeriods,
            periodsEnded                = elapsedPeriods,
            categories                  = categoryItems,
            weeklyBreakdown             = weeklyBreakdown,
            topExpenses                 = topExpenses,
            selectedFilter              = filter,
        )
    }

    // =========================================================================
    // PESTAÑA ANUAL
    // =========================================================================

    private suspend fun loadAnnualSummary(year: Int) {
        // Loading is flagged before the twelve per-month queries below; the flag is cleared in the
        // same copy that stores the results.
        _uiState.value = _uiState.value.copy(isLoading = true)
        val decision = decisionStore.loadDecision()
        // This reserve only decides whether the savings section counts as active.
        val reserva = if (decision != null && decision.reservaAmount > 0.0)
            BigDecimal(decision.reservaAmount.toString())
        else BigDecimal.ZERO

        // Savings and income records are grouped by the first seven characters of their period
        // start, which must begin with yyyy-MM; substring(0, 7) throws on a shorter string.
        val savingsByMonth = savingsStore.getSavingsForYear(year.toString())
            .groupBy { it.periodStart.substring(0, 7) }
            .mapValues { (_, records) -> records.fold(BigDecimal.ZERO) { acc, r -> acc.add(BigDecimal(r.amount.toString())) } }
        val hasSavings = savingsByMonth.values.any { it > BigDecimal.ZERO }
        // Savings show as active when any month saved money or a positive reserve is configured,
        // even before anything is saved.
        val hasSavingsData = hasSavings || reserva > BigDecimal.ZERO

        val incomeByMonth = incomeStore.getIncomeForYear(year.toString())
            .groupBy { it.date.substring(0, 7) }

        val currentMonth = YearMonth.now()
        // The current month's income comes from the plan, not from records: monthly income minus
        // reserve minus fixed expenses, floored at zero, e.g. 2000 − 300 − 900 = 800.
        val pendingCurrentIncome = if (year == currentMonth.year && decision != null)
            BigDecimal((decision.monthlyIncome - decision.reservaAmount - decision.fixedExpensesTotal).toString())
                .max(BigDecimal.ZERO)
        else BigDecimal.ZERO

        val months = (1..12).map { monthNumber ->
            val yearMonth = YearMonth.of(year, monthNumber)
            val key = yearMonth.format(monthFormatter)
            // One store query per month, twelve in all.
            val spent = expenseStore.getExpensesByMonth(key)
                .fold(BigDecimal.ZERO) { acc, e -> acc.add(BigDecimal(e.amount.toString())) }
            val saved = savingsByMonth[key] ?: BigDecimal.ZERO
            // Sin ingresos registrados se toma el gasto del mes
            val income = if (yearMonth == currentMonth) pendingCurrentIncome
            else incomeByMonth[key]
                ?.fold(BigDecimal.ZERO) { acc, r -> acc.add(BigDecimal(r.netAmount.toString())) }
                ?.takeIf { it > BigDecimal.ZERO }
                ?: spent
            // Other months with no positive net income use their own spending, while the current
            // month always uses the planned figure, even when it is zero. The bar ratio is left at
            // 0f here and filled in below.
            MonthlySummary(yearMonth, spent, income, saved, 0f)
        }

        // Each bar is the month's spending over the year's highest month: with a maximum of 1000,
        // a month that spent 250 gets 0.25. ONE is the fallback when nothing was spent.
        val maxSpent = months.maxOfOrNull { it.spent }?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
        val scaledMonths = months.map {
            MonthlySummary(it.month, it.spent, it.income, it.savings, it.spent.divide(maxSpent, 4, RoundingMode.HALF_UP).toFloat())
        }
        val totalSpent = months.fold(BigDecimal.ZERO) { acc, m -> acc.add(m.spent) }
        // Feeds only the per-month average in the stats; a month without income counts its
        // spending.
        val totalIncome = months.fold(BigDecimal.ZERO) { acc, m ->
            acc.add(if (m.income > BigDecimal.ZERO) m.income else m.spent)
        }
        val totalSaved = months.fold(BigDecimal.ZERO) { acc, m -> acc.add(m.savings) }

        // Year-wide totals taken straight from the income records, gross and net, independent of
        // the per-month fallbacks above.
        val allIncome = incomeByMonth.values.flatten()
        val incomeAmount = allIncome.fold(BigDecimal.ZERO) { acc, r -> acc.add(BigDecimal(r.amount.toString())) }
        val incomeNet = allIncome.fold(BigDecimal.ZERO) { acc, r -> acc.add(BigDecimal(r.netAmount.toString())) }

        // Current year only: the whole planned monthly income is added when no income is recorded,
        // otherwise only the part of the plan above the registered income, floored at zero.
        val pendingIncome = if (year == LocalDate.now().year && decision != null) {
            val planned = BigDecimal(decision.monthlyIncome.toString())
            val registered = decision.registeredIncome?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
            if (incomeAmount > BigDecimal.ZERO) (planned - registered).max(BigDecimal.ZERO) else planned
        } else BigDecimal.ZERO
        // The same planned net as pendingCurrentIncome, added to the recorded net total.
        val pendingNet = if (year == LocalDate.now().year && decision != null)
            (BigDecimal(decision.monthlyIncome.toString())
                - BigDecimal(decision.reservaAmount.toString())
                - BigDecimal(decision.fixedExpensesTotal.toString())).max(BigDecimal.ZERO)
        else BigDecimal.ZERO
        // The current reserve counts toward the year's savings on top of what was recorded.
        val decisionReserva = if (year == LocalDate.now().year && decision != null)
            BigDecimal(decision.reservaAmount.toString())
        else BigDecimal.ZERO

        val annualIncomeExpected = incomeAmount + pendingIncome
        val annualIncomeNet = incomeNet + pendingNet
        val annualSaved = totalSaved + decisionReserva

        // Active months are those with positive spending. The average divides the income total by
        // them, rounded to whole units, e.g. 9000 over 6 months is 1500; with no active month the
        // stats are null.
        val activeMonths = months.count { it.spent > BigDecimal.ZERO }
        // On equal spending the earliest month is the peak, since maxByOrNull keeps the first
        // maximum.
        val peakMonth = months.maxByOrNull { it.spent }?.takeIf { it.spent > BigDecimal.ZERO }
        val stats = if (activeMonths > 0)
            AnnualStats(
                totalIncome.divide(BigDecimal(activeMonths), 0, RoundingMode.HALF_UP),
                peakMonth?.month,
                peakMonth?.spent ?: BigDecimal.ZERO,
                activeMonths,
            )
        else null

        // Annual categories keep their raw names, without the "Otro" grouping used in the monthly
        // detail.
        val categoryTotals = expenseStore.getExpensesByYear(year.toString())
            .groupBy { it.category }
            .mapValues { (_, list) -> list.fold(BigDecimal.ZERO) { a, e -> a.add(BigDecimal(e.amount.toString())) } }
            .entries
            .sortedByDescending { it.value }
        val maxCategory = categoryTotals.maxOfOrNull { it.value }?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
        val categoryItems = categoryTotals.map { entry ->
            CategoryTotalItem(entry.key, entry.value, entry.value.divide(maxCategory, 4, RoundingMode.HALF_UP).toFloat())
        }

        // yearTotalIncome receives the expected gross income and yearTotalSpentFull the net
        // income.
        _uiState.value = _uiState.value.copy(
            selectedYear       = year,
            yearTotalSpent     = totalSpent,
            yearTotalSavings   = annualSaved,
            yearTotalIncome    = annualIncomeExpected,
            yearTotalSpentFull = annualIncomeNet,
            monthlySummaries   = scaledMonths,
            isSavingsActive    = hasSavingsData,
            yearStats          = stats,
            yearCategories     = categoryItems,
            isLoading         = false,
        )
        // Runs only after the state above is written, because the ANIO range reads selectedYear
        // from it.
        loadPeriodSummary()
    }

    // =========================================================================
    // PESTAÑA EXPLORADOR
    // =========================================================================

    suspend fun loadPeriodSummary() {

        // One snapshot decides the range and drill-down level; the later writes copy the
        // then-current state, so fields changed elsewhere in the meantime are kept.
        val s = _uiState.value

        // A custom range is used only when both ends are set; PERSONALIZADO with a missing end
        // falls back to today alone.
        val (from, to) = if (s.exploreQuickRange == ExploreQuickRange.PERSONALIZADO
            && s.exploreCustomFrom != null && s.exploreCustomTo != null) {
            s.exploreCustomFrom to s.exploreCustomTo
        } else {
            val today = LocalDate.now()
            when (s.exploreQuickRange) {
                ExploreQuickRange.HOY           -> today to today
                // Seven days counting today.
                ExploreQuickRange.SEMANA        -> today.minusDays(6) to today
                ExploreQuickRange.MES           -> today.withDayOfMonth(1) to today
                // ANIO spans the year selected in the annual tab, not necessarily today's year.
                ExploreQuickRange.ANIO          -> LocalDate.of(s.selectedYear, 1, 1) to LocalDate.of(s.selectedYear, 12, 31)
                ExploreQuickRange.PERSONALIZADO -> today to today
            }
        }

        // Ends are passed as ISO yyyy-MM-dd strings; rangeTotal covers every expense in the range,
        // whatever category is drilled into.
        val expenses = expenseStore.getExpensesByPeriod(from.toString(), to.toString())
        val rangeTotal = expenses.fold(BigDecimal.ZERO) { acc, e -> acc.add(BigDecimal(e.amount.toString())) }

        // ── Dentro de un producto → mostrar transacciones ─────────────────────
        if (s.exploreCategory != null && s.exploreProduct != null) {
            // Deepest level: the chosen product's rows, sorted by their date strings; expenses
            // without a product name match the "Sin detalle" placeholder. Entries are cleared so
            // only the transaction list shows.
            val txList = expenses
                .filter { it.category == s.exploreCategory && (it.productName ?: "Sin detalle") == s.exploreProduct }
                .sortedBy { it.date }
                .map { e ->
                    ExploreTransaction(
                        id            = e.id,
                        date          = LocalDate.parse(e.date.take(10)),
                        storeName     = e.storeName,
                        paymentMethod = e.paymentMethod,
                        amount        = BigDecimal(e.amount.toString()),
                    )
                }
            _uiState.value = _uiState.value.copy(
                exploreEntries      = emptyList(),
                exploreTransactions = txList,
                exploreRangeTotal   = rangeTotal,
            )
            return
        }

        // ── Dentro de una categoría → listar productos (productName) ─────────
        val entries = if (s.exploreCategory != null) {
            // Second level: the category's expenses grouped by product name, with missing names
            // under "Sin detalle".
            expenses
                .filter { it.category == s.exploreCategory }
                .groupBy { it.productName ?: "Sin detalle" }
                .mapValues { (_, list) -> list.fold(BigDecimal.ZERO) { a, e -> a.add(BigDecimal(e.amount.toString())) } }
                .entries
                .sortedByDescending { it.value }
                .let { sorted ->
                    val maxVal = sorted.maxOfOrNull { it.value }?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
                    // percentage is relative to the largest entry and percentOfTotal to the sum:
                    // totals 60, 30 and 10 give 1.0, 0.5, 0.1667 and 0.6, 0.3, 0.1. Both
                    // denominators fall back to ONE when nothing is positive.
                    val totalVal = sorted.fold(BigDecimal.ZERO) { acc, entry -> acc.add(entry.value) }
                        .takeIf { it > BigDecimal.ZERO }
                        ?: BigDecimal.ONE
                    sorted.map { entry ->
                        ExploreEntry(
                            name            = entry.key,
                            total           = entry.value,
                            percentage      = (entry.value.divide(maxVal, 4, RoundingMode.HALF_UP)).toFloat(),
                            percentOfTotal  = (entry.value.divide(totalVal, 4, RoundingMode.HALF_UP)).toFloat(),
                        )
                    }
                }
        } else {
            // ── Vista de categorías ───────────────────────────────────────────
            expenses
                .groupBy  { it.category }
                .mapValues { (_, list) -> list.fold(BigDecimal.ZERO) { a, e -> a.add(BigDecimal(e.amount.toString())) } }
                .entries
                .sortedByDescending { it.value }
                .let { sorted ->
                    val maxVal = sorted.maxOfOrNull { it.value }?.takeIf { it > BigDecimal.ZERO } ?: BigDecimal.ONE
                    // The top level groups by raw category name and computes the same two ratios
                    // as the product level.
                    val totalVal = sorted.fold(BigDecimal.ZERO) { acc, entry -> acc.add(entry.value) }
                        .takeIf { it > BigDecimal.ZERO }
                        ?: BigDecimal.ONE
                    sorted.map { entry ->
                        ExploreEntry(
                            name            = entry.key,
                            total           = entry.value,
                            percentage      = (entry.value.divide(maxVal, 4, RoundingMode.HALF_UP)).toFloat(),
                            percentOfTotal  = (entry.value.divide(totalVal, 4, RoundingMode.HALF_UP)).toFloat(),
                        )
                    }
                }
        }

        // Transactions are cleared so the UI shows only the entry list.
        _uiState.value = _uiState.value.copy(
            exploreEntries      = entries,
            exploreTransactions = emptyList(),
            exploreRangeTotal   = rangeTotal,
        )
    }

    /**
     * A custom range resets the category and product drill-down, then reloads the explorer.
     */
    fun setCustomRange(from: LocalDate, to: LocalDate) {
        _uiState.value = _uiState.value.copy(
            exploreQuickRange = ExploreQuickRange.PERSONALIZADO,
            exploreCustomFrom = from,
            exploreCustomTo   = to,
            exploreCategory   = null,
            exploreProduct    = null,
        )
        viewModelScope.launch { loadPeriodSummary() }
    }


    // ── Acciones de la pantalla (las referencias que arma la UI) ──────────────

    internal suspend fun buildYearSummary(year: Int) = loadAnnualSummary(year)

    /**
     * Launches CreditCardStateLoader with code 0; unlike nextYear, no target year is computed
     * here.
     */
    fun previousYear() { viewModelScope.launch { CreditCardStateLoader(0, this@FinanceSummaryViewModel).load() } }

    fun nextYear() {
        // The next year is read from the state before the launch and handed to the loader with
        // code 1.
        val year = _uiState.value.selectedYear + 1
        viewModelScope.launch { CreditCardSummaryLoader(1, this@FinanceSummaryViewModel, year).load() }
    }

    fun selectTab(tab: SummaryTab) {
        _uiState.value = _uiState.value.copy(selectedTab = tab)
        // Loads only when switching to the monthly tab with no detail built yet, so returning to
        // the tab keeps the existing detail and filter.
        if (tab == SummaryTab.MENSUAL && _uiState.value.selectedMonthDetail == null) {
            viewModelScope.launch { CreditCardStateLoader(4, this@FinanceSummaryViewModel).load() }
        }
    }

    fun selectMonth(month: YearMonth) {
        // The old detail is cleared before the reload, which also makes selectTab treat the month
        // as not yet built.
        _uiState.value = _uiState.value.copy(selectedTab = SummaryTab.MENSUAL, selectedMonthYm = month, selectedMonthDetail = null)
        viewModelScope.launch { MonthDataLoader(this@FinanceSummaryViewModel, month, 2).load() }
    }

    /**
     * Month arithmetic crosses years: month 1 minus one is month 12 of the previous year.
     */
    fun previousMonth() = selectMonth(_uiState.value.selectedMonthYm.minusMonths(1))

    fun nextMonth() = selectMonth(_uiState.value.selectedMonthYm.plusMonths(1))

    fun setDetailFilter(filter: LoadMode) {
        // The month is read before launching, so the detail is built for the month selected at
        // call time.
        val month = _uiState.value.selectedMonthYm
        viewModelScope.launch {
            val detail = buildMonthDetail(month, filter)
            // Only the detail is replaced; the selected month and tab stay as they are.
            _uiState.value = _uiState.value.copy(selectedMonthDetail = detail)
        }
    }

    fun setExploreQuickRange(range: ExploreQuickRange) {
        // A quick range drops any custom dates and the drill-down.
        _uiState.value = _uiState.value.copy(exploreQuickRange = range, exploreCustomFrom = null, exploreCustomTo = null,
            exploreCategory = null, exploreProduct = null)
        viewModelScope.launch { CreditCardStateLoader(6, this@FinanceSummaryViewModel).load() }
    }

    fun setExploreCustomRange(from: LocalDate, to: LocalDate) = setCustomRange(from, to)

    fun selectExploreCategory(category: String?) {
        // A new category always starts at its product list, so the product is reset.
        _uiState.value = _uiState.value.copy(exploreCategory = category, exploreProduct = null)
        viewModelScope.launch { CreditCardStateLoader(2, this@FinanceSummaryViewModel).load() }
    }

    fun selectExploreProduct(product: String?) {
        // The category is kept, so a product moves one level deeper; null with a category set
        // returns to the product list.
        _uiState.value = _uiState.value.copy(exploreProduct = product)
        viewModelScope.launch { CreditCardStateLoader(3, this@FinanceSummaryViewModel).load() }
    }

    /** All presets are inclusive of both ends and relative to today. */
    fun applyExplorePreset(preset: DateRangeType) {
        // ULTIMOS_15 starts 14 days before today, fifteen days in all; MES_ANTERIOR is the whole
        // previous calendar month; ULTIMOS_3_MESES subtracts three months and clamps to a shorter
        // month's last day, so day 31 can land on day 28, 29 or 30.
        val now = LocalDate.now()
        val range = when (preset) {
            DateRangeType.AYER -> now.minusDays(1) to now.minusDays(1)
            DateRangeType.ULTIMOS_7 -> now.minusDays(6) to now
            DateRangeType.ULTIMOS_15 -> now.minusDays(14) to now
            DateRangeType.MES_ANTERIOR -> YearMonth.now().minusMonths(1).let { it.atDay(1) to it.atEndOfMonth() }
            DateRangeType.ULTIMOS_3_MESES -> now.minusMonths(3) to now
        }
        // Every preset ends up as a custom range, so the quick range becomes PERSONALIZADO.
        setCustomRange(range.first, range.second)
    }
}

/**
 * The public name under which the state type is exposed; the private aliases below only rename
 * types within this file.
 */
typealias CreditCardUiState = SummaryUiState
private typealias CategoryExpenseItem = CategoryLineItem
private typealias CategoryTotalItem = CategorySummary
private typealias WeekItem = WeeklySummary
private typealias AnnualStats = YearStats

// Nombres con que el view model lee las filas de Room.
private suspend fun BudgetRepository.loadDecision() = getDecision()
/**
 * Period mode counts as biweekly, which doubles the savings periods in buildMonthDetail.
 */
private val DecisionCacheEntity.isBiweekly get() = isPeriodMode
private val DecisionCacheEntity.periodStartDate get() = currentPeriodStart
private val DecisionCacheEntity.fixedExpensesTotal get() = totalFixedExpenses
// The income already registered for the current period: its planned income plus the variable incomes.
private val DecisionCacheEntity.registeredIncome: Double? get() = monthlyIncome + variableIncomeTotal
/**
 * Income records are dated by their period start, so the annual grouping assigns them to the month
 * their period begins.
 */
private val IncomeRecordEntity.date get() = periodStart
private val IncomeRecordEntity.amount get() = totalIncome
/**
 * Net income subtracts the record's own fixed expenses, e.g. 2000 with 800 fixed gives 1200.
 */
private val IncomeRecordEntity.netAmount get() = totalIncome - fixedExpenses
private val MonthlySummary.month get() = yearMonth
private val MonthlySummary.spent get() = totalSpent
/**
 * The per-month income is read back from totalSpentFull.
 */
private val MonthlySummary.income get() = totalSpentFull
