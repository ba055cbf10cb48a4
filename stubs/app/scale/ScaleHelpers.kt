// Adapter: app.scale.ScaleHelpers.densityFactor is the app's screenScale() (expenses.ui), run with the caller's composer.
package app.scale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import expenses.ui.screenScale

object ScaleHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun densityFactor(composer: Composer): Float {
        var factor = 1f
        val read: @Composable () -> Unit = { factor = screenScale() }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return factor
    }
}
