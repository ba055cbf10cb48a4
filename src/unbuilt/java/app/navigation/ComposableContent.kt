package app.navigation

import app.entries.summary.ExpenseComponents
import app.summary.BudgetScreen
import app.dispatch2.p1_2
import j1.f0_2

/**
 * Renders one of two expenses screens; kind 0 selects the summary package's screen, any other
 * value the entries package's one.
 */
class ComposableContent(val host: p1_2, val kind: Int) : xn.f_2 {
    override fun d(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val hc = composer as f0_2
        when (kind) {
            0 -> BudgetScreen.ExpensesScreen(host, null, null, hc, 0)
            else -> ExpenseComponents.ExpensesScreen(host, null, hc, 0)
        }
        return Unit
    }
}
