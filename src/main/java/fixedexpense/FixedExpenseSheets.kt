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
import app.budget.BudgetPlan
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/** Sheet that adds a fixed expense; the category is suggested from the name as it is typed. */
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
) = FixedExpenseForm(
    "Nuevo gasto fijo", null, creditCardEnabled, monthlyIncome, currentTotal, existingNames,
    validateExpense, onPaymentMethodChange, onSave, suggestCategory, onDismiss,
)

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
) = FixedExpenseForm(
    "Editar gasto fijo", expense, creditCardEnabled, monthlyIncome, totalWithoutCurrent, otherNames,
    validateExpense, onPaymentMethodChange, onSave, null, onDismiss,
)

@Composable
private fun FixedExpenseForm(
    title: String,
    expense: ProfileFixedExpenseDto?,
    creditCardEnabled: Boolean,
    monthlyIncome: Double,
    otherTotal: Double,
    otherNames: List<String>,
    validateExpense: (String, Double) -> String?,
    onPaymentMethodChange: (String) -> Unit,
    onSave: (ProfileFixedExpenseDto) -> Unit,
    suggestCategory: (suspend (String) -> String?)?,
    onDismiss: () -> Unit,
) {
    val name = remember { mutableStateOf(expense?.name ?: "") }
    val amount = remember { mutableStateOf(expense?.amount?.let { "%.2f".format(it) } ?: "") }
    val dueDay = remember { mutableStateOf(expense?.dueDay?.toString() ?: "") }
    val method = remember { mutableStateOf(expense?.paymentMethod ?: "CASH") }
    val category = remember { mutableStateOf(expense?.category) }
    if (suggestCategory != null) {
        LaunchedEffect(name.value) { if (name.value.isNotBlank()) category.value = suggestCategory(name.value) ?: category.value }
    }
    val value = amount.value.toDoubleOrNull() ?: 0.0
    val day = dueDay.value.toIntOrNull()
    val error = when {
        otherNames.any { it.equals(name.value.trim(), ignoreCase = true) } -> "Ya tienes un gasto con ese nombre"
        dueDay.value.isNotEmpty() && (day == null || day !in 1..31) -> "El d\u00eda debe estar entre 1 y 31"
        else -> validateExpense(name.value, value)
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title)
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
            if (monthlyIncome > 0.0) Text("Gastos fijos con este: $${"%,.2f".format(otherTotal + value)} de $${"%,.2f".format(monthlyIncome)}")
            if (error != null && name.value.isNotEmpty()) Text(error, color = Color(0xFFDC2626))
            Button(
                onClick = {
                    val base = expense ?: ProfileFixedExpenseDto(name = "", amount = 0.0, dueDay = null)
                    onSave(base.copy(
                        name = name.value.trim(), amount = value, dueDay = day,
                        paymentMethod = if (creditCardEnabled) method.value else "CASH", category = category.value,
                    ))
                },
                enabled = error == null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Guardar") }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Cancelar") }
        }
    }
}
