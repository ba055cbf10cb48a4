// Adapter: graphics.ColorConstants is an invented name for androidx.compose.ui.graphics' Color(argb), colours as packed longs.
package graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    /** Color(0xAARRGGBB) as a packed long */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
