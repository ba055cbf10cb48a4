/*
 * Declares the summary screens' colours as top-level constants, then a second set of names for the
 * income sheet.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colores de la app que usan las pantallas de resumen (gama slate, acento teal).
val TextPrimary = Color(0xFF0F172A)
val TextBody = Color(0xFF334155)
val TextSecondary = Color(0xFF64748B)
val SurfaceMuted = Color(0xFFF1F5F9)
val ChipBackground = Color(0xFFF1F5F9)
val BorderMuted = Color(0xFFCBD5E1)
val Accent = Color(0xFF00796B)

// The income sheet's names for the same scale.
val TextMuted = Color(0xFF94A3B8)
val DividerColor = Color(0xFFE5E7EB)
/**
 * These alias the values above, so changing BorderMuted, SurfaceMuted or Accent also changes them.
 */
val BorderColor = BorderMuted
val CardBackground = SurfaceMuted
val AmountColor = Accent
