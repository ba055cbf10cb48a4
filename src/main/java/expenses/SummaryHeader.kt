package expenses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/**
 * Dialog that adds a fixed expense (name and amount, paid by card when [cardPayment]); a name
 * already among [expenses] or an amount that is not a number cannot be saved. The due day is set
 * afterwards on the list.
 */
@Composable
fun summaryHeader(
    cardPayment: Boolean,
    expenses: List<String>,
    onSave: (ProfileFixedExpenseDto) -> Unit,
    onDismiss: () -> Unit,
) {
    var name by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf("") }
    val value = amount.toDoubleOrNull()
    val valid = name.isNotBlank() && value != null && expenses.none { it.equals(name.trim(), ignoreCase = true) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(ProfileFixedExpenseDto(name = name.trim(), amount = value!!, dueDay = null, paymentMethod = if (cardPayment) "CARD" else "CASH"))
                },
                enabled = valid,
            ) { Text("Guardar") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancelar") }
        },
        title = { Text("Agregar gasto fijo") },
        text = {
            Column {
                OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Nombre") })
                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    label = { Text("Monto") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }
        },
    )
}
