// Adapter: app.dispatch2.AlignerHolder is an invented name for androidx.compose.foundation.layout.BoxScopeInstance (Modifier.align in a Box).
package app.dispatch2

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AlignerHolder {
    @JvmStatic
    val instance: AlignerHolder get() = this

    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}
