/*
 * Gathers shared text and brand colours into objects and an alias, so screens reach them from
 * app.theme without importing the ui theme package.
 */
package app.theme

import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/** The app's text colours under the names the card screens read them by. */
object AppColors {
    val textPrimary = TextPrimary
    val textSecondary = TextSecondary
}

/** The text colours under the name the remainder step (app/summary/RemanenteStepContent.kt) reads them by. */
typealias NeutralColors = AppColors

/** The accent of the remainder step's button: the brand color. */
object AccentColors {
    val primary = theme.BrandColors.primary
}
