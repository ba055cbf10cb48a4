// Adapter: app.dispatch2.BoxMeasure is an invented name for androidx.compose.foundation.layout's Box(modifier) with no content, called with the caller's composer.
package app.dispatch2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BoxMeasure {
    /**
     * This stub ignores changed and passes 0 in its place, whereas the library's Box(modifier,
     * composer, changed) reads those bits when deciding whether it may skip.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Box(modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
