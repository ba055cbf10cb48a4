// Adapter: app.ui.compose.y5_2 is androidx.compose.material3 CardKt/CardDefaults (the release build's name); c is Card, n cardColors, o cardElevation.
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object y5_2 {
    /** Card(modifier, shape, colors, elevation, content), run with the caller's composer; a null takes the default */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: Dp?, content: Any, composer: Composer, changed: Int, mask: Int) {
        val card: @Composable () -> Unit = {
            Card(
                modifier = modifier ?: Modifier,
                shape = shape ?: CardDefaults.shape,
                colors = colors ?: CardDefaults.cardColors(),
                elevation = if (elevation != null) CardDefaults.cardElevation(defaultElevation = elevation) else CardDefaults.cardElevation(),
            ) {
                // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
        (card as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** CardDefaults.cardColors(containerColor), the color as a packed long */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun n(containerColor: Long, composer: Composer, changed: Int): CardColors {
        var colors: CardColors? = null
        val read: @Composable () -> Unit = { colors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return colors!!
    }

    /** cardElevation(defaultElevation): the mask's set bits leave the other five elevations at their defaults */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun o(mask: Int, defaultElevation: Int): Dp = defaultElevation.dp
}
