// Adapter: app.ui.compose.g1_2(...) is androidx.compose.material3.ColorScheme's constructor (the release build's name), colors as packed longs; d and i are its colour fields.
package app.ui.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The release build's 48-colour constructor in declaration order; the last twelve are the fixed
 * colours (primaryFixed ... onTertiaryFixedVariant), which ColorScheme 1.3 does not hold.
 */
fun g1_2(vararg c: Long): ColorScheme {
    val k = c.map { Color(it.toULong()) }
    return ColorScheme(
        primary = k[0], onPrimary = k[1], primaryContainer = k[2], onPrimaryContainer = k[3],
        inversePrimary = k[4], secondary = k[5], onSecondary = k[6], secondaryContainer = k[7],
        onSecondaryContainer = k[8], tertiary = k[9], onTertiary = k[10], tertiaryContainer = k[11],
        onTertiaryContainer = k[12], background = k[13], onBackground = k[14], surface = k[15],
        onSurface = k[16], surfaceVariant = k[17], onSurfaceVariant = k[18], surfaceTint = k[19],
        inverseSurface = k[20], inverseOnSurface = k[21], error = k[22], onError = k[23],
        errorContainer = k[24], onErrorContainer = k[25], outline = k[26], outlineVariant = k[27],
        scrim = k[28], surfaceBright = k[29], surfaceDim = k[30], surfaceContainer = k[31],
        surfaceContainerHigh = k[32], surfaceContainerHighest = k[33], surfaceContainerLow = k[34],
        surfaceContainerLowest = k[35],
    )
}

// The release build's colour fields as packed longs, lettered in declaration order (a primary,
// b onPrimary, c primaryContainer, d onPrimaryContainer, e inversePrimary, f secondary, g onSecondary,
// h secondaryContainer, i onSecondaryContainer, ...).
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
/**
 * Only d and i are defined here; the other lettered colour fields have no getter in this stub.
 */
val ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
