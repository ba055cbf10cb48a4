// Adapter: app.foundation.Arrangements is an invented name for androidx.compose.foundation.layout.Arrangement's members; spacedBy takes dp.
package app.foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmStatic
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
