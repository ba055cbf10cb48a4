/*
 * Re-runs one of two composables with the arguments it captured. Kind 4 calls AlertCard, and any
 * other kind calls ReviveFixedExpensesScreen; first and second are cast to that call's parameter
 * types.
 */
package h0

import androidx.compose.runtime.Composer
import app.budget.HomeAlert
import app.home.AlertCard
import app.home.DeletedExpensesViewModel
import app.home.ReviveFixedExpensesScreen

/** Restart block of a two-argument composable: kind 4 is AlertCard(alert, onClick), 5 ReviveFixedExpensesScreen(onBack, viewModel). */
class t_2(val changed: Int, val kind: Int, val first: Any?, val second: Any?) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the saved changed flags and maps the result through j1.p_2.K.
        val flags = j1.p_2.K(changed or 1)
        if (kind == 4) {
            AlertCard(first as HomeAlert, second as Function0<Any?>, composer, flags)
        } else {
            ReviveFixedExpensesScreen(first as Function0<Any?>, second as DeletedExpensesViewModel?, composer, flags)
        }
    }
}
