/*
 * Renders one of two expenses screens as navigation content, chosen by kind: 0 shows the summary
 * screen with the host padding on its modifier, and any other kind hands the padding straight to
 * the entries screen.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.entries.summary.ExpensesScreen as EntriesExpensesScreen
import app.summary.ExpensesScreen as SummaryExpensesScreen
import androidx.compose.foundation.layout.PaddingValues

class ComposableContent(val host: PaddingValues, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val hc = composer as Composer
        // The summary screen takes no padding of its own, so the host's goes on its modifier.
        val screen: @Composable () -> Unit = when (kind) {
            0 -> { { SummaryExpensesScreen(null, modifier = Modifier.padding(host)) } }
            else -> { { EntriesExpensesScreen(host) } }
        }
        (screen as Function2<Composer, Int, Any?>).invoke(hc, 0)
        return Unit
    }
}
