// Adapter: layout.ArrangementHolderHelper is an invented name for androidx.compose.foundation.layout.Arrangement's spacedBy, taking dp.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object ArrangementHolderHelper {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
