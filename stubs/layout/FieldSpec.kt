// Adapter: layout.FieldSpec is an invented name for androidx.compose.foundation.layout's RowScopeInstance; weight(modifier, weight, fill) is its Modifier.weight.
package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class FieldSpec private constructor(private val scope: RowScope) {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(scope) { modifier.weight(weight, fill) }

    companion object {
        @JvmField
        val instance = FieldSpec(h0.y1_2.a)
    }
}
