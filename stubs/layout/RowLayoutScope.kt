// Adapter: defaultWeight(modifier) is androidx.glance.layout.RowScope's member extension defaultWeight called with the modifier as argument.
package layout

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

/** modifier.defaultWeight() in this row */
fun RowScope.defaultWeight(modifier: GlanceModifier): GlanceModifier = with(this) { modifier.defaultWeight() }
