// Adapter: ui.ModifierCompanion is an invented name for androidx.compose.ui.Modifier's companion, the empty modifier; instance is it.
package ui

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField
    val instance: Modifier = Modifier
}
