/*
 * Fixed Color values for the notification settings screen, each built once when the object is
 * first accessed.
 */
package app.home2

import androidx.compose.ui.graphics.Color

/**
 * The Color-typed theme names NotificationSettings reads (ThemeColors.Primary,
 * ComponentTokens.TextPrimary/TextSecondary/Divider). The app's theme (expenses.ui.ThemeColors
 * and ComponentTokens) holds the same colors as packed longs, which Kotlin cannot read as Color:
 * primaryColor, selectedColor (= linkColor), focusColor (= warningColor), successTint.
 */
object SettingsColors {
    /**
     * These are opaque ARGB literals, where the leading FF means full alpha.
     */
    val Primary = Color(0xFF00796B)
    val TextPrimary = Color(0xFF1E293B)
    val TextSecondary = Color(0xFF6B7280)
    val Divider = Color(0xFFF1F5F9)
}
