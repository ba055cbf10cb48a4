/*
 * Draws the remaining amount as one padded Text line in a packed colour. It has the three-argument
 * column-content function shape, so a card can call it with its scope first.
 */
package app.summary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

/**
 * Remaining-budget card of the confirmation step: what is left after fixed expenses and savings
 * (clamped at zero by the caller), in the card's colour for over budget, near the limit or neither.
 */
class ScreenContentLambda(
    val isOverBudget: Boolean,
    val isNearLimit: Boolean,
    val color: Long,
    val remaining: BigDecimal,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The cast on the last line turns a composable lambda into a plain Function2, and generic
     * types are erased, so that cast cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A no-argument composable lambda is called with the Composer and a changed-flag Int,
        // which is what the cast relies on. toPlainString keeps the amount out of exponent form,
        // so 1E+3 shows as "Disponible: $1000".
        val body: @Composable () -> Unit = {
            Text("Disponible: $" + remaining.toPlainString(), Modifier.padding(horizontal = 16.dp, vertical = 10.dp), Color(color.toULong()))
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
