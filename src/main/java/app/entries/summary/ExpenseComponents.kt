/*
 * Renders the entries screen: a payment-type filter, income/expense/net totals and a swipeable
 * list of expense and income rows. `ExpensesScreen` collects the `EntriesViewModel` flows, loads
 * entries once, and turns one-shot events (delete, update, message) into snackbars, clearing each
 * event after it is shown. A right swipe on an expense hands it to the list view model, and the
 * form sheet opens while `editingExpense` is non-null. A left swipe asks for confirmation before
 * `deleteExpense`. A left swipe on an income deletes it at once. Editing runs through
 * `ExpenseFormViewModel`: the screen copies the expense into it, bounds its dates, and on save or
 * dismiss clears both view models and reloads.
 */
package app.entries.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.budget.Expense
import app.budget.ExpenseEntry
import app.budget.Income
import app.expense.dialog.MonthPickerDialog as DateRangePickerDialog
import app.expense.form.ExpenseFormSheet
import app.expense.form.ExpenseFormViewModel
import app.expense.form.paymentType
import app.expense.form.saveSucceeded
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

// ─── ENCABEZADO DE DÍA ────────────────────────────────────────────────────────
@Composable
fun DateAmountRow(date: LocalDate, amount: BigDecimal) {
    // The label is worked out from the device clock on each recomposition, and only the calendar
    // day is compared. A date two days back falls to the last branch, which gives the weekday, day
    // and month in Mexican Spanish, fully uppercased.
    val today = LocalDate.now()
    val yesterday = today.minusDays(1)
    val label = when (date) {
        today -> "HOY"
        yesterday -> "AYER"
        else -> date.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM", Locale("es", "MX")))
            .replaceFirstChar { it.uppercase() }
            .uppercase()
    }
    // Day header: the label sits at the start and the day's signed total at the end.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFF8FAFC)).padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = ThemeColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.8.sp)
        // The sign comes from comparing with zero, and the digits come from the absolute value.
        // With es-MX grouping and two decimals, -1234.5 shows as a leading sign plus "$1,234.50"
        // in red, and 250 shows as "+$250.00" in green.
        val isNegative = amount < BigDecimal.ZERO
        Text(
            if (amount == BigDecimal.ZERO) "\$0.00"
            else (if (isNegative) "\u2212" else "+") + "\$" + String.format(Locale("es", "MX"), "%,.2f", amount.abs()),
            color = if (amount == BigDecimal.ZERO) ThemeColors.textMuted
            else Color(if (isNegative) 0xFFEF4444 else 0xFF16A34A),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// ─── FONDOS DE DESLIZAMIENTO ──────────────────────────────────────────────────
@Composable
fun DeleteBackground() {
    // Shown behind a row dragged from end to start, so the icon sits at the trailing edge that the
    // drag uncovers.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFFFEE2E2)).padding(end = 24.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(Icons.Default.Delete, contentDescription = "Eliminar", tint = Color(0xFFDC2626))
    }
}

@Composable
fun EditBackground() {
    // Shown behind a row dragged from start to end, so the icon sits at the leading edge.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFFDBEAFE)).padding(start = 24.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Icon(Icons.Default.Edit, contentDescription = "Editar", tint = Color(0xFF1D4ED8))
    }
}

@Composable
fun DeleteBlockedBackground() {
    // Uses the same trailing alignment as `DeleteBackground`, but with a text notice instead of an
    // icon.
    Box(
        modifier = Modifier.fillMaxSize().background(ThemeColors.outline).padding(end = 24.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text("Solo puedes eliminar gastos del mes actual", color = ThemeColors.textMuted, fontSize = 12.sp)
    }
}

// ─── ESTADO VACÍO ─────────────────────────────────────────────────────────────
@Composable
fun EmptyState(modifier: Modifier) {
    // The caller's modifier is applied first, so it can add size or weight before the fixed
    // padding and full width.
    Column(
        modifier = modifier.fillMaxWidth().padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("\ud83e\uddfe", fontSize = 56.sp)
        Spacer(Modifier.height(20.dp))
        Text(
            "Sin movimientos",
            color = Color(0xFF1E293B),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "Tus gastos e ingresos aparecer\u00e1n aqu\u00ed cuando empieces a registrarlos.",
            color = ThemeColors.textMuted,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    }
}

// ─── FILA DE GASTO ────────────────────────────────────────────────────────────
@Composable
fun ExpenseRow(expense: Expense, action: (() -> Unit)?) {
    val category = expense.category
    val chargeDate = expense.chargeDate
    val date = expense.date
    // Payment and expense types are compared as plain strings, so any other value counts as
    // neither card nor fixed.
    val isCard = expense.paymentType == "CARD"
    val isFixed = expense.expenseType == "FIXED"
    // Only fixed expenses can be scheduled, and only if their date is strictly after today. A
    // fixed expense dated today is not scheduled.
    val isScheduled = isFixed && date.isAfter(LocalDate.now())
    /** Pendiente de cobro cuando tiene fecha de cobro y no está programado. */
    val isPending = !isScheduled && chargeDate != null

    // A click handler is attached only when `action` is non-null. `ExpensesScreen` passes null, so
    // its rows react to swipes only. The alpha comes last and dims the whole scheduled row.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .then(if (action != null) Modifier.clickable(onClick = action) else Modifier)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .then(if (isScheduled) Modifier.alpha(0.72f) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed takes precedence for the tile color; otherwise card and cash get different tints.
        Box(
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(14.dp)).background(
                if (isFixed) ThemeColors.fixedBackground
                else if (isCard) Color(0xFFEFF6FF) else Color(0xFFFEF2F2)
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(CategoryEmoji.forCategory(category), fontSize = 20.sp)
        }

        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing description falls back to the category name.
                Text(
                    expense.description ?: category,
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // At most one badge shows, by priority: scheduled, then pending, then fixed. A
                // fixed card expense dated today with a charge date gets the pending badge.
                if (isScheduled) {
                    StatusBadge("\ud83d\udd53 Programado", Color(0xFFFEF9F0), Color(0xFF92400E))
                } else if (isPending) {
                    StatusBadge("\u23f3 Procesando", Color(0xFFEFF6FF), Color(0xFF1D4ED8))
                } else if (isFixed) {
                    StatusBadge("\ud83d\udd01 Fijo", ThemeColors.fixedBackground, Color(0xFF00695C))
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text label of the payment method used in every subtitle branch.
                val paymentType = if (isCard) "tarjeta" else "efectivo"

                /** Día de cobro formateado. */
                val collectionDay = chargeDate?.format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es", "MX")))

                // The branches follow the same priority as the badges. The pending branch runs
                // only when `chargeDate` is non-null, so `collectionDay` is set there. A scheduled
                // row shows its due `date` instead.
                val subtitle = when {
                    isScheduled -> "Gasto fijo \u00b7 $paymentType \u00b7 vence el " +
                        date.format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es", "MX")))
                    isPending -> "${if (isFixed) "Gasto fijo" else "Gasto"} \u00b7 $paymentType \u00b7 se cobra el $collectionDay"
                    isFixed -> "Gasto fijo \u00b7 $paymentType"
                    else -> "Gasto \u00b7 $paymentType"
                }
                Text(subtitle, color = ThemeColors.textMuted, fontSize = 12.sp)
                // A small amber dot next to the subtitle marks expenses flagged as needing
                // attention.
                if (expense.needsAttention) {
                    Box(Modifier.size(6.dp).clip(CircleShape).background(Color(0xFFF59E0B)))
                }
            }
        }

        // Expense amounts are always printed with a leading minus sign in red, and `amount` is
        // formatted as is, with no `abs()`.
        Text(
            "\u2212\$" + String.format(Locale("es", "MX"), "%,.2f", expense.amount),
            color = Color(0xFFEF4444),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// ─── ETIQUETA DE ESTADO ───────────────────────────────────────────────────────
@Composable
fun StatusBadge(text: String, background: Color, color: Color) {
    // Small pill used for the row status; the caller picks text, fill and text color.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(background)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(text, color = color, fontSize = 9.5.sp, fontWeight = FontWeight.Bold)
    }
}

// ─── PANTALLA DE GASTOS ───────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpensesScreen(
    padding: PaddingValues,
    viewModel: EntriesViewModel = hiltViewModel(),
    editViewModel: ExpenseFormViewModel = hiltViewModel()
) {
    // Each flow is collected as Compose state, so any new value recomposes the screen.
    val paymentFilter by viewModel.paymentFilter.collectAsState()
    val entries by viewModel.entries.collectAsState()
    val deleteEvent by viewModel.deleteEvent.collectAsState()
    val incomeDeleteEvent by viewModel.incomeDeleteEvent.collectAsState()
    val updateEvent by viewModel.updateEvent.collectAsState()
    val editingExpense by viewModel.editingExpense.collectAsState()
    val selectedRange by viewModel.selectedRange.collectAsState()
    val availableRange by viewModel.availableRange.collectAsState()
    val cashRange by viewModel.cashRange.collectAsState()
    val cashRangeStart by viewModel.cashRangeStart.collectAsState()
    val message by viewModel.message.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }

    // The `Unit` key runs this once each time the screen enters composition.
    LaunchedEffect(Unit) { viewModel.loadEntries() }

    // Editing state is dropped when the screen leaves composition, so returning to it does not
    // reopen the sheet.
    DisposableEffect(Unit) {
        onDispose { viewModel.clearEditing() }
    }

    // Keyed on the event: a new event cancels the running coroutine, including any snackbar it is
    // waiting on, and starts another with this effect's scope.
    LaunchedEffect(deleteEvent) {
        // "Deshacer" keeps the entry while its deferred delete is still waiting.
        DeleteTransactionAction(snackbarHostState, viewModel, mutableStateOf(deleteEvent))(this)
    }

    // Same pattern as the expense delete, driven by the income delete event.
    LaunchedEffect(incomeDeleteEvent) {
        DeleteIncomeAction(snackbarHostState, viewModel, mutableStateOf(incomeDeleteEvent))(this)
    }

    // `showSnackbar` suspends until the snackbar closes, so the event is cleared only afterwards.
    // Clearing changes the key to null, and the restarted effect then does nothing.
    LaunchedEffect(updateEvent) {
        if (updateEvent != null) {
            snackbarHostState.showSnackbar("Gasto actualizado")
            viewModel.clearUpdateEvent()
        }
    }

    // Generic messages follow the same show-then-clear order as the update event.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    // Local UI state, held with `remember` only: whether the range picker is open, and which
    // expense waits for delete confirmation.
    var showRangePicker by remember { mutableStateOf(false) }
    var expensePendingDelete by remember { mutableStateOf<Expense?>(null) }

    // The chip shows the chosen range, or the whole available range if none is chosen. It is
    // clickable only once an available range exists.
    Scaffold(
        topBar = {
            DateRangeChip(
                range = selectedRange ?: availableRange,
                selected = availableRange != null,
                action = { showRangePicker = true }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFFF8FAFC)
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Changing the filter goes through the view model, which supplies the filtered
            // `entries`.
            TypeFilterRow(paymentFilter) { viewModel.setPaymentFilter(it) }
            // With no entries, the summary and list are replaced by the empty state.
            if (entries.isEmpty()) {
                EmptyState(Modifier)
            } else {
                // Totals cover exactly the entries being listed, so they follow the active filter
                // and range.
                MonthlySummary(entries)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(entries) { entry ->
                        when (entry) {
                            is ExpenseEntry -> {
                                // confirmValueChange always returns false, so the row snaps back
                                // instead of being dismissed. A swipe to the right starts editing,
                                // and a swipe to the left only opens the confirmation dialog.
                                // Rows are kept by position and the swipe state keeps its first
                                // callback, so the callback reads the row's current expense.
                                val rowExpense by rememberUpdatedState(entry.expense)
                                val swipeState = rememberSwipeToDismissBoxState(
                                    confirmValueChange = { value ->
                                        when (value) {
                                            // The sheet below opens once the list view model's
                                            // `editingExpense` becomes non-null.
                                            SwipeToDismissBoxValue.StartToEnd -> viewModel.startEditing(rowExpense)
                                            // This only stores the expense, which opens the
                                            // confirmation dialog. Nothing is deleted until the
                                            // user confirms.
                                            SwipeToDismissBoxValue.EndToStart -> expensePendingDelete = rowExpense
                                            SwipeToDismissBoxValue.Settled -> Unit
                                        }
                                        false
                                    }
                                )
                                // Any direction other than start-to-end, including settled, shows
                                // the delete background.
                                SwipeToDismissBox(
                                    state = swipeState,
                                    backgroundContent = {
                                        if (swipeState.dismissDirection == SwipeToDismissBoxValue.StartToEnd) EditBackground()
                                        else DeleteBackground()
                                    }
                                ) {
                                    // No click action, so swipes are the only way to edit or
                                    // delete a row.
                                    ExpenseRow(entry.expense, null)
                                }
                            }
                            is Income -> {
                                // A swipe to the left deletes the income, with the same undo window
                                // as an expense.
                                val rowIncome by rememberUpdatedState<Income>(entry)
                                // Only a left swipe acts, and it deletes with no confirmation
                                // dialog.
                                val swipeState = rememberSwipeToDismissBoxState(
                                    confirmValueChange = { value ->
                                        if (value == SwipeToDismissBoxValue.EndToStart) viewModel.deleteIncome(rowIncome)
                                        false
                                    }
                                )
                                // Start-to-end dragging is disabled, so incomes cannot be swiped
                                // toward edit.
                                SwipeToDismissBox(
                                    state = swipeState,
                                    backgroundContent = { DeleteBackground() },
                                    enableDismissFromStartToEnd = false
                                ) { IncomeRow(entry) }
                            }
                        }
                    }
                }
            }
        }
    }

    // A non-null expense is copied into the form view model. A change back to null does nothing
    // here; resetting happens in the dismiss and save paths.
    LaunchedEffect(editingExpense) {
        editingExpense?.let { editViewModel.startEditing(it) }
    }
    // `formState` drives both the date bounds below and the save-success effect.
    val formState by editViewModel.uiState.collectAsState()

    // The sheet stays composed for as long as the list view model reports an expense being edited.
    if (editingExpense != null) {
        val expenseDate = editingExpense!!.date
        // Tarjeta usa el periodo disponible; efectivo, el periodo de caja con su inicio ajustable
        val allowedRange = if (formState.paymentType == "CARD") {
            availableRange ?: Pair(expenseDate, expenseDate)
        } else {
            val range = cashRange
            if (range != null) Pair(cashRangeStart ?: range.first, range.second)
            else Pair(expenseDate, expenseDate)
        }
        // Dismissing resets both view models. `onSaved` clears editing and reloads but leaves the
        // form reset to the effect below.
        ExpenseFormSheet(
            onDismiss = {
                viewModel.clearEditing()
                editViewModel.reset()
            },
            onSaved = {
                viewModel.clearEditing()
                viewModel.loadEntries()
            },
            minDate = allowedRange.first,
            maxDate = allowedRange.second,
            viewModel = editViewModel
        )
    }

    // `== true` treats a null flag as not saved. On success, editing is cleared, the list is
    // reloaded and the form is reset, so `onSaved` and this effect may both reload.
    LaunchedEffect(formState.saveSucceeded) {
        if (formState.saveSucceeded == true) {
            viewModel.clearEditing()
            viewModel.loadEntries()
            editViewModel.reset()
        }
    }

    // Copied to a local so it can be smart-cast from the delegated state.
    val expenseToDelete = expensePendingDelete
    if (expenseToDelete != null) {
        // Confirming deletes the captured expense and closes the dialog. Cancelling or dismissing
        // only clears the pending expense.
        AlertDialog(
            onDismissRequest = { expensePendingDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteExpense(expenseToDelete)
                    expensePendingDelete = null
                }) { Text("Eliminar", color = Color(0xFFDC2626)) }
            },
            dismissButton = {
                TextButton(onClick = { expensePendingDelete = null }) { Text("Cancelar") }
            },
            title = { Text(expenseToDelete.description ?: expenseToDelete.category) },
            text = { Text("Esta acci\u00f3n no se puede deshacer.") }
        )
    }

    // The picker needs an available range. It starts on the current selection, or on the whole
    // available range if nothing is chosen.
    if (showRangePicker && availableRange != null) {
        DateRangePickerDialog(
            availableRange!!,
            selectedRange ?: availableRange!!,
            { showRangePicker = false },
            { start, end ->
                viewModel.setDateRange(start, end)
                // The dialog is closed after the new range is passed to the view model.
                showRangePicker = false
            }
        )
    }
}

// ─── FILA DE INGRESO ──────────────────────────────────────────────────────────
@Composable
fun IncomeRow(income: Income) {
    // Income rows have no click action, a fixed subtitle and a positive green amount.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFFF0FDF4)),
            contentAlignment = Alignment.Center
        ) {
            Text("\ud83d\udcb0", fontSize = 20.sp)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(income.description, color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text("Ingreso variable", color = ThemeColors.textMuted, fontSize = 12.sp)
        }
        Text(
            "+\$" + String.format(Locale("es", "MX"), "%,.2f", income.amount),
            color = Color(0xFF16A34A),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// ─── FILTRO POR TIPO DE PAGO ──────────────────────────────────────────────────
@Composable
fun TypeFilterRow(filter: PaymentFilter, onSelect: (PaymentFilter) -> Unit) {
    // Three chips, one per filter value. A chip is selected by equality with the current filter,
    // and tapping the selected chip still calls `onSelect`.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        listOf(
            PaymentFilter.ALL  to "Todos",
            PaymentFilter.CARD to "Tarjeta",
            PaymentFilter.CASH to "Efectivo"
        ).forEach { (value, label) ->
            FilterChip(
                selected = filter == value,
                onClick = { onSelect(value) },
                label = { Text(label) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = ComponentTokens.chipSelected,
                    selectedLabelColor     = Color.White
                )
            )
        }
    }
}

// ─── CHIP DE RANGO DE FECHAS ──────────────────────────────────────────────────
@Composable
fun DateRangeChip(range: Pair<LocalDate, LocalDate>?, selected: Boolean, action: () -> Unit) {
    // Both ends use day plus short month name. A null range gives a placeholder label instead.
    val fmt   = DateTimeFormatter.ofPattern("d MMM", Locale("es", "MX"))
    val label = range?.let { "${it.first.format(fmt)} \u2013 ${it.second.format(fmt)}" } ?: "\u2026"
    // The click handler is attached only when `selected` is true; `ExpensesScreen` passes whether
    // an available range exists.
    Row(
        modifier = Modifier.padding(top = 2.dp).clip(RoundedCornerShape(20.dp)).background(ThemeColors.outline)
            .then(if (selected) Modifier.clickable(onClick = action) else Modifier)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("\ud83d\udcc5", fontSize = 11.sp)
        Text(label, color = ThemeColors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

// ─── RESUMEN MENSUAL ──────────────────────────────────────────────────────────
@Composable
fun SummaryStat(label: String, value: String, color: Color) {
    // One stat column: a small label above a bold value in the given color.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = ThemeColors.textMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.6.sp)
        Spacer(Modifier.height(2.dp))
        Text(value, color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun MonthlySummary(entries: List<Any>) {
    // Sums use `BigDecimal`, so no precision is lost. Entries that are neither `ExpenseEntry` nor
    // `Income` are ignored.
    val totalExpenses = entries.filterIsInstance<ExpenseEntry>()
        .fold(BigDecimal.ZERO) { acc, entry -> acc.add(entry.expense.amount) }
    val totalIncome = entries.filterIsInstance<Income>()
        .fold(BigDecimal.ZERO) { acc, income -> acc.add(income.amount) }
    // For example, expenses of 1200.50 and 300 against income of 2000 give a net of 499.50.
    val net = totalIncome.subtract(totalExpenses)

    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White)
            .border(1.dp, ThemeColors.outline, RoundedCornerShape(0.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Totals are shown with no decimals, and BigDecimal formatting rounds half up. The example
        // above shows income "+$2,000" and expenses "$1,501", and its net of 499.50 shows as
        // "500".
        SummaryStat(
            "Ingresos",
            "+\$" + String.format(Locale("es", "MX"), "%,.0f", totalIncome),
            Color(0xFF16A34A)
        )
        // Thin vertical dividers between the three stats.
        Box(Modifier.width(1.dp).height(28.dp).background(ThemeColors.outline))
        SummaryStat(
            "Gastos",
            "\u2212\$" + String.format(Locale("es", "MX"), "%,.0f", totalExpenses),
            Color(0xFFEF4444)
        )
        Box(Modifier.width(1.dp).height(28.dp).background(ThemeColors.outline))
        // A net of zero counts as positive. A negative net shows its absolute value after the
        // sign, in the primary text color instead of red.
        SummaryStat(
            "Neto",
            (if (net >= BigDecimal.ZERO) "+" else "\u2212") + "\$" +
                String.format(Locale("es", "MX"), "%,.0f", net.abs()),
            if (net >= BigDecimal.ZERO) Color(0xFF16A34A) else ThemeColors.textPrimary
        )
    }
}
