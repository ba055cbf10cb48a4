package app.theme

import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/** The app's text colours under the names the card screens read them by. */
object AppColors {
    val textPrimary = TextPrimary
    val textSecondary = TextSecondary
}
