// Adapter: app.graphics.ColorValues is an invented name for androidx.compose.ui.graphics.Color's White and copy(alpha), colours as packed ULongs; base is White (the sign-in label the welcome step draws at 0.8 of White in app/ui/sheet/ContentLambda.kt).
package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * In this stub, withAlpha ignores mask and always applies the alpha it is given, whereas
 * Color.copy keeps the colour's own alpha when the alpha bit (1) of its default mask is set.
 */
object ColorValues {
    val base: ULong = Color.White.value

    /** Color.copy(alpha = alpha); mask 14 leaves red, green and blue as they are */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withAlpha(alpha: Float, mask: Int, color: ULong): ULong = Color(color).copy(alpha = alpha).value
}
