/*
 * Shows the variable income dialog. show runs the composable on the given composer. IncomeForm
 * keeps the amount and description as text, parses the amount on every recomposition, saves
 * through the view model and then tells the caller.
 */
package app.income

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import income.IncomeViewModel

/** The variable income form: an amount and a description, saved through IncomeViewModel. */
object IncomeFormKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(onDismiss: () -> Unit, onSaved: () -> Unit, viewModel: IncomeViewModel?, composer: Composer, changed: Int) {
        // A null view model falls back to the one Hilt provides for the current owner.
        val call: @Composable () -> Unit = { IncomeForm(onDismiss, onSaved, viewModel ?: hiltViewModel()) }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun IncomeForm(onDismiss: () -> Unit, onSaved: () -> Unit, viewModel: IncomeViewModel) {
    val amount = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // A comma is read as the decimal point, so 12,5 gives 12.5, but 1,234.50 becomes 1.234.50 and
    // gives null.
    val value = amount.value.replace(',', '.').toBigDecimalOrNull()
    // Save is enabled only for a parsed amount above zero. Inputs such as 0, -5 or empty text
    // leave it disabled, so the click always has a value, and onSaved runs right after addIncome.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Ingreso variable") },
        text = {
            Column {
                OutlinedTextField(amount.value, { amount.value = it }, label = { Text("Monto") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
                OutlinedTextField(description.value, { description.value = it }, label = { Text("Descripción") }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(onClick = { viewModel.addIncome(value!!, description.value); onSaved() }, enabled = value != null && value.signum() > 0) {
                Text("Guardar")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } }
    )
}
