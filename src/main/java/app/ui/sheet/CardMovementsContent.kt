/*
 * Renders the card movements screen from one LiquidationState snapshot and drives the payment
 * sheet through the shared sheetController flag. The column takes one branch: a spinner, the
 * premium gate, or the cycle and closing data. The sheet collects a payment date and the optional
 * instalment choice through the view model's setters, and Confirmar calls liquidate. When the
 * state later reports liquidated, an effect clears the flag, which closes the sheet.
 */
package app.ui.sheet

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.labeledValue
import app.liquidation.LiquidationState
import app.liquidation.LiquidationViewModel
import app.theme.AppColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Formats with the es-MX locale's grouping and two decimals, then prefixes the dollar sign: 1234.5
 * gives "$1,234.50" and -5.0 gives "$-5.00".
 */
private fun money(amount: Double): String = "\$" + "%,.2f".format(java.util.Locale("es", "MX"), amount)

/**
 * Body of the card movements screen: the cycle, the closing in progress and, in the sheet, the
 * payment that liquidates it. A free account is sent to the paywall (onGoToCardMovements).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentLambda(
    it: PaddingValues,
    sheetController: MutableState<Boolean>,
    vm: LiquidationViewModel,
    uiState: State<LiquidationState>,
    dateFmt: DateTimeFormatter,
    context: Context,
    onGoToCardMovements: () -> Unit,
) {
    val state = uiState.value
    // Keyed on the flag, so it runs again only when liquidated changes; a true value closes the
    // sheet once and leaves any later reopening alone while the flag stays true.
    LaunchedEffect(state.liquidated) { if (state.liquidated) sheetController.value = false }
    Column(
        modifier = Modifier.fillMaxSize().padding(it).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val summary = state.summary
        val closing = state.closing
        // Branch order matters: the spinner replaces the screen only while no summary has loaded,
        // so a reload keeps the old summary visible, and the premium gate is checked before any
        // card data is shown.
        when {
            state.isLoading && summary == null -> CircularProgressIndicator()
            !state.isPremium -> {
                Text("La tarjeta de crédito es parte de Premium", color = AppColors.textPrimary)
                Button(onClick = onGoToCardMovements) { Text("Ver Premium") }
            }
            else -> {
                // A summary with enabled false shows none of these rows; a missing cut or payment
                // day prints a dash.
                if (summary != null && summary.enabled) {
                    labeledValue("Día de corte", "${summary.cutDay ?: "—"}")
                    labeledValue("Día de pago", "${summary.paymentDay ?: "—"}")
                    labeledValue("Este ciclo", money(summary.accumulatedThisCycle))
                    labeledValue("Ciclo anterior", money(summary.previousCycleTotal))
                }
                if (closing != null && closing.active) {
                    Text("Cierre de tarjeta", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
                    // The since text must be an ISO yyyy-MM-dd date, as LocalDate.parse throws on
                    // anything else during composition; a null since skips the row.
                    closing.since?.let { since -> labeledValue("Desde", LocalDate.parse(since).format(dateFmt)) }
                    // A pending balance of 1500.0 over 3 expenses reads "$1,500.00 (3 gastos)".
                    labeledValue("Saldo pendiente", money(closing.pendingBalance) + " (${closing.pendingCount} gastos)")
                    Button(onClick = { sheetController.value = true }, modifier = Modifier.fillMaxWidth()) {
                        Text("Ya la pagué")
                    }
                } else if (state.liquidated) {
                    Text("Tarjeta liquidada", color = AppColors.textSecondary)
                }
            }
        }
        // Shown under whichever branch was taken, the premium gate included.
        state.error?.let { error -> Text(error, color = AppColors.textSecondary) }
    }
    // The sheet needs both the open flag and a closing; if the closing turns null while open, the
    // sheet disappears but the flag stays true, so the sheet comes back when a closing returns.
    val closing = state.closing
    if (sheetController.value && closing != null) {
        ModalBottomSheet(
            onDismissRequest = { sheetController.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("¿Qué día la pagaste?", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
                Text(
                    state.paymentDate.format(dateFmt),
                    fontSize = 14.5.sp,
                    color = AppColors.textPrimary,
                    modifier = Modifier.fillMaxWidth().clickable {
                        val date = state.paymentDate
                        // The platform picker counts months from zero, so a monthValue of 3 is
                        // passed as 2, and the returned 2 becomes month 3 again.
                        DatePickerDialog(context, { _, y, m, d -> vm.setPaymentDate(LocalDate.of(y, m + 1, d)) },
                            date.year, date.monthValue - 1, date.dayOfMonth).apply {
                            // A payment cannot be dated in the future.
                            datePicker.maxDate = System.currentTimeMillis()
                        }.show()
                    }.padding(vertical = 4.dp)
                )
                // Without live instalment purchases the checkbox is hidden, and includeMsi keeps
                // whatever value the view model holds.
                if (closing.hasLiveMsi) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.includeMsi, onCheckedChange = vm::setIncludeMsi)
                        Text("También liquidé mi compra a meses", fontSize = 13.sp, color = AppColors.textPrimary)
                    }
                }
                // Disabled while loading, so a second tap cannot start another liquidation;
                // success shows only through state.liquidated and the effect above.
                Button(onClick = vm::liquidate, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                    Text(if (state.isLoading) "Guardando…" else "Confirmar")
                }
            }
        }
    }
}
