// Adapter: components.SurfaceContainer is an invented name for material3's Surface, called with the caller's composer, colours as packed longs.
package components

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SurfaceContainer {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content): mask bit 8 takes the content colour for the colour */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun surface(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val surface: @Composable () -> Unit = {
            val container = Color(color.toULong())
            Surface(
                modifier ?: Modifier, shape, container,
                if (mask and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                tonalElevation.dp, shadowElevation.dp,
            ) {
                (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
        (surface as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
