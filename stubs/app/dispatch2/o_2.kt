// Adapter: app.dispatch2.o_2 is androidx.compose.foundation.layout.BoxKt (the release build's name); d is the box measure policy.
package app.dispatch2

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layout.BoxPolicies

object o_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxPolicies.measurePolicy(alignment, propagateMinConstraints)
}
