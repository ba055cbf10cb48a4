// Adapter: g2.z_2 is androidx.compose.ui.graphics.ColorKt (the release build's name), colors as packed longs.
package g2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * box returns a Compose Color, not t_2, so a cast to t_2 fails.
 */
object z_2 {
    /** Color(0xAARRGGBB) as its packed value */
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()

    /** Color(0xAARRGGBB) of an Int as its packed value */
    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()

    /** the Color of a packed value as an object, where the release build boxes one (new t_2(value)) */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    /** luminance of a packed color */
    @JvmStatic
    fun x(color: Long): Float = Color(color.toULong()).luminance()

    /** a packed color as ARGB (toArgb) */
    @JvmStatic
    fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
