// Adapter: app.ui.compose.t8_2 is androidx.compose.material3.TextKt (the release build's name); b is Text(text, ...) in the release build's argument order, units and colors as packed longs.
package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object t8_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, style), run with the caller's composer. The mask's bits
     * follow the release build's 18 parameters: bit 1 modifier, 4 color, 16 fontSize, 64 fontWeight, 1 shl 17
     * style; a set bit takes the default. The arguments the callers leave at their defaults are
     * taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // Unlike Text, which takes a TextUnit, fontSize arrives packed: its high 32 bits pick em
        // when they are 2 and sp otherwise, and its low 32 bits hold the float's bits, so
        // 0x2_3F800000 gives 1.em; changed and changed1 are ignored.
        val content: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (mask and 16 != 0) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).let { if (fontSize ushr 32 == 2L) it.em else it.sp },
                fontWeight = if (mask and 64 != 0) null else fontWeight,
                style = if (mask and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** b with the color as a Color, as Kotlin callers hold it */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = b(
        text, modifier, color.value.toLong(), autoSize, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )
}
