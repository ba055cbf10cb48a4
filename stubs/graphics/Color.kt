// Adapter: graphics.Color is an invented name for androidx.compose.ui.graphics.Color's companion and copy, colors as packed longs.
package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    @JvmField
    val white: Long = ComposeColor.White.value.toLong()

    @JvmField
    val black: Long = ComposeColor.Black.value.toLong()

    /** Color.copy(alpha = alpha); mask 14 leaves red, green and blue as they are */
    @JvmStatic
    fun withAlpha(alpha: Float, mask: Int, color: Long): Long =
        ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** the same for a Color */
    @JvmStatic
    fun withAlpha(alpha: Float, mask: Int, color: ComposeColor): Long = color.copy(alpha = alpha).value.toLong()

    /** Color equality of two packed colors */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())
}
