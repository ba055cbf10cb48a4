package app.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import theme.TextPrimary
import theme.TextSecondary

/**
 * The remainder step (remanente; the release build composes it in ScreenContentLambda2): the
 * expenses already registered for the days gone in the period, then what was left of the last
 * cycle. Continuar saves; an empty field saves 0.
 */
@Composable
fun remanenteStep(state: FirstPeriodAdjustmentState, viewModel: FirstPeriodAdjustmentViewModel) {
    fixedExpenseFlow(step = 2) {
        state.retroactiveExpenses.forEach { expense ->
            val title = expense.productName ?: expense.description ?: expense.category
            infoRow(
                icon = title.take(1),
                title = title,
                subtitle = "$" + expense.amount.toPlainString() + " · " + expense.date.format(dateFormatter),
            )
        }
        Text("¿Cuánto te sobró del ciclo pasado?", color = TextPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold)
        Text(
            "Si te queda dinero disponible de tu ciclo anterior, decláralo aquí para que tu cálculo de hoy sea más preciso.",
            color = TextSecondary,
            fontSize = 13.sp,
        )
        Text("REMANENTE DISPONIBLE", color = TextSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        OutlinedTextField(
            value = state.remanenteInput,
            onValueChange = viewModel::setRemanenteInput,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            "\ud83d\udca1 Si no estás seguro, puedes omitir este paso — empezaremos suponiendo que no te sobró nada.",
            color = Color(0xFF9A6B2C),
            fontSize = 12.sp,
        )
        state.error?.let { Text(it, color = Color(0xFFDC2626), fontSize = 13.sp) }
        // Disabled while saving, so a second save cannot start.
        Button(onClick = { viewModel.saveOnboarding() }, enabled = !state.isSaving, modifier = Modifier.fillMaxWidth()) { Text("Continuar") }
    }
}
