/*
 * Gathers the app's shared text and surface colors under the names the sheets use. Most entries
 * point at existing tokens, and one converts a packed-long token.
 */
package theme

import expenses.ui.AccentColor
import expenses.ui.IconCircleColor
import expenses.ui.SubtitleTextColor
import expenses.ui.TitleTextColor
import androidx.compose.ui.graphics.Color
import expenses.ui.ComponentTokens

/** The app's text and surface colors under the names the sheets read. */
object AppColors {
    val textPrimary = TitleTextColor
    val textSecondary = SubtitleTextColor
    /**
     * badgeColor is a packed long; Color(ULong) reads it as Compose's packed color bits, not as an
     * ARGB int.
     */
    val textMuted = Color(ComponentTokens.badgeColor.toULong())
    val accent = AccentColor
    val iconBackground = IconCircleColor
    /** The account tab's offline banner and guest badge. */
    val mutedBackground = app.ui.theme.SurfaceMuted
    /** The guest avatar's gradient end. */
    val neutral = app.ui.theme.TextSecondary
}
