package app.breakdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.budget3.OnboardingScreens
import app.checkout3.OnboardingState
import java.math.BigDecimal

/** Breakdown card of the confirmation step: income, fixed expenses and savings, one DetailRow each. */
class BreakdownContent(
    val income: BigDecimal,
    val spent: BigDecimal,
    val total: BigDecimal,
    val state: MutableState<OnboardingState>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        OnboardingScreens.DetailRow("Ingreso mensual", "$" + income.toPlainString(), false, composer, 0, 0)
        OnboardingScreens.DetailRow("Gastos fijos", "$" + spent.toPlainString(), false, composer, 0, 0)
        OnboardingScreens.DetailRow("Ahorro", "$" + total.toPlainString(), false, composer, 0, 0)
    }
}
