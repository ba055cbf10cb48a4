/*
 * Draws one fixed Material 3 text chosen by kind; the body lambda is built and run on each call
 * with a mask of 0.
 */
package app.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The fixed texts of the alerts and revive screens (FixedExpenseScreens' shared contents): 18 the
 * alerts title, 19 the revive title, 20 the empty revive list, 21 the revive button.
 */
class ThemeContent(val kind: Int, val flag: Byte) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                18 -> Text("Alertas")
                19 -> Text("Gastos fijos eliminados")
                20 -> Text("No hay gastos fijos eliminados", color = AppColors.textSecondary)
                else -> Text("Reactivar")
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
