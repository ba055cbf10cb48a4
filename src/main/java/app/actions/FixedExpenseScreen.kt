/*
 * Runs a first-period adjustment wizard as a series of modal bottom sheets after onboarding.
 * onboardingDone collects the uiState of FirstPeriodAdjustmentViewModel and picks one step
 * composable from state.step. Each step moves the wizard on by calling the view model
 * (startWizard, onContinue, goToRemanente, dismissAll), so a new state recomposes the screen and
 * swaps the sheet. Every step puts its content inside fixedExpenseFlow, which draws the shared
 * progress bar. Short-lived UI flags such as open dialogs stay in remember inside a step, while
 * list data comes from the view model's state.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.summary.RemanenteStepContent
import app.ui.finance.formatMoney
import dates.cardPeriodFor
import expenses.summaryHeader
import period.PeriodViewModel
import period.selectionItem
import period.type
import theme.IconBackground
import theme.TextPrimary
import theme.TextSecondary
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

// ── Flow principal ──

@Composable
fun onboardingDone(
    onFinished: () -> Unit,
    onPostponed: () -> Unit,
    local: Boolean,
    viewModel: FirstPeriodAdjustmentViewModel = viewModel(),
) {
    // collectAsState makes every new uiState emission recompose this function and choose the step
    // again.
    val state by viewModel.uiState.collectAsState()
    // Keyed on local, so load runs on first composition and runs again only if local changes.
    LaunchedEffect(local) {
        viewModel.load(local)
    }
    // Keyed on isFinished, so onFinished fires once when the flag turns true, not on every
    // recomposition; the early return below hides every sheet at that point.
    LaunchedEffect(state.isFinished) {
        if (state.isFinished) onFinished()
    }
    // Nothing to show unless an adjustment is pending
    if (state.shouldShow != true || state.isFinished) return

    // The shown sheet follows state.step alone, and REMANENTE passes step 2 to fixedExpenseFlow
    // just as DATE_PICKER does, so both show a full progress bar.
    when (state.step) {
        // The callbacks are positional in the order onStart, onPostponed, onDismissAll, and
        // isDismissing locks all three buttons.
        FirstPeriodStep.CONFIRMATION -> confirmationSheet(
            viewModel::startWizard,
            onPostponed,
            viewModel::dismissAll,
            state.isDismissing,
        )
        FirstPeriodStep.EXPENSE_LIST -> expenseListStep(state, viewModel)
        FirstPeriodStep.REVIEW -> reviewStep(state, viewModel)
        FirstPeriodStep.DATE_PICKER -> datePickerStep(state, viewModel)
        FirstPeriodStep.REMANENTE -> fixedExpenseFlow(step = 2) {
            // The expenses already registered for the days gone in the period, above the remainder
            // step (ScreenContentLambda2's kind 14, app/summary/RemanenteStepContent.kt).
            state.retroactiveExpenses.forEach { expense ->
                val title = expense.productName ?: expense.description ?: expense.category
                infoRow(
                    icon = title.take(1),
                    title = title,
                    subtitle = "$" + formatMoney(expense.amount.toDouble()) + " · " + expense.date.format(dateFormatter),
                )
            }
            RemanenteStepContent(state, viewModel).remanenteStep(null, currentComposer, 0)
        }
    }
}

// ── Step 1: Lista de gastos fijos ──

@Composable
fun expenseListStep(state: FirstPeriodAdjustmentState, viewModel: FirstPeriodAdjustmentViewModel) {
    // showKeyboard opens the expense editor, and showInput holds the index of the expense whose
    // due day is being edited, or null when none is. Both reset whenever this step leaves
    // composition.
    var showKeyboard by remember { mutableStateOf(false) }
    var showInput by remember { mutableStateOf<Int?>(null) }

    if (showKeyboard) {
        // The editor receives the current expense names; on save the expense goes to
        // addFixedExpense and the editor closes.
        summaryHeader(
            false,
            expenses = state.fixedExpenses.map { it.name },
            onSave = { expense ->
                viewModel.addFixedExpense(expense)
                showKeyboard = false
            },
            onDismiss = { showKeyboard = false },
        )
    }

    // getOrNull means an index that is no longer in the list shows no dialog instead of throwing.
    showInput?.let { index ->
        val expense = state.fixedExpenses.getOrNull(index)
        if (expense != null) {
            dueDayField(
                current = expense.dueDay,
                onChange = { day ->
                    viewModel.updateDueDay(index, day)
                    showInput = null
                },
                onDone = { showInput = null },
            )
        }
    }

    // Step 0 fills one third of the progress bar.
    fixedExpenseFlow(step = 0) {
        state.fixedExpenses.forEachIndexed { index, expense ->
            Box(modifier = Modifier.clickable { showInput = index }) {
                infoRow(
                    icon = expense.name.take(1),
                    title = expense.name,
                    subtitle = expense.dueDay?.let { "Día $it" } ?: "Sin día de pago",
                )
            }
        }
        TextButton(onClick = { showKeyboard = true }) { Text("Agregar gasto fijo") }
        // The view model's onContinue decides the next step; this step and the review step both
        // call it.
        Button(onClick = { viewModel.onContinue() }, modifier = Modifier.fillMaxWidth()) { Text("Continuar") }
    }
}

// ── Step 2: Revisión ──

@Composable
fun reviewStep(state: FirstPeriodAdjustmentState, viewModel: FirstPeriodAdjustmentViewModel) {
    // The review step is read-only and lists the same rows without click handling, at two thirds
    // of the progress bar.
    fixedExpenseFlow(step = 1) {
        state.fixedExpenses.forEach { expense ->
            infoRow(
                icon = expense.name.take(1),
                title = expense.name,
                subtitle = expense.dueDay?.let { "Día $it" } ?: "Sin día de pago",
            )
        }
        Button(onClick = { viewModel.onContinue() }, modifier = Modifier.fillMaxWidth()) { Text("Continuar") }
    }
}

// ── Step 3: Date picker ──

@Composable
fun datePickerStep(state: FirstPeriodAdjustmentState, viewModel: FirstPeriodAdjustmentViewModel) {
    var showKeyboard by remember { mutableStateOf(false) }
    val periodStart = state.currentPeriodStart

    // Without a period start the picker never opens, even after the button is tapped.
    if (showKeyboard && periodStart != null) {
        // The PeriodViewModel is fetched only while the picker is showing, and its uiState type
        // decides which lower bound applies.
        val periodViewModel: PeriodViewModel = viewModel()
        val periodState by periodViewModel.uiState.collectAsState()
        // The upper bound is yesterday, so today can never be picked.
        val yesterday = LocalDate.now().minusDays(1)
        // With a card cutoff day the range starts at the card's current period
        val cardRange = state.cardCutoffDay?.takeIf { state.creditCardEnabled }?.let { day ->
            Pair(cardPeriodFor(day, LocalDate.now()).start, yesterday)
        }
        // With type "CARD", a cutoff day and credit card enabled, the range runs from the start of
        // cardPeriodFor to yesterday. Any other case runs from periodStart to yesterday.
        val range = if (periodState.type == "CARD") {
            cardRange ?: Pair(periodStart, yesterday)
        } else {
            Pair(periodStart, yesterday)
        }

        // The first two callbacks both just close the picker.
        selectionItem(
            { showKeyboard = false },
            { showKeyboard = false },
            creditCardEnabled = state.creditCardEnabled,
            minDate = range.first,
            maxDate = range.second,
            viewModel = periodViewModel,
        )
    }

    fixedExpenseFlow(step = 2) {
        // The icon shows the day of month of the period start, or "-" when there is none.
        infoRow(
            icon = periodStart?.dayOfMonth?.toString() ?: "-",
            title = "Inicio del periodo",
            subtitle = periodStart?.format(dateFormatter) ?: "",
        )
        TextButton(onClick = { showKeyboard = true }) { Text("Registrar gastos del periodo") }
        // goToRemanente moves the wizard to the REMANENTE step.
        Button(onClick = { viewModel.goToRemanente() }, modifier = Modifier.fillMaxWidth()) { Text("Continuar") }
    }
}

// ── Sheet inicial ──

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun confirmationSheet(
    onStart: () -> Unit,
    onPostponed: () -> Unit,
    onDismissAll: () -> Unit,
    dismissing: Boolean,
) {
    // Swiping the sheet away or tapping outside it counts as postponing, the same as "Más tarde".
    ModalBottomSheet(
        onDismissRequest = onPostponed,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(onClick = onStart, enabled = !dismissing, modifier = Modifier.fillMaxWidth()) {
                Text("Ajustar mi primer periodo")
            }
            TextButton(onClick = onPostponed, enabled = !dismissing) { Text("Más tarde") }
            TextButton(onClick = onDismissAll, enabled = !dismissing) { Text("No volver a mostrar") }
        }
    }
}

// ── Helpers ──

@Composable
fun dueDayField(current: Int?, onChange: (Int) -> Unit, onDone: () -> Unit) {
    // The text starts from the current day or "1". remember has no key, so typed text survives
    // recomposition while the dialog is open.
    var input by remember { mutableStateOf(current?.toString() ?: "1") }

    AlertDialog(
        onDismissRequest = onDone,
        confirmButton = {
            TextButton(onClick = { input.toIntOrNull()?.let(onChange) }) { Text("Guardar") }
        },
        dismissButton = {
            TextButton(onClick = onDone) { Text("Cancelar") }
        },
        title = { Text("Día de pago") },
        text = {
            OutlinedTextField(value = input, onValueChange = { input = it })
        },
    )
}

@Composable
fun infoRow(icon: String, title: String, subtitle: String) {
    // Every step uses this row to list expenses and the period start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 34dp tile with rounded corners holds the one-character icon text.
        Box(
            modifier = Modifier.size(34.dp).clip(RoundedCornerShape(10)).background(IconBackground),
            contentAlignment = Alignment.Center,
        ) {
            Text(icon, fontSize = 15.sp)
        }
        Column {
            Text(title, color = TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = TextSecondary, fontSize = 12.sp)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun fixedExpenseFlow(step: Int, content: @Composable () -> Unit) {
    // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet is only left through the steps' own actions
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The progress value is (step + 1) / 3, so step 0 gives 0.33, step 1 gives 0.67 and
            // step 2 gives 1.0.
            LinearProgressIndicator(
                progress = { (step + 1) / 3f },
                modifier = Modifier.fillMaxWidth(),
            )
            content()
        }
    }
}

/**
 * The Spanish (Mexico) locale gives Spanish month names and a day without a leading zero, so 5
 * March formats as "5 de marzo".
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es", "MX"))
