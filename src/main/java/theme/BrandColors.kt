/*
 * Converts the brand color from its packed-long token into a Compose Color.
 */
package theme

import androidx.compose.ui.graphics.Color
import expenses.ui.ThemeColors

/** The brand color (ThemeColors.primaryColor) as a Compose Color. */
object BrandColors {
    /**
     * Color(ULong) takes the packed color bits.
     */
    val primary = Color(ThemeColors.primaryColor.toULong())
}
