package app.budget3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingStepScreen
import kotlinx.coroutines.flow.update

/**
 * Income step (step 1, ShowIncomeStep's body): the monthly income is kept as typed in the view
 * model; an income that is empty or not a number shows the message the confirm step would give
 * instead of moving on.
 */
@Composable
fun IncomeStep(onNext: () -> Unit, viewModel: DiscountViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    var focused by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }

    OnboardingStepScreen(
        step = 1,
        icon = Icons.Outlined.AttachMoney,
        title = "Cuéntanos sobre tu ingreso",
        subtitle = "Base para calcular lo que puedes gastar sin riesgos",
        onStepSelected = null,
    ) {
        ExpenseTextField(
            value = uiState.monthlyIncome,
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
            onClick = { if (uiState.monthlyIncome.toBigDecimalOrNull() == null) showError = true else onNext() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Siguiente")
        }
    }
}
