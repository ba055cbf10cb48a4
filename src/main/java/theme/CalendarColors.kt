/*
 * Gives the date pickers aliases of the expense screen's color tokens.
 */
package theme

import androidx.compose.ui.graphics.Color
import expenses.ui.AccentColor
import expenses.ui.IconCircleColor
import expenses.ui.SubtitleTextColor
import expenses.ui.TitleTextColor

/** Colors of the date pickers: the app's teal accent, its light tint for a chosen range, slate text. */
val Accent = AccentColor

/**
 * Fills the days between a chosen start and end.
 */
val RangeHighlight = IconCircleColor

/**
 * Day numbers and headers.
 */
val TextPrimary = TitleTextColor

/**
 * Secondary text.
 */
val TextMuted = SubtitleTextColor
