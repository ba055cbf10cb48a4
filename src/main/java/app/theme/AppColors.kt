package app.theme

import expenses.ui.ThemeColors

/** Text colors of the alerts and revive screens, as packed longs (the slate text tones of ThemeColors). */
object AppColors {
    @JvmField val textPrimary: Long = ThemeColors.linkColor
    @JvmField val textSecondary: Long = ThemeColors.warningColor
}
