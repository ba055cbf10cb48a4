/*
 * Two top-level colour constants for the profile rows: the primary and its softest tint.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// The app's teal primary and its lightest tint (expenses.ui.ThemeColors primaryColor and errorColor as Colors), for the profile rows.
val Primary = Color(0xFF00796B)
val PrimarySoft = Color(0xFFE0F2F1)
