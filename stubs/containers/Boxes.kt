// Adapter: containers.Boxes is an invented name for androidx.glance.layout.BoxKt; box is Glance's Box run with the caller's composer.
package containers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

object Boxes {
    /** Box(modifier, contentAlignment, content); a null alignment takes Box's default (top start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun box(modifier: GlanceModifier, contentAlignment: Alignment?, content: @Composable () -> Unit, composer: Composer, changed: Int) {
        // The caller's changed flags are ignored and the wrapper runs with 0.
        val box: @Composable () -> Unit = { Box(modifier, contentAlignment ?: Alignment.TopStart, content) }
        (box as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
