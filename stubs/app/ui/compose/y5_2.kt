// Adapter: app.ui.compose.y5_2 is androidx.compose.material3 CardKt/CardDefaults and ButtonKt (the release build's name); c is Card, n cardColors, o cardElevation, b Button, m TextButton.
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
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
        // Unlike Card, which takes a whole CardElevation, elevation here is only the resting Dp
        // that o gives, so the pressed, focused, hovered, dragged and disabled elevations always
        // keep their defaults; mask is not read.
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
        // Only the container colour is set; the content and disabled colours always come from
        // cardColors' defaults.
        val read: @Composable () -> Unit = { colors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return colors!!
    }

    /** cardElevation(defaultElevation): the mask's set bits leave the other five elevations at their defaults */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun o(mask: Int, defaultElevation: Int): Dp = defaultElevation.dp

    /** Button(onClick, modifier, enabled, shape, colors, content), run with the caller's composer; a null takes the default */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // elevation, border and contentPadding are ignored, so Button always uses its defaults for
        // them; mask is not read.
        val button: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
            ) { rowContent(content, this) }
        }
        (button as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** TextButton(onClick, modifier, enabled, content), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun m(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // shape, colors and border are ignored, so TextButton always takes its default shape,
        // colours and border.
        val button: @Composable () -> Unit = {
            TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled) { rowContent(content, this) }
        }
        (button as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: Any, scope: RowScope) {
        // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
        if (content is ComposableLambda) content.invoke(scope, currentComposer, 0)
        else (content as Function3<RowScope, Composer, Int, Any?>).invoke(scope, currentComposer, 0)
    }
}
