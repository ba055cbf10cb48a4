package expenses.ui

import androidx.compose.ui.graphics.Color

/** Colors of the app-lock screens: the app's teal accent on slate text. */
val AccentColor = Color(0xFF00796B)

val IconCircleColor = Color(0xFFE0F2F1)

val TitleTextColor = Color(0xFF0F172A)

val SubtitleTextColor = Color(0xFF64748B)
