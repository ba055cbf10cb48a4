@file:JvmName("BudgetScreen")

package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import java.math.BigDecimal
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

internal val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale("es", "MX"))

internal fun formatCurrency(amount: BigDecimal): String =
    NumberFormat.getCurrencyInstance(Locale("es", "MX")).apply { maximumFractionDigits = 0 }.format(amount)

@Composable
internal fun labeledValue(label: String, value: String, color: Color = TextPrimary) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = TextSecondary, fontSize = 11.sp)
    }
}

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

/** Pantalla de resumen: pestaña anual (año y explorador de gastos) y mensual (detalle de un mes). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpensesScreen(
    navController: NavHostController?,
    viewModel: FinanceSummaryViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
) {
    val state by viewModel.uiStateFlow.collectAsState()
    val customRange = remember { mutableStateOf(false) }
    Column(modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = state.selectedTab.ordinal) {
            Tab(state.selectedTab == SummaryTab.ANUAL, { viewModel.selectTab(SummaryTab.ANUAL) }, text = { Text("Anual") })
            Tab(state.selectedTab == SummaryTab.MENSUAL, { viewModel.selectTab(SummaryTab.MENSUAL) }, text = { Text("Mensual") })
        }
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (state.selectedTab == SummaryTab.ANUAL) {
                header("${state.selectedYear}", viewModel::previousYear, viewModel::nextYear)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    labeledValue("Gastado", formatCurrency(state.yearTotalSpent))
                    labeledValue("Ahorrado", formatCurrency(state.yearTotalSavings))
                    labeledValue("Ingresos", formatCurrency(state.yearTotalIncome))
                }
                for (m in state.monthlySummaries) {
                    amountLine(m.yearMonth.toString(), m.totalSpent, Modifier.clickable { viewModel.selectMonth(m.yearMonth) })
                }
                for (c in state.yearCategories) amountLine(c.category, c.total)
                ExpenseReport(
                    tab = if (state.exploreCategory == null) 1 else if (state.exploreProduct == null) 2 else 3,
                    expenses = state.exploreEntries,
                    budget = state.exploreRangeTotal,
                    purchases = state.exploreTransactions,
                    onCategoryClick = viewModel::selectExploreCategory,
                    categoryName = state.exploreCategory,
                    onBackClick = viewModel::selectExploreProduct,
                    title = state.exploreProduct,
                    rangeType = state.exploreQuickRange,
                    startDate = state.exploreCustomFrom,
                    endDate = state.exploreCustomTo,
                    customRangeState = customRange,
                    onRemoveClick = viewModel::setExploreQuickRange,
                )
            } else {
                header("${state.selectedMonthYm}", viewModel::previousMonth, viewModel::nextMonth)
                val detail = state.selectedMonthDetail
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((filter, label) in listOf(LoadMode.ALL to "Todo", LoadMode.CARD to "Tarjeta", LoadMode.NON_CARD to "Sin tarjeta")) {
                        FilterChip(detail?.selectedFilter == filter, { viewModel.setDetailFilter(filter) }, { Text(label) })
                    }
                }
                if (detail != null) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        labeledValue("Gastado", formatCurrency(detail.totalSpentFull))
                        labeledValue("Ahorro", formatCurrency(detail.savings))
                        labeledValue("vs. mes anterior", detail.changePercent?.let { String.format("%.0f%%", it) } ?: "—")
                    }
                    for (c in detail.categories) amountLine(c.category, c.total)
                    for (w in detail.weeklyBreakdown) amountLine(w.label, w.total)
                    for (t in detail.topExpenses) amountLine(t.description ?: t.category, t.amount)
                }
            }
        }
    }
    if (customRange.value) {
        val picker = rememberDateRangePickerState()
        fun day(millis: Long?) = millis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
        DatePickerDialog(
            onDismissRequest = { customRange.value = false },
            confirmButton = {
                TextButton({
                    val from = day(picker.selectedStartDateMillis)
                    val to = day(picker.selectedEndDateMillis)
                    if (from != null && to != null) viewModel.setCustomRange(from, to)
                    customRange.value = false
                }) { Text("Aplicar") }
            },
        ) { DateRangePicker(picker) }
    }
}

@Composable
private fun header(title: String, onPrevious: () -> Unit, onNext: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onPrevious) { Text("‹") }
        Text(title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        TextButton(onNext) { Text("›") }
    }
}

@Composable
private fun amountLine(label: String, amount: BigDecimal, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = TextPrimary, fontSize = 13.sp)
        Text(formatCurrency(amount), color = TextSecondary, fontSize = 13.sp)
    }
}
