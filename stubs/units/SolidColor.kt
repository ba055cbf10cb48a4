// Adapter: units.SolidColor is an invented name for Glance's fixed colour provider (androidx.glance.unit.ColorProvider of a Color), colours as packed longs.
package units

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

fun SolidColor(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))
