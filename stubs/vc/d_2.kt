// Adapter: vc.d_2 is androidx.compose.ui.graphics.Brush.Companion (the release build's name); v is linearGradient with its default mask, w verticalGradient(colorStops) with its defaults.
package vc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

object d_2 {
    /**
     * Brush.linearGradient(colors, start, end): offsets come packed (x in the high 32 bits, y in
     * the low ones); mask bit 2 takes the default start, bit 4 the default end, bit 8 the default tile mode.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(colors: List<*>, start: Long, end: Long, mask: Int): Brush =
        Brush.linearGradient(
            colors as List<Color>,
            if (mask and 2 != 0) Offset.Zero else offset(start),
            if (mask and 4 != 0) Offset.Infinite else offset(end),
            TileMode.Clamp,
        )

    /** Brush.verticalGradient(colorStops), the colours boxed as g2.t_2 */
    @JvmStatic
    fun w(colorStops: Array<Pair<Float, g2.t_2>>): Brush =
        Brush.verticalGradient(*colorStops.map { it.first to it.second.color }.toTypedArray())

    private fun offset(packed: Long) =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
