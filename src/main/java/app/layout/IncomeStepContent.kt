package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import app.budget3.ExpenseTextField
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingState
import kotlinx.coroutines.flow.update

/**
 * Body of ShowIncomeStep inside its scaffold: the monthly income is kept as typed in the view
 * model; an income that is empty or not a number shows the message the confirm step would give
 * instead of moving on.
 */
class IncomeStepContent(
    val onNext: () -> Unit,
    val viewModel: DiscountViewModel,
    val state: MutableState<OnboardingState>,
    val id: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            var focused by remember { mutableStateOf(false) }
            var showError by remember { mutableStateOf(false) }
            ExpenseTextField(
                value = state.value.monthlyIncome,
                onValueChange = { text -> viewModel.uiState.update { it.copy(monthlyIncome = text) }; showError = false },
                placeholder = "Ingreso mensual",
                modifier = Modifier,
                prefix = "$ ",
                focused = focused,
                onFocusChanged = { focused = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions.Default,
            )
            if (showError) {
                Text("Ingresa un ingreso válido", color = Color(0xFFDC2626))
            }
            Button(
                onClick = { if (state.value.monthlyIncome.toBigDecimalOrNull() == null) showError = true else onNext() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Siguiente")
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
