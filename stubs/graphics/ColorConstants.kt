// Adapter: graphics.ColorConstants is an invented name for androidx.compose.ui.graphics' RectangleShape and Color(argb), colours as packed longs.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorConstants {
    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** Color(0xAARRGGBB) as a packed long */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
