// Adapter: app.material.Theme is an invented name for androidx.compose.material3.MaterialTheme; the extension properties give the colour roles the callers name (colours as packed longs).
package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

val ColorScheme.accentColor: Long get() = primary.value.toLong()

val ColorScheme.cardColor: Long get() = surface.value.toLong()

val ColorScheme.neutralColor: Long get() = surfaceVariant.value.toLong()

val ColorScheme.neutralContentColor: Long get() = onSurfaceVariant.value.toLong()

val ColorScheme.errorColor: Long get() = error.value.toLong()

object Theme {
    @JvmStatic
    fun colors(composer: Composer): ColorScheme = read(composer) { MaterialTheme.colorScheme }

    @JvmStatic
    fun shapes(composer: Composer): Shapes = read(composer) { MaterialTheme.shapes }

    @JvmStatic
    fun typography(composer: Composer): Typography = read(composer) { MaterialTheme.typography }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content), run with the
     * caller's composer; a null takes the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun button(
        onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // This stub ignores changed and mask. Enabled is always the value passed, whereas Button
        // takes true when its mask marks enabled as defaulted. The other arguments here fall back
        // to their defaults only when null.
        val button: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = modifier ?: androidx.compose.ui.Modifier,
                enabled = enabled,
                shape = shape ?: androidx.compose.material3.ButtonDefaults.shape,
                colors = colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(),
                elevation = elevation ?: androidx.compose.material3.ButtonDefaults.buttonElevation(),
                border = border,
                contentPadding = contentPadding ?: androidx.compose.material3.ButtonDefaults.ContentPadding,
            ) {
                // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, androidx.compose.runtime.currentComposer, 0)
                else (content as Function3<Any?, Composer, Int, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (button as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(composer: Composer, value: @Composable () -> T): T {
        var result: Any? = null
        val read: @Composable () -> Unit = { result = value() }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return result as T
    }
}
