// Adapter: app.ui.theme.BrandColors is an invented name for the first commit's brand colours in expenses.ui.ThemeColors, as packed longs: primary is primaryColor, secondary secondaryColor.
package app.ui.theme

import expenses.ui.ThemeColors

object BrandColors {
    @JvmField val primary: Long = ThemeColors.primaryColor
    @JvmField val secondary: Long = ThemeColors.secondaryColor
}
