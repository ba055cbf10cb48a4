/*
 * Builds the optional savings-goal step: one amount field and quick-pick percentage chips, all
 * writing through viewModel.updateSavingsGoal. The field shows uiState.savingsAmount directly and
 * keeps no text of its own, so it displays whatever the view model stores after each update. Only
 * the focus highlight is local state.
 */
package app.budget3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingCard
import app.icons.savingsGoalIcon
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Each percentage becomes one chip that sets the goal from the monthly income.
 */
val savingsPercentOptions: List<Int> = listOf(5, 10, 15, 20)

@Composable
fun SavingsGoalSection(onNext: () -> Unit, onBack: (Int) -> Unit, viewModel: DiscountViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // Income text that does not parse as a decimal counts as zero, and then every percentage chip
    // sets the goal to "0".
    val income = uiState.monthlyIncome.toBigDecimalOrNull() ?: BigDecimal.ZERO

    OnboardingCard(
        step = 3,
        icon = savingsGoalIcon,
        title = "Meta de ahorro mensual",
        subtitle = "Opcional. Se reserva antes de calcular tu disponible",
        onBack = onBack,
    ) {
        var goalFocused by remember { mutableStateOf(false) }
        ExpenseTextField(
            value = uiState.savingsAmount,
            onValueChange = { viewModel.updateSavingsGoal(it) },
            placeholder = "Meta de ahorro",
            modifier = Modifier,
            prefix = "$ ",
            focused = goalFocused,
            onFocusChanged = { goalFocused = it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions.Default,
        )
        // Each option gets weight 1f, so the chips share the row width equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            savingsPercentOptions.forEach { pct ->
                Text(
                    "$pct%",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f)
                        .clickable {
                            // The goal is income times the percentage, divided by 100 with no
                            // decimals and rounded down: an income of 12345.67 at 15% gives
                            // 1851.8505, which is stored as "1851".
                            viewModel.updateSavingsGoal(
                                income.multiply(BigDecimal(pct.toLong())).divide(BigDecimal(100), 0, RoundingMode.DOWN).toPlainString()
                            )
                        }
                        .padding(vertical = 8.dp),
                )
            }
        }
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
            Text("Siguiente")
        }
    }
}
