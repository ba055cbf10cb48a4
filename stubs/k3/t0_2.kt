// Adapter: k3.t0_2 is androidx.compose.ui.text.TextStyle (the release build's name); a is its copy with a default mask, here for the font weight (the slot its one caller gives).
package k3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object t0_2 {
    /** style.copy(fontWeight); mask bit 4 (fontWeight's slot) set keeps the style's weight, the other slots are defaulted */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, textDecoration: Any?, platformStyle: Any?, mask: Int,
    ): TextStyle = if (mask and 4 != 0) style else style.copy(fontWeight = fontWeight)
}
