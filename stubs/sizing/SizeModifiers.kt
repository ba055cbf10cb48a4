// Adapter: sizing.SizeModifiers is an invented name for androidx.glance.layout.SizeModifiersKt, sizes in dp as floats.
package sizing

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.height

object SizeModifiers {
    /** modifier.height(dp.dp) */
    fun height(modifier: GlanceModifier, dp: Float): GlanceModifier = modifier.height(dp.dp)
}
