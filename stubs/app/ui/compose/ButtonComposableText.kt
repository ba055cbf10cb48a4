// Adapter: app.ui.compose.ButtonComposable.text is an invented name for material3's Text in the release build's argument order (as t8_2.b); Button is the same Text under the garbled parameter names of app/home2/ButtonLambda.kt (containerColor the colour, contentColor the font size, fontFamily the weight, delegate the style; 0 or null the default).
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object ButtonComposable {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = t8_2.b(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun Button(
        label: String, modifier: Modifier?, containerColor: ULong, onClick: Any?, contentColor: ULong, text: Any?,
        fontFamily: FontWeight?, fontSize: ULong, imageVector: Any?, painterResource: Any?, tint: ULong,
        percentWidth: Int, taskFailed: Boolean, weight: Int, backoffDelayMs: Int, delegate: TextStyle?,
    ) {
        val mask = (if (modifier == null) 2 else 0) or (if (containerColor == 0UL) 4 else 0) or
            (if (contentColor == 0UL) 16 else 0) or (if (fontFamily == null) 64 else 0) or (if (delegate == null) 1 shl 17 else 0)
        t8_2.b(
            label, modifier, containerColor.toLong(), null, contentColor.toLong(), null, fontFamily, 0L, null, null, 0L,
            0, true, 0, 0, delegate, currentComposer, 0, 0, mask,
        )
    }
}
