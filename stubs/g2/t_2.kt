// Adapter: g2.t_2 is androidx.compose.ui.graphics.Color (the release build's name), as the release build boxes it around its packed value; b is Color.Black and f Color.White as their packed values, c is copy(alpha).
package g2

import androidx.compose.ui.graphics.Color

/**
 * Compared by identity, unlike Color, so same-colour boxes are unequal.
 */
class t_2(@JvmField val value: Long) {
    /** the Color this box holds */
    val color: Color get() = Color(value.toULong())

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val f: Long = Color.White.value.toLong()

        /** Color.copy(alpha) of a packed color, packed; the mask's bits 2, 4 and 8 leave red, green and blue as they are */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun c(alpha: Float, mask: Int, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
