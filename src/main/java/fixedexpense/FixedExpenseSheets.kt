@file:OptIn(ExperimentalMaterial3Api::class)

package fixedexpense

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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.budget.BudgetPlan
import app.ui.finance.PlannerViewModel
import app.expense.dialog.AddFixedExpenseContent
import app.expense.dialog.FixedExpenseType
import app.format.RateFormatter
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import theme.PrimaryGradient
import theme.SecondaryGradient
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/**
 * Sheet that adds a fixed expense through the first commit's form (AddFixedExpenseContent): a
 * monthly expense goes to [onSave]; an installment plan (MSI) to [createMsiExpense]. The category
 * is suggested from the name as it is typed.
 */
@Composable
fun AddFixedExpenseSheet(
    creditCardEnabled: Boolean,
    cardCutoffDay: Int?,
    monthlyIncome: Double,
    currentTotal: Double,
    budgetPlan: BudgetPlan?,
    existingNames: List<String>,
    validateExpense: (String, Double) -> String?,
    onPaymentMethodChange: (String) -> Unit,
    onSave: (ProfileFixedExpenseDto) -> Unit,
    suggestCategory: suspend (String) -> String?,
    onDismiss: () -> Unit,
    // The profile's view model (the one ProfileScreen holds): FinanceScreens' FixedExpensesSheet
    // hands the sheet no installment save.
    createMsiExpense: suspend (CreateFixedExpenseMsiRequestDto) -> Result<Unit> = hiltViewModel<PlannerViewModel>()::createMsiExpense,
) {
    val name = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val type = remember { mutableStateOf(FixedExpenseType.RECURRENTE) }
    val amount = remember { mutableStateOf("") }
    val purchaseDate = remember { mutableStateOf(LocalDate.now()) }
    val installments = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val dueDay = remember { mutableStateOf("") }
    val method = remember { mutableStateOf("CASH") }
    val scheduleMode = remember { mutableStateOf(1) }
    val startMonth = remember { mutableStateOf(YearMonth.now()) }
    val firstDueDate = remember { mutableStateOf<LocalDate?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }
    LaunchedEffect(name.value) { if (name.value.isNotBlank()) suggestCategory(name.value)?.let { category.value = it } }
    LaunchedEffect(method.value) { onPaymentMethodChange(method.value) }
    val isInstallment = type.value == FixedExpenseType.MSI
    // A count that is not a whole number counts as one installment (CallbackInvoker kind 0).
    val count = installments.value.trim().toIntOrNull()?.takeIf { it > 0 } ?: 1
    val total = amount.value.trim().toBigDecimalOrNull()
    val installmentAmount = if (isInstallment && total != null) total.divide(BigDecimal(count), 2, RoundingMode.HALF_UP) else null
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        AddFixedExpenseContent(
            { _, _ -> }, {}, true, isInstallment, installmentAmount, count, onSave,
            validateExpense(name.value, total?.toDouble() ?: 0.0) == null && (isInstallment || isDueDay(dueDay.value)), PrimaryGradient, SecondaryGradient, false, false,
            rememberCoroutineScope(), createMsiExpense, onDismiss, cardCutoffDay.takeIf { creditCardEnabled },
            name, category, type, amount, purchaseDate, installments, error, dueDay, method, scheduleMode, startMonth,
            firstDueDate, remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, isSubmitting,
            remember { mutableStateOf(false) }, 0.0, remember { RateFormatter() },
        )
    }
}

/** Sheet that edits a fixed expense; fields it does not show keep their values. */
@Composable
fun EditFixedExpenseSheet(
    expense: ProfileFixedExpenseDto,
    creditCardEnabled: Boolean,
    cardCutoffDay: Int?,
    monthlyIncome: Double,
    totalWithoutCurrent: Double,
    budgetPlan: BudgetPlan?,
    otherNames: List<String>,
    validateExpense: (String, Double) -> String?,
    onPaymentMethodChange: (String) -> Unit,
    onSave: (ProfileFixedExpenseDto) -> Unit,
    onDismiss: () -> Unit,
) {
    val name = remember { mutableStateOf(expense.name) }
    val amount = remember { mutableStateOf("%.2f".format(Locale.US, expense.amount)) }
    val dueDay = remember { mutableStateOf(expense.dueDay?.toString() ?: "") }
    val method = remember { mutableStateOf(expense.paymentMethod) }
    val value = amount.value.toDoubleOrNull() ?: 0.0
    val day = dueDay.value.trim().toIntOrNull()
    val error = validateExpense(name.value, value)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Editar gasto fijo")
            OutlinedTextField(name.value, { name.value = it }, label = { Text("Nombre") }, singleLine = true)
            OutlinedTextField(
                amount.value, { amount.value = it }, label = { Text("Monto") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
            OutlinedTextField(
                dueDay.value, { dueDay.value = it }, label = { Text("D\u00eda de pago") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            if (creditCardEnabled) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("CASH" to "Efectivo", "CARD" to "Tarjeta").forEach { (key, label) ->
                        FilterChip(method.value == key, { method.value = key; onPaymentMethodChange(key) }, { Text(label) })
                    }
                }
            }
            if (error != null && name.value.isNotEmpty()) Text(error, color = Color(0xFFDC2626))
            Button(
                onClick = {
                    onSave(expense.copy(
                        name = name.value.trim(), amount = value, dueDay = day,
                        paymentMethod = if (creditCardEnabled) method.value else "CASH",
                    ))
                },
                enabled = error == null && isDueDay(dueDay.value),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Guardar") }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Cancelar") }
        }
    }
}

/** The form checks the due day where it parses it: a typed day is one of 1..31, as an income row's day is. */
private fun isDueDay(text: String) = text.isBlank() || text.trim().toIntOrNull() in 1..31
