/*
 * Re-exports ui theme colours as top-level values under per-screen names, adds two fixed slate
 * tones and maps a movement name to its icon. Some names share one source, such as TextPrimary and
 * TextPrimaryColor, so changing that source changes both.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import expenses.ui.iconFor

// Text colours of the home sheets (slate scale) under the names they read them by.
val TextPrimary = app.ui.theme.TextPrimary
val TextSecondary = app.ui.theme.TextSecondary
val TextStrong = Color(0xFF1E293B)
val TextHint = Color(0xFF94A3B8)

/** The icon of a movement, looked up from its name as from a category. */
fun categoryEmoji(name: String): String = iconFor(name)

// The fixed-expense form's colours (app/expense/dialog/AddFixedExpenseContent) under the names it reads them by.
val AccentColor = app.ui.theme.Accent
val AccentSoftColor = app.ui.theme.PrimarySoft
val BorderColor = app.ui.theme.DividerColor
val TextPrimaryColor = app.ui.theme.TextPrimary
val TextSecondaryColor = app.ui.theme.TextSecondary
val TextTertiaryColor = app.ui.theme.TextMuted
