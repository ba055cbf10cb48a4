// Adapter: app.ui.compose.t5_2 is androidx.compose.material3.ProgressIndicatorKt (the release build's name); a is the indeterminate CircularProgressIndicator in the release build's argument order, colours as packed longs.
package app.ui.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object t5_2 {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth), run with the caller's composer. The mask's bits
     * follow the release build's parameters: bit 1 modifier, 2 color, 4 strokeWidth; a set bit takes the
     * default. Track colour, stroke cap and gap size are left at their defaults by the callers, so they are
     * taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, mask: Int,
    ) {
        // changed is ignored and 0 is passed on; strokeWidth arrives as a plain float and is read
        // as dp.
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
