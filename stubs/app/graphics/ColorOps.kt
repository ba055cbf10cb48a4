// Adapter: app.graphics.ColorOps and Colors are invented names for androidx.compose.ui.graphics.Color's white, copy(alpha) and Color(argb), colours as packed longs.
package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * In this stub, ColorOps.copy ignores mask and always applies the alpha it is given, whereas
 * Color.copy keeps the colour's own alpha when the alpha bit (1) of its default mask is set.
 */
object ColorOps {
    @JvmField
    val white: Long = Color.White.value.toLong()

    /** Color.copy(alpha); the mask leaves red, green and blue as they are */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(alpha: Float, mask: Int, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object Colors {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
