/*
 * Holds typography settings as an immutable value: three integer font weights, a size multiplier,
 * six TextUnit sizes, an optional base font family, and an optional h4 style. Optional per-style
 * font families come last and default to null, so callers pass only the ones they set.
 */
package app.theme3

import androidx.compose.ui.unit.TextUnit
import app.range.ButtonStyle

data class StripeTypography(
    val fontWeightNormal: Int,
    val fontWeightMedium: Int,
    val fontWeightBold: Int,
    val fontSizeMultiplier: Float,
    val xxSmallFontSize: TextUnit,
    val xSmallFontSize: TextUnit,
    val smallFontSize: TextUnit,
    val mediumFontSize: TextUnit,
    val largeFontSize: TextUnit,
    val xLargeFontSize: TextUnit,
    val fontFamily: Int?,
    val h4: ButtonStyle?,
    val body1FontFamily: Int? = null,
    val body2FontFamily: Int? = null,
    val h5FontFamily: Int? = null,
    val h6FontFamily: Int? = null,
    val subtitle1FontFamily: Int? = null,
    val captionFontFamily: Int? = null
)
