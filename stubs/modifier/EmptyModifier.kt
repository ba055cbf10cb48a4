// Adapter: modifier.EmptyModifier is an invented name for androidx.glance.GlanceModifier's companion, the empty modifier.
package modifier

import androidx.glance.GlanceModifier

val EmptyModifier: GlanceModifier get() = GlanceModifier
