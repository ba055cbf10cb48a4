/*
 * Gives SavingsDialogContent Compose colors under the names it expects. Packed-long tokens are
 * converted here, and the divider grey is shared with the profile screen.
 */
package theme

import androidx.compose.ui.graphics.Color
import expenses.ui.AccentColor
import expenses.ui.ComponentTokens
import expenses.ui.SubtitleTextColor
import expenses.ui.TitleTextColor

/**
 * The sheet colors that SavingsDialogContent reads as ThemeColors.TextPrimary, .Divider, ... (its
 * Kotlin names of the app's tokens; the Java expenses.ui.ThemeColors holds them only as packed longs).
 */
object SheetColors {
    val TextPrimary = TitleTextColor
    val TextSecondary = SubtitleTextColor
    /**
     * Same conversion and value as AppColors.textMuted.
     */
    val TextMuted = Color(ComponentTokens.badgeColor.toULong())
    /**
     * Divider and SliderTrack both reuse ProfileColors' DividerColor, so they always match.
     */
    val Divider = DividerColor
    val SliderTrack = DividerColor
}

/** The accent that SavingsDialogContent reads as ComponentTokens.Accent. */
object SheetTokens {
    /**
     * A separate object, so the accent is read as SheetTokens.Accent.
     */
    val Accent = AccentColor
}
