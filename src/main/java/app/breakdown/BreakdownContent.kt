/*
 * Draws the three amount rows of the confirmation breakdown when it is called as a function object
 * with a ColumnScope and a Composer. The rows are laid out in whatever column the caller supplies.
 */
package app.breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout3.OnboardingState
import java.math.BigDecimal

/**
 * Breakdown card of the confirmation step: income, fixed expenses and savings, a row each, in the
 * card's content colour (OnboardingScreens.DetailRow draws white, for the dark hint card, and the
 * theme's card colour is light).
 */
class BreakdownContent(
    val income: BigDecimal,
    val spent: BigDecimal,
    val total: BigDecimal,
    val state: MutableState<OnboardingState>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val rows = @Composable {
            row("Ingreso mensual", income)
            row("Gastos fijos", spent)
            row("Ahorro", total)
        }
        (rows as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun row(label: String, amount: BigDecimal) =
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), Arrangement.SpaceBetween) {
            Text(label)
            // toPlainString avoids exponent notation, so a value like 1E+3 prints 1000. No
            // grouping or rounding is applied, so 1234.5 prints $1234.5.
            Text("$" + amount.toPlainString())
        }
}
