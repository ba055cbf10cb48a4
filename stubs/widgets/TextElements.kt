// Adapter: widgets.TextElements is an invented name for androidx.glance.text.TextKt; text is Glance's Text run with the caller's composer.
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

object TextElements {
    /**
     * Text(text, modifier, style, maxLines). The callers pass null for the modifier and 0 for the
     * line count where Text's defaults apply (no modifier, no line limit), so those take the defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(text: String, modifier: GlanceModifier?, style: TextStyle, maxLines: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(text, modifier ?: GlanceModifier, style, if (maxLines > 0) maxLines else Int.MAX_VALUE)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
