/*
 * Objects that re-expose the shared theme colors and category icons under the movement list's
 * names. Each object's values are computed once, when that object is first used.
 */
package app.entries.summary

import androidx.compose.ui.graphics.Color
import expenses.ui.iconFor

/** The theme's colors (expenses.ui.ThemeColors, packed longs) under the names the movement list uses. */
internal object ThemeColors {
    /**
     * toULong keeps the packed long's bits, and Color(ULong) reads them as an already packed color
     * value.
     */
    val textPrimary = Color(expenses.ui.ThemeColors.linkColor.toULong())
    val textSecondary = Color(expenses.ui.ThemeColors.selectionColor.toULong())
    val textMuted = Color(expenses.ui.ThemeColors.warningColor.toULong())
    val outline = Color(expenses.ui.ThemeColors.successColor.toULong())
    val fixedBackground = Color(expenses.ui.ThemeColors.errorColor.toULong())
}

internal object ComponentTokens {
    val chipSelected = Color(expenses.ui.ThemeColors.primaryColor.toULong())
}

internal object CategoryEmoji {
    fun forCategory(category: String?): String = iconFor(category)
}
