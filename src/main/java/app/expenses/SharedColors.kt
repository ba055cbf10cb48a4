/*
 * Re-exports the app theme's primary and secondary text colours so code in this package can read
 * them by these names.
 */
package app.expenses

import app.ui.theme.TextPrimary as AppTextPrimary
import app.ui.theme.TextSecondary as AppTextSecondary

/** The app's text colours under the names the home sheets read them by. */
object SharedColors {
    val TextPrimary = AppTextPrimary
    val TextSecondary = AppTextSecondary
}
