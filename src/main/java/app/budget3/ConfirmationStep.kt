package app.budget3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingStepScreen
import app.icons.StepFourIcon
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Confirmation step (step 4, ShowConfirmationStep's body): income, fixed expenses, savings and
 * what is left. Confirming submits through the view model and moves on once it completed; it is
 * disabled while offline or over budget.
 */
@Composable
fun ConfirmationStep(onConfirm: () -> Unit, onNavigate: ((Int) -> Unit)?, viewModel: DiscountViewModel) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.completed) {
        if (state.completed) onConfirm()
    }

    // As in ShowConfirmationStep: text that does not parse counts as zero, a "%" savings is a
    // share of income cut to cents.
    val income = state.monthlyIncome.toBigDecimalOrNull() ?: BigDecimal.ZERO
    val spent = state.fixedExpenses.fold(BigDecimal.ZERO) { sum, expense -> sum.add(expense.amount) }
    val savings = when {
        state.savingsAmount.isBlank() -> BigDecimal.ZERO
        state.savingsAmount.endsWith("%") -> income.multiply(state.savingsAmount.removeSuffix("%").toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .divide(BigDecimal("100"), 2, RoundingMode.FLOOR)
        else -> state.savingsAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
    val remaining = income.subtract(spent).subtract(savings)
    val isOverBudget = remaining.compareTo(BigDecimal.ZERO) < 0

    OnboardingStepScreen(
        step = 4,
        icon = StepFourIcon,
        title = "Todo listo",
        subtitle = "Confirma tu perfil y empieza ahora",
        lightContent = true,
        onStepSelected = onNavigate,
    ) {
        Text("Ingreso mensual: $${income.toPlainString()}")
        Text("Gastos fijos: $${spent.toPlainString()}")
        Text("Ahorro: $${savings.toPlainString()}")
        Text("Disponible: $${remaining.max(BigDecimal.ZERO).toPlainString()}")
        state.error?.let { Text(it, color = Color(0xFFDC2626)) }
        Button(
            onClick = { viewModel.calculateTotal() },
            enabled = !state.isOffline && !isOverBudget,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Confirmar")
        }
    }
}
