// Adapter: layout.RowLayoutScope is androidx.glance.layout.RowScope (an invented name); defaultWeight is its member extension called with the modifier as argument.
package layout

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

typealias RowLayoutScope = RowScope

/** modifier.defaultWeight() in this row */
fun RowScope.defaultWeight(modifier: GlanceModifier): GlanceModifier = with(this) { modifier.defaultWeight() }
