/*
 * Builds the summary screen from FinanceSummaryViewModel's UI state. The tab row is always shown,
 * a spinner while loading, and otherwise a scrolling column with either the annual view or the
 * chosen month's detail. The composables only read state and report clicks through view-model
 * method references passed down as callbacks. Several sections are reached by building a lambda
 * class with the same arguments as one of the composables here, in the same order, and invoking it
 * with the current composer. The helpers and color objects at the end supply money and date
 * formats and colors for these rows and for the report and category cards.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.finance.monthAbbreviations
import theme.BrandColors
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Day number followed by the Mexican Spanish abbreviated month, with no year; the month text comes
 * from the JDK's es-MX locale data.
 */
internal val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale("es", "MX"))

/**
 * Builds a new es-MX currency formatter on every call, with no fraction digits. Amounts are
 * rounded by NumberFormat's default HALF_EVEN, so 1234.5 becomes 1234 and 1235.5 becomes 1236.
 */
internal fun formatCurrency(amount: BigDecimal): String =
    NumberFormat.getCurrencyInstance(Locale("es", "MX")).apply { maximumFractionDigits = 0 }.format(amount)

/**
 * Value above label, both centered. color tints only the value, and the label always takes
 * TextSecondary at a smaller size.
 */
@Composable
internal fun labeledValue(label: String, value: String, color: Color = TextPrimary) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = TextSecondary, fontSize = 11.sp)
    }
}

/**
 * One purchase: the store name, or the category name when the store is null, above its date and
 * payment method. The amount on the right is rounded to whole units by formatCurrency.
 */
@Composable
internal fun transactionItem(item: ExploreTransaction, categoryName: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            Text(item.storeName ?: categoryName, color = TextPrimary, fontSize = 13.sp)
            Text("${item.date.format(dateFormatter)} · ${item.paymentMethod}", color = TextSecondary, fontSize = 11.sp)
        }
        Text(formatCurrency(item.amount), color = TextPrimary, fontSize = 13.sp)
    }
}

/**
 * Pantalla de resumen: pestaña anual (año y explorador de gastos) y mensual (detalle de un mes). The
 * tab bodies run through the restart lambdas of their composables (ToolbarLambda, RetryLambda).
 */
@Composable
fun ExpensesScreen(
    navController: NavHostController?,
    viewModel: FinanceSummaryViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
) {
    val state by viewModel.uiStateFlow.collectAsState()
    Column(modifier.fillMaxSize()) {
        summaryTabs(state.selectedTab, viewModel::selectTab)
        // While loading, only the tab row and the spinner show. return@Column leaves the outer
        // column early, so the scrolling column below is not composed and its scroll state is
        // dropped.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            return@Column
        }
        // rememberScrollState sits above the tab branch, so both tabs share one scroll position,
        // and it is kept across tab switches.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (state.selectedTab == SummaryTab.ANUAL) {
                // Arguments follow monthlyContent's parameters in order: the state, the year
                // arrows, the month pick, then the explorer's category, custom range, product,
                // quick range and preset callbacks.
                ToolbarLambda(
                    state, viewModel::previousYear, viewModel::nextYear, viewModel::selectMonth, viewModel::selectExploreCategory,
                    viewModel::setCustomRange, viewModel::selectExploreProduct, viewModel::setExploreQuickRange,
                    viewModel::applyExplorePreset, 0,
                ).invoke(currentComposer, 0)
            } else {
                header("${state.selectedMonthYm}", viewModel::previousMonth, viewModel::nextMonth)
                // Arguments follow monthlyDetail's detail, onFilter and enabled, so the chips are
                // always enabled from here. Nothing shows under the header while
                // selectedMonthDetail is null.
                state.selectedMonthDetail?.let { RetryLambda(it, viewModel::setDetailFilter, true, 0, 0).invoke(currentComposer, 0) }
            }
        }
    }
}

/** The summary's two tabs. */
@Composable
fun summaryTabs(selectedTab: SummaryTab, onSelect: (SummaryTab) -> Unit) {
    // The indicator index is the enum ordinal, so the Tabs below must stay in SummaryTab's
    // declaration order.
    TabRow(selectedTabIndex = selectedTab.ordinal) {
        Tab(selectedTab == SummaryTab.ANUAL, { onSelect(SummaryTab.ANUAL) }, text = { Text("Anual") })
        Tab(selectedTab == SummaryTab.MENSUAL, { onSelect(SummaryTab.MENSUAL) }, text = { Text("Mensual") })
    }
}

/** The year [value] between its previous and next buttons. */
@Composable
fun periodSelector(value: Int, enabled: Boolean, onPrevious: () -> Unit, onNext: () -> Unit) {
    header("$value", onPrevious, onNext, enabled)
}

/** The annual tab: its header, the year's categories and the explorer card. */
@Composable
fun monthlyContent(
    state: SummaryUiState,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSelectMonth: (YearMonth) -> Unit,
    onCategory: (String?) -> Unit,
    onCustomRange: (LocalDate, LocalDate) -> Unit,
    onProduct: (String?) -> Unit,
    onRange: (ExploreQuickRange) -> Unit,
    onPreset: (DateRangeType) -> Unit,
) {
    // isSavingsActive becomes showSavings, so the savings total is hidden when saving is off.
    summaryHeader(state, onPrevious, onNext, onSelectMonth, state.isSavingsActive)
    for (c in state.yearCategories) amountLine(c.category, c.total)
    // The explorer card. DialogLambda gets the explorer fields and callbacks in periodCard's
    // parameter order, from range through onPreset.
    DialogLambda(
        state.exploreQuickRange, state.exploreCustomFrom, state.exploreCustomTo, state.exploreCategory, state.exploreProduct,
        state.exploreEntries, state.exploreTransactions, state.exploreRangeTotal, onCategory, onCustomRange, onProduct,
        onRange, onPreset, 0, 0,
    ).invoke(currentComposer, 0)
}

/** The year with its totals and one row per month; a month opens the monthly tab. */
@Composable
fun summaryHeader(
    state: SummaryUiState,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSelectMonth: (YearMonth) -> Unit,
    showSavings: Boolean,
) {
    periodSelector(state.selectedYear, true, onPrevious, onNext)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        labeledValue("Gastado", formatCurrency(state.yearTotalSpent))
        // The savings column is left out rather than blanked, so SpaceEvenly spreads two columns
        // instead of three when it is off.
        if (showSavings) labeledValue("Ahorrado", formatCurrency(state.yearTotalSavings))
        labeledValue("Ingresos", formatCurrency(state.yearTotalIncome))
    }
    // One row per month, in monthlySummaries' order. The Box makes the whole row the tap target
    // and reports that row's YearMonth.
    for (m in state.monthlySummaries) {
        // SummaryHeaderLambda's arguments follow amountRow: spent as amount, the YearMonth's text
        // as title, empty subtitle and caption, savings as secondaryAmount, and not highlighted.
        // HALF_EVEN sends 1500.5 to 1500 and 1501.5 to 1502.
        Box(Modifier.clickable { onSelectMonth(m.yearMonth) }) {
            // The row takes whole units: they are rounded as formatCurrency rounds the year's totals.
            SummaryHeaderLambda(m.totalSpent.setScale(0, RoundingMode.HALF_EVEN).toLong(), m.yearMonth.toString(), "", "",
                m.savings.setScale(0, RoundingMode.HALF_EVEN).toLong(), false, 0, 0)
                .invoke(currentComposer, 0)
        }
    }
}

/** A row with [title] and [subtitle] on the left and [amount] on the right; [caption] labels [secondaryAmount] below it. */
@Composable
fun amountRow(
    amount: Long,
    title: String,
    subtitle: String,
    caption: String,
    secondaryAmount: Long,
    highlighted: Boolean = false,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            // highlighted only changes the title's weight; a null weight leaves Text's default.
            Text(title, color = TextPrimary, fontSize = 13.sp, fontWeight = if (highlighted) FontWeight.SemiBold else null)
            if (subtitle.isNotEmpty()) Text(subtitle, color = TextSecondary, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(formatCurrency(BigDecimal(amount)), color = TextSecondary, fontSize = 13.sp)
            // The second line, and secondaryAmount with it, appears only when caption is
            // non-empty.
            if (caption.isNotEmpty()) Text("$caption ${formatCurrency(BigDecimal(secondaryAmount))}", color = TextSecondary, fontSize = 11.sp)
        }
    }
}

/**
 * The explorer: the spending of a range by category, product and purchase, with its custom-range picker.
 * [onPreset] takes the view model's date presets (applyExplorePreset); no control here offers them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun periodCard(
    range: ExploreQuickRange,
    from: LocalDate?,
    to: LocalDate?,
    category: String?,
    product: String?,
    entries: List<ExploreEntry>,
    transactions: List<ExploreTransaction>,
    rangeTotal: BigDecimal,
    onCategory: (String?) -> Unit,
    onCustomRange: (LocalDate, LocalDate) -> Unit,
    onProduct: (String?) -> Unit,
    onRange: (ExploreQuickRange) -> Unit,
    onPreset: (DateRangeType) -> Unit,
) {
    // Whether the custom-range picker is open. ExpenseReport gets this same state object, so a
    // true written there opens the dialog below; here only the dialog's dismiss and Aplicar set it
    // back to false.
    val customRange = remember { mutableStateOf(false) }
    // The drill-down level comes from the selection. No category gives 1, a category without a
    // product gives 2, and a category with a product gives 3; a product with no category still
    // gives 1.
    ExpenseReport(
        tab = if (category == null) 1 else if (product == null) 2 else 3,
        expenses = entries,
        budget = rangeTotal,
        purchases = transactions,
        onCategoryClick = onCategory,
        categoryName = category,
        onBackClick = onProduct,
        title = product,
        rangeType = range,
        startDate = from,
        endDate = to,
        customRangeState = customRange,
        onRemoveClick = onRange,
    )
    if (customRange.value) {
        // Remembered inside the if, so the picker state is forgotten when the dialog closes, and a
        // reopened picker starts with no range chosen.
        val picker = rememberDateRangePickerState()
        // The picker's millis are UTC midnights, so they are read back in UTC to get the same
        // calendar day; a null selection stays null.
        fun day(millis: Long?) = millis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
        DatePickerDialog(
            onDismissRequest = { customRange.value = false },
            confirmButton = {
                TextButton({
                    val start = day(picker.selectedStartDateMillis)
                    val end = day(picker.selectedEndDateMillis)
                    // A range missing either end applies nothing, but the dialog still closes.
                    if (start != null && end != null) onCustomRange(start, end)
                    customRange.value = false
                }) { Text("Aplicar") }
            },
        ) { DateRangePicker(picker) }
    }
}

/** The month's detail: payment filter, totals, savings, categories, weeks and largest expenses. */
@Composable
fun monthlyDetail(detail: MonthDetail, onFilter: (LoadMode) -> Unit, enabled: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Three chips in a fixed order. The chip equal to detail.selectedFilter shows as selected,
        // and enabled switches all three at once.
        for ((filter, label) in listOf(LoadMode.ALL to "Todo", LoadMode.CARD to "Tarjeta", LoadMode.NON_CARD to "Sin tarjeta")) {
            FilterChip(detail.selectedFilter == filter, { onFilter(filter) }, { Text(label) }, enabled = enabled)
        }
    }
    // Arguments follow savingsProgress's parameters in order, with savingsRecordCount as streak.
    MonthBudgetLambda(
        detail.totalSpentFull, detail.savingsGoal, detail.yearMonth, detail.savings, detail.periodsEnded, detail.periodsInMonth,
        detail.savingsRecordCount, 0, 0,
    ).invoke(currentComposer, 0)
    // Printed with no decimals and a percent sign, where %.0f rounds half up, so 12.5 shows as
    // 13%. A null changePercent shows a dash.
    labeledValue("vs. mes anterior", detail.changePercent?.let { String.format("%.0f%%", it) } ?: "—")
    // A category opens its card with the month's expenses in it; the card's button closes it.
    val open = remember { mutableStateOf(false) }
    // opened keeps the last chosen category even after the card closes, so only open decides
    // whether the card is drawn.
    val opened = remember { mutableStateOf<CategorySummary?>(null) }
    // A click sets both states, so choosing another category while a card is open swaps its
    // content in place.
    for (c in detail.categories) amountLine(c.category, c.total, Modifier.clickable { opened.value = c; open.value = true })
    opened.value?.takeIf { open.value }?.let { c ->
        val percent = if (detail.totalSpentFull > BigDecimal.ZERO) c.total.multiply(BigDecimal(100)).divide(detail.totalSpentFull, 0, RoundingMode.HALF_UP).toInt() else 0
        // percent is the category's share of totalSpentFull, rounded half up to a whole number:
        // 250 of 1000 gives 25, and 1 of 8 gives 13 from 12.5. A total of zero or less gives 0
        // instead of dividing. A category with no entry in categoryItems gets an empty list.
        CardSummaryContent(c, true, emptyList(), BrandColors.primary, percent, detail.categoryItems[c.category].orEmpty(), open)
    }
    // Two report cards are built from the same detail, with kinds 1 then 0. The double cast hands
    // each ReportCardContent object to Card as its ColumnScope content lambda.
    Card(Modifier.fillMaxWidth(), content = ReportCardContent(detail, 1) as Any as @Composable ColumnScope.() -> Unit)
    Card(Modifier.fillMaxWidth(), content = ReportCardContent(detail, 0) as Any as @Composable ColumnScope.() -> Unit)
}

/** What was spent and saved in [month]; the savings goal, periods and records come with them from MonthDetail. */
@Composable
fun savingsProgress(
    spent: BigDecimal,
    budget: BigDecimal,
    month: YearMonth,
    saved: BigDecimal,
    elapsedDays: Int,
    totalDays: Int,
    streak: Int = 0,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        labeledValue("Gastado", formatCurrency(spent))
        labeledValue("Ahorro", formatCurrency(saved))
    }
}

/**
 * Arrows around a bold title; enabled applies to both arrows and never greys out the title.
 */
@Composable
private fun header(title: String, onPrevious: () -> Unit, onNext: () -> Unit, enabled: Boolean = true) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onPrevious, enabled = enabled) { Text("‹") }
        Text(title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        TextButton(onNext, enabled = enabled) { Text("›") }
    }
}

/**
 * The caller's modifier comes before fillMaxWidth, so a clickable passed in covers the whole row;
 * the amount is rounded to whole units.
 */
@Composable
private fun amountLine(label: String, amount: BigDecimal, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = TextPrimary, fontSize = 13.sp)
        Text(formatCurrency(amount), color = TextSecondary, fontSize = 13.sp)
    }
}

/** Runs [content] in this composer, for the report cards' content lambda that Card calls with it. */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.runtime.Composer.runContent(content: @Composable () -> Unit) =
    (content as Any as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(this, 1)

/** A month's report as the report cards read it. */
typealias CardMonthSummary = MonthDetail

/** An amount in few characters, for the labels over the weekly bars: thousands as k. */
internal fun formatCompact(amount: BigDecimal): String =
    if (amount >= BigDecimal(1000)) "$" + amount.divide(BigDecimal(1000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "k"
    else "$" + amount.setScale(0, RoundingMode.HALF_UP).toPlainString()

/** A day as "5 mar.", the form the fixed items' due dates take. */
internal fun shortDateLabel(date: LocalDate): String = "${date.dayOfMonth} ${monthAbbreviations[date.monthValue - 1]}."

/** The text colors the category cards use. */
internal object ThemeColors {
    val TextPrimary = app.ui.theme.TextPrimary
    val TextSecondary = app.ui.theme.TextSecondary
    val TextMuted = app.ui.theme.TextMuted
}

/** The colors the report cards use: the theme's component colors, muted text and the bars' track. */
internal object ComponentTokens {
    /**
     * The expenses.ui values are taken as Compose's packed Color value rather than as ARGB
     * numbers, so they must already be in that packed form.
     */
    val selectedColor = Color(expenses.ui.ComponentTokens.selectedColor.toULong())
    val focusColor = Color(expenses.ui.ComponentTokens.focusColor.toULong())
    val mutedColor = app.ui.theme.TextMuted
    val trackColor = app.ui.theme.SurfaceMuted
}

/** The accent of the category cards' button: the brand color. */
internal object AccentColors {
    val Primary = BrandColors.primary
}
