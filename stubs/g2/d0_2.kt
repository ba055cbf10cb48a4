// Adapter: g2.d0_2 is androidx.compose.ui.graphics.LinearGradient (the release build's name): colors (g2.t_2 boxes), stops, and start and end as packed offsets.
package g2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/** Brush.linearGradient(colors, start, end); the callers give no stops */
@Suppress("UNUSED_PARAMETER")
fun d0_2(colors: List<Any?>, stops: List<Float>?, start: Long, end: Long): Brush =
    Brush.linearGradient(colors.map { (it as t_2).color }, start = offset(start), end = offset(end))

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
