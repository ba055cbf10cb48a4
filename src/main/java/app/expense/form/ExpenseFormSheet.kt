/*
 * Edit sheet that works directly on the view model's state flow. Every field edit is an update on
 * uiState, the collected state drives what is shown, and submitPurchase does the save. Two effects
 * tie the sheet to the caller: one writes the allowed date range into the state and clamps the
 * date, and the other calls onSaved once the state reports saved.
 */
package app.expense.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expense.ui.ExpenseEditDeps
import app.expense.ui.RegisterExpenseState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.update

/** The expense sheet's view model; with an editingId set, saving edits that expense. */
typealias ExpenseFormViewModel = ExpenseEditDeps

/**
 * Read-only aliases: paymentType reads paymentMethod, and saveSucceeded reads saved.
 */
val RegisterExpenseState.paymentType: String get() = paymentMethod
val RegisterExpenseState.saveSucceeded: Boolean? get() = saved

/**
 * Sheet for editing a movement: amount, payment method and date (kept within [minDate]..[maxDate]).
 * Category, product and store stay as they were.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseFormSheet(
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
    minDate: LocalDate,
    maxDate: LocalDate,
    viewModel: ExpenseFormViewModel,
) {
    // The sheet recomposes whenever uiState emits, and all writes below go to uiState rather than
    // to a local copy.
    val state by viewModel.uiState.collectAsState()
    // This effect runs on first composition and again when either bound changes. A date outside
    // the range moves to the nearer bound; for example, a date after maxDate becomes maxDate.
    LaunchedEffect(minDate, maxDate) {
        viewModel.uiState.update {
            it.copy(minDate = minDate, maxDate = maxDate, date = it.date.coerceIn(minDate, maxDate))
        }
    }
    // The effect is keyed on saved, so onSaved runs when saved turns true, and at once if it was
    // already true on entry.
    LaunchedEffect(state.saved) { if (state.saved) onSaved() }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Editar gasto", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Each edit also clears any error, so a stale message goes away once the user types.
            OutlinedTextField(
                value = state.amount,
                onValueChange = { text -> viewModel.uiState.update { it.copy(amount = text, error = null) } },
                label = { Text("Monto") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chips store the codes CASH and CARD; the labels are only for display.
                listOf("CASH" to "Efectivo", "CARD" to "Tarjeta").forEach { (value, label) ->
                    FilterChip(
                        selected = state.paymentMethod == value,
                        onClick = { viewModel.uiState.update { it.copy(paymentMethod = value) } },
                        label = { Text(label) }
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Steps back one day but never below minDate, and the button is disabled at
                // minDate. For example, minDate plus one day goes to minDate, and then the button
                // stops working.
                Button(
                    onClick = { viewModel.uiState.update { it.copy(date = maxOf(minDate, it.date.minusDays(1))) } },
                    enabled = state.date.isAfter(minDate)
                ) { Text("\u2212") }
                Text(
                    state.date.format(DateTimeFormatter.ofPattern("d 'de' MMMM yyyy", Locale("es", "MX"))),
                    modifier = Modifier.padding(top = 12.dp)
                )
                // Mirrors the minus button, capped at maxDate.
                Button(
                    onClick = { viewModel.uiState.update { it.copy(date = minOf(maxDate, it.date.plusDays(1))) } },
                    enabled = state.date.isBefore(maxDate)
                ) { Text("+") }
            }
            state.error?.let { Text(it, color = Color(0xFFDC2626), fontSize = 13.sp) }
            // The button is disabled while the state's isLoading is set, so taps during a save are
            // ignored.
            Button(
                onClick = { viewModel.submitPurchase() },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Guardar") }
        }
    }
}
