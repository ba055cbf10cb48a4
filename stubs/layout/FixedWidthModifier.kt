// Adapter: layout.FixedWidthModifier is an invented name for Glance's width element (androidx.glance.layout.WidthModifier of a dp dimension, made by GlanceModifier.width).
package layout

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.width

/** The width element of [width], to chain with then. */
fun FixedWidthModifier(width: Dp): GlanceModifier = GlanceModifier.width(width)
