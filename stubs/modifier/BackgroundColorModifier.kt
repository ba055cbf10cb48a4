// Adapter: modifier.BackgroundColorModifier is an invented name for Glance's background modifier of a colour (androidx.glance.BackgroundModifier, made by GlanceModifier.background).
package modifier

import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.unit.ColorProvider

/** The background element of [color], to chain with then. */
fun BackgroundColorModifier(color: ColorProvider): GlanceModifier = GlanceModifier.background(color)
