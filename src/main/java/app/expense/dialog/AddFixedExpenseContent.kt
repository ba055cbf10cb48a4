/*
 * Renders the form for creating a fixed expense and routes its submission through optional
 * confirmation and warning dialogs. Every form value lives in a MutableState owned by the caller,
 * and the caller also decides validity, installment mode and whether each dialog is needed. The
 * isInstallment flag picks one of two layouts. One has a total amount, purchase date and
 * installment count; the other has a monthly amount, due day, payment method and schedule. Both
 * share amountText and errorMessage. The submit button, the confirm dialog and the warning dialog
 * all end in saveFixedExpense with the same arguments, while the card selection dialog feeds
 * onSubmit directly with an input built from the current state.
 */
package app.expense.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.RateFormatter
import app.theme.AccentColor
import app.theme.AccentSoftColor
import app.theme.BorderColor
import app.theme.TextPrimaryColor
import app.theme.TextSecondaryColor
import app.theme.TextTertiaryColor
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

/** Bottom sheet content for adding a fixed expense, either monthly or paid in installments. */
@Composable
internal fun AddFixedExpenseContent(
    onAddCategory: (String, String) -> Unit,
    onDeleteCategory: (String) -> Unit,
    typeSelectionEnabled: Boolean,
    isInstallment: Boolean,
    installmentAmount: BigDecimal?,
    installmentCount: Int?,
    onSubmit: (FixedExpenseInput) -> Unit,
    isValid: Boolean,
    enabledBrush: Brush,
    disabledBrush: Brush,
    requireConfirmation: Boolean,
    showWarning: Boolean,
    scope: CoroutineScope,
    saveExpense: suspend (CreateFixedExpenseMsiRequestDto) -> Result<Unit>,
    onDismiss: () -> Unit,
    cardId: Int?,
    nameState: MutableState<String>,
    categoryState: MutableState<String>,
    typeState: MutableState<FixedExpenseType>,
    amountText: MutableState<String>,
    purchaseDateState: MutableState<LocalDate>,
    installmentsText: MutableState<String>,
    errorMessage: MutableState<String?>,
    dueDayText: MutableState<String>,
    paymentMethod: MutableState<String>,
    scheduleModeState: MutableState<Int>,
    startMonth: MutableState<YearMonth>,
    firstDueDate: MutableState<LocalDate?>,
    showConfirmDialog: MutableState<Boolean>,
    showWarningDialog: MutableState<Boolean>,
    isSubmitting: MutableState<Boolean>,
    showCardDialog: MutableState<Boolean>,
    interestRate: Double,
    rateFormatter: RateFormatter,
) {
    // Scrolling is applied before the padding, so the padding sits inside the scrollable content.
    // imePadding adds the on-screen keyboard's height at the bottom, so the lower fields and the
    // submit button can still be scrolled into view while typing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 36.dp)
            .imePadding(),
    ) {
        // The header texts are fixed and do not depend on isInstallment, so both layouts share the
        // same title and subtitle.
        Text(
            text = "Agregar gasto fijo",
            color = TextPrimaryColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Ingresa los datos del gasto recurrente",
            color = TextSecondaryColor,
            fontSize = 13.sp,
        )

        Spacer(Modifier.height(20.dp))

        // Name and category are read from the caller's state. The one-value callback edits only
        // the name, while the two-value callback overwrites name and category in one step, so a
        // choice that supplies both replaces both. Category add and delete requests pass straight
        // through to the caller.
        FixedExpenseNameSection(
            nameState.value,
            { nameState.value = it },
            categoryState.value,
            { name, category ->
                nameState.value = name
                categoryState.value = category
            },
            onAddCategory,
            onDeleteCategory,
        )

        // A divider with 20 dp on each side separates sections, and the same pattern repeats
        // between the later sections of both layouts.
        Spacer(Modifier.height(20.dp))
        HorizontalDivider(color = BorderColor)
        Spacer(Modifier.height(20.dp))

        // The selector writes typeState, but the layout below switches on the isInstallment
        // parameter, not on typeState. The fields only change when the caller passes a new
        // isInstallment. typeSelectionEnabled lets the caller lock the type.
        ExpenseTypeSelector(typeState.value, false, typeSelectionEnabled) { typeState.value = it }

        Spacer(Modifier.height(20.dp))
        HorizontalDivider(color = BorderColor)
        Spacer(Modifier.height(20.dp))

        // In the installment layout, amountText holds the original total price. This is the same
        // state the monthly layout uses for its monthly amount, so text typed in one layout is
        // still there after switching to the other.
        if (isInstallment) {
            // ── MONTO TOTAL + fecha de compra ──
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal weights split the row in half between the amount column and the purchase
                // date column.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "MONTO TOTAL",
                        color = TextTertiaryColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.06.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    // The decimal keyboard only suggests digits. Any text is accepted and stored
                    // as typed, and this composable does no parsing of it.
                    OutlinedTextField(
                        value = amountText.value,
                        onValueChange = { amountText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        prefix = { Text("$") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    // The purchase date also anchors the end month in the summary below, so
                    // changing it moves that month on the next recomposition.
                    PurchaseDateField(purchaseDateState.value) { purchaseDateState.value = it }
                }
            }

            Spacer(Modifier.height(6.dp))
            // This helper text appears only in installment mode, directly under the amount and
            // date row.
            Text(
                text = "Es el precio original de la compra (no lo que te falte por pagar) \u2014 si la fecha de compra ya pas\u00f3, el sistema calcula solo cu\u00e1ntas cuotas van corridas.",
                color = TextSecondaryColor,
                fontSize = 11.5.sp,
                lineHeight = 16.sp,
            )

            Spacer(Modifier.height(20.dp))
            HorizontalDivider(color = BorderColor)
            Spacer(Modifier.height(20.dp))

            // ── CUOTAS ──
            Text(
                text = "CUOTAS",
                color = TextTertiaryColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.06.sp,
            )
            Spacer(Modifier.height(10.dp))
            // The installment count is kept as raw text. The summary below reads the
            // installmentCount parameter, not this text.
            OutlinedTextField(
                value = installmentsText.value,
                onValueChange = { installmentsText.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("ej.: 48") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )

            // ── Resumen: cuota mensual y mes en que termina ──
            if (installmentAmount != null) {
                // The summary block renders only when the caller supplies a non-null
                // installmentAmount. With null, nothing is drawn, not even this spacer.
                Spacer(Modifier.height(10.dp))
                // The purchase month counts as the first installment, so the end lies count minus
                // one months later. For example, a purchase in March with 12 installments adds 11
                // months and ends in February of the next year. If installmentCount is null, the
                // fallback of 1 adds zero months, so the end is the purchase month itself.
                // plusMonths may clamp the day to the month's last day, which does not matter
                // because only the year and month are shown.
                val endDate = purchaseDateState.value.plusMonths((installmentCount ?: 1) - 1L)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(AccentSoftColor)
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Cuota mensual",
                            color = Color(0xFF00695C),
                            fontSize = 12.sp,
                        )
                        // toPlainString avoids exponent notation, so a value stored as 1E+3 shows
                        // as $1000 rather than $1E+3. No rounding or grouping happens here, so the
                        // user sees exactly the scale the caller supplies.
                        Text(
                            text = "$${installmentAmount.toPlainString()}",
                            color = AccentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Termina",
                            color = Color(0xFF00695C),
                            fontSize = 12.sp,
                        )
                        // formatYearMonth receives only the year and month of endDate; the day is
                        // dropped by YearMonth.from.
                        Text(
                            text = formatYearMonth(YearMonth.from(endDate)),
                            color = AccentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }

            // Errors are shown in both branches; each layout displays errorMessage below its own
            // fields.
            if (errorMessage.value != null) {
                // errorMessage is read twice. The non-null check just above is what the !! on the
                // next read relies on.
                Spacer(Modifier.height(10.dp))
                Text(
                    text = errorMessage.value!!,
                    color = Color(0xFFEF4444),
                    fontSize = 12.5.sp,
                )
            }
        } else {
            // ── MONTO + DÍA VENCIMIENTO ──
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In the monthly layout, the amount is the recurring charge per month. It is
                // stored in the same amountText that the installment layout uses for the total.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "MONTO",
                        color = TextTertiaryColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.06.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = amountText.value,
                        onValueChange = { amountText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("ej. 2999") },
                        prefix = { Text("$") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                }
                // The due day takes the other half of the row, matching the amount column's
                // weight.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "DÍA VENCIMIENTO",
                        color = TextTertiaryColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.06.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    // The due day is free text with a number keyboard. No range check happens
                    // here, so values such as 0 or 40 are stored as typed in dueDayText.
                    OutlinedTextField(
                        value = dueDayText.value,
                        onValueChange = { dueDayText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("ej. 6") },
                        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                }
            }

            Spacer(Modifier.height(20.dp))
            HorizontalDivider(color = BorderColor)

            // ── CÓMO SE PAGÓ (CASH | CARD) ──
            Spacer(Modifier.height(20.dp))
            Text(
                text = "CÓMO SE PAGÓ",
                color = TextTertiaryColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.06.sp,
            )
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each pair maps a stored key to its visible label. A paymentMethod value that
                // matches neither key leaves both boxes unselected. A tap always overwrites it
                // with one of the two keys, so after any tap exactly one box is highlighted.
                for ((key, label) in listOf("CASH" to "Efectivo", "CARD" to "Tarjeta")) {
                    val selected = paymentMethod.value == key
                    // Selection changes the background, border and text weight together. The whole
                    // 48 dp box is the click target, not just the label.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) AccentSoftColor else Color(0xFFF8FAFC))
                            .border(1.5.dp, if (selected) AccentColor else Color(0xFFE2E8F0), RoundedCornerShape(12.dp))
                            .clickable { paymentMethod.value = key },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = label,
                            color = if (selected) AccentColor else TextTertiaryColor,
                            fontSize = 14.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                        )
                    }
                }
            }

            Spacer(Modifier.height(20.dp))
            HorizontalDivider(color = BorderColor)
            Spacer(Modifier.height(20.dp))

            // Schedule mode, start month and first due date are passed as values with setter
            // callbacks, so the section holds none of them itself. firstDueDate may be null, and
            // its setter accepts null.
            MonthlyScheduleSection(
                scheduleModeState.value,
                { scheduleModeState.value = it },
                startMonth.value,
                { startMonth.value = it },
                firstDueDate.value,
                { firstDueDate.value = it },
            )

            // This is the same error display as in the installment branch. It is placed after the
            // schedule section so the message sits below this layout's last field.
            if (errorMessage.value != null) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = errorMessage.value!!,
                    color = Color(0xFFEF4444),
                    fontSize = 12.5.sp,
                )
            }
        }

        Spacer(Modifier.height(28.dp))

        // Dismissing the confirmation dialog by tapping outside or pressing Cancel only hides it.
        // Nothing is saved, and the form keeps its values.
        if (showConfirmDialog.value) {
            AlertDialog(
                onDismissRequest = { showConfirmDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showConfirmDialog.value = false
                            if (showWarning) {
                                // When a warning is also required, confirming opens the warning
                                // dialog instead of saving. The user then passes both dialogs in
                                // order: confirm, then warning, then save.
                                showWarningDialog.value = true
                            } else {
                                // Without a warning, confirming is the final step. The argument
                                // list is the same as in the warning dialog and the submit button,
                                // so any new form state must be added to all three calls.
                                saveFixedExpense(
                                    scope = scope,
                                    isInstallment = isInstallment,
                                    installmentCount = installmentCount,
                                    amountText = amountText,
                                    nameState = nameState,
                                    categoryState = categoryState,
                                    purchaseDateState = purchaseDateState,
                                    dueDayText = dueDayText,
                                    paymentMethod = paymentMethod,
                                    scheduleModeState = scheduleModeState,
                                    startMonth = startMonth,
                                    firstDueDate = firstDueDate,
                                    isSubmitting = isSubmitting,
                                    errorMessage = errorMessage,
                                    showCardDialog = showCardDialog,
                                    cardId = cardId,
                                    saveExpense = saveExpense,
                                    onSubmit = onSubmit,
                                    onDismiss = onDismiss,
                                )
                            }
                        },
                    ) {
                        Text("Confirmar")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showConfirmDialog.value = false }) {
                        Text("Cancelar")
                    }
                },
                title = { Text("Confirmar gasto fijo") },
                text = { Text("¿Agregar \"${nameState.value}\"?") },
            )
        }

        // The warning dialog shows the interest rate as formatted by rateFormatter. It opens
        // either directly from the submit button when confirmation is off, or from the
        // confirmation dialog's confirm button.
        if (showWarningDialog.value) {
            // Continuing hides the warning first and then calls saveFixedExpense. Cancel or an
            // outside tap only hides the warning and leaves the form as it is.
            AlertDialog(
                onDismissRequest = { showWarningDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showWarningDialog.value = false
                            saveFixedExpense(
                                scope = scope,
                                isInstallment = isInstallment,
                                installmentCount = installmentCount,
                                amountText = amountText,
                                nameState = nameState,
                                categoryState = categoryState,
                                purchaseDateState = purchaseDateState,
                                dueDayText = dueDayText,
                                paymentMethod = paymentMethod,
                                scheduleModeState = scheduleModeState,
                                startMonth = startMonth,
                                firstDueDate = firstDueDate,
                                isSubmitting = isSubmitting,
                                errorMessage = errorMessage,
                                showCardDialog = showCardDialog,
                                cardId = cardId,
                                saveExpense = saveExpense,
                                onSubmit = onSubmit,
                                onDismiss = onDismiss,
                            )
                        },
                    ) {
                        Text("Continuar")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showWarningDialog.value = false }) {
                        Text("Cancelar")
                    }
                },
                title = { Text("Atención") },
                text = { Text("Tasa: ${rateFormatter.format(interestRate)}") },
            )
        }

        // The card selection dialog is visible while showCardDialog is true. saveFixedExpense
        // receives this same state among its arguments. The dialog's result does not go through
        // saveExpense; it goes straight to onSubmit.
        if (showCardDialog.value) {
            CardSelectionDialog(nameState.value, paymentMethod.value) { card ->
                showCardDialog.value = false
                // The dialog is hidden first. Then onSubmit gets an input built from the state
                // values read at this moment, with the chosen card first. The purchase date,
                // installment count and isInstallment are not passed to buildFixedExpenseInput
                // here.
                onSubmit(
                    buildFixedExpenseInput(
                        card,
                        amountText.value,
                        dueDayText.value,
                        nameState.value,
                        paymentMethod.value,
                        categoryState.value,
                        scheduleModeState.value,
                        startMonth.value,
                        firstDueDate.value,
                    ),
                )
            }
        }

        // Submit button: brush and click depend on validity and the running save.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(if (isValid && !isSubmitting.value) enabledBrush else disabledBrush)
                .clickable(enabled = isValid && !isSubmitting.value) {
                    // requireConfirmation takes precedence over showWarning. With both set, the
                    // confirm dialog opens first and the warning follows from its confirm button;
                    // with neither set, saving starts right away. For example, requireConfirmation
                    // false with showWarning true opens only the warning dialog. The click is
                    // disabled while isSubmitting is true or the form is invalid, so repeated taps
                    // during a save do nothing.
                    when {
                        requireConfirmation -> showConfirmDialog.value = true
                        showWarning -> showWarningDialog.value = true
                        else -> saveFixedExpense(
                            scope = scope,
                            isInstallment = isInstallment,
                            installmentCount = installmentCount,
                            amountText = amountText,
                            nameState = nameState,
                            categoryState = categoryState,
                            purchaseDateState = purchaseDateState,
                            dueDayText = dueDayText,
                            paymentMethod = paymentMethod,
                            scheduleModeState = scheduleModeState,
                            startMonth = startMonth,
                            firstDueDate = firstDueDate,
                            isSubmitting = isSubmitting,
                            errorMessage = errorMessage,
                            showCardDialog = showCardDialog,
                            cardId = cardId,
                            saveExpense = saveExpense,
                            onSubmit = onSubmit,
                            onDismiss = onDismiss,
                        )
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The label shows Agregando… while isSubmitting is true, the same flag that blocks
            // further clicks on the button.
            Text(
                text = if (isSubmitting.value) "Agregando…" else "Agregar",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Cancel calls onDismiss directly without changing any form state or dialog flag, so
        // closing here leaves the caller's values as they were.
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text("Cancelar")
        }
    }
}
