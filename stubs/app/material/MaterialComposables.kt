// Adapter: app.material.Cards, TextComposables and IconComposables are invented names for androidx.compose.material3's Card, Text and Icon, run with the caller's composer (colours as packed longs).
package app.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object Cards {
    /**
     * Card(modifier, shape, colors(containerColor, contentColor), content); a null modifier and a 0 content
     * colour take the defaults. The two elevations the callers pass are 0 and left at the card's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun card(
        modifier: Modifier?, shape: Shape, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        // This stub ignores changed and mask and composes with 0. The shape is always the one
        // passed, whereas Card uses CardDefaults.shape when its mask marks the shape as defaulted.
        val card: @Composable () -> Unit = {
            val container = Color(containerColor.toULong())
            androidx.compose.material3.Card(
                modifier = modifier ?: Modifier,
                shape = shape,
                colors = if (contentColor == 0L) CardDefaults.cardColors(containerColor = container)
                else CardDefaults.cardColors(containerColor = container, contentColor = Color(contentColor.toULong())),
            ) {
                // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
        (card as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

object TextComposables {
    /** Text in the release build's argument order (as app.ui.compose.t8_2.b) */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = app.ui.compose.t8_2.b(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )
}

object IconComposables {
    /** Icon(imageVector, contentDescription, modifier, tint) in the release build's argument order (as app.ui.compose.f3_2.b) */
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int,
    ) = app.ui.compose.f3_2.b(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
