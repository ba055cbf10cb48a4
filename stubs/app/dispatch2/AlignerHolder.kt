// Adapter: app.dispatch2.AlignerHolder is an invented name for androidx.compose.foundation.layout.BoxScopeInstance.
package app.dispatch2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance

object AlignerHolder {
    @JvmField
    val instance: BoxScope = BoxScopeInstance
}
