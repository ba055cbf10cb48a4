/*
 * Points the profile screen's gradients and greys at the shared tokens and at AppColors.
 */
package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import expenses.ui.ComponentTokens

/** The profile screen's gradients and greys, taken from the app's tokens. */
val PrimaryGradient: Brush = ComponentTokens.primaryGradient

val SecondaryGradient: Brush = ComponentTokens.secondaryGradient

/**
 * Same grey as AppColors.textMuted.
 */
val ChevronTint = Color(ComponentTokens.badgeColor.toULong())

/**
 * Fixed value tied to no token; SheetColors also uses it.
 */
val DividerColor = Color(0xFFE5E7EB)

/**
 * Follows AppColors.
 */
val TextSecondary = AppColors.textSecondary
