// Adapter: h0.i_2 is androidx.compose.foundation.layout.Arrangement (the release build's name); h is spacedBy, the space in dp.
package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    /** spacedBy(space.dp) */
    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun h(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
