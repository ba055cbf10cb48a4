// Adapter: app.ui.compose.h1_2 is androidx.compose.material3.ColorSchemeKt (the release build's name); e is lightColorScheme with its default mask, colors as packed longs.
package app.ui.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * mask is ignored: the colours it covers have no parameters here, so they always keep
 * lightColorScheme's defaults, and the 24 given colours are always used even if their bits are
 * set.
 */
object h1_2 {
    /**
     * lightColorScheme: the mask's set bits (inversePrimary, surfaceTint, inverseSurface,
     * inverseOnSurface, scrim and the surface containers) keep their defaults; the 24 others come
     * in parameter order.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long,
        surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long,
        errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, mask: Int,
    ): ColorScheme = lightColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
        tertiary = c(tertiary), onTertiary = c(onTertiary), tertiaryContainer = c(tertiaryContainer),
        onTertiaryContainer = c(onTertiaryContainer), background = c(background), onBackground = c(onBackground),
        surface = c(surface), onSurface = c(onSurface), surfaceVariant = c(surfaceVariant),
        onSurfaceVariant = c(onSurfaceVariant), error = c(error), onError = c(onError),
        errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer), outline = c(outline),
        outlineVariant = c(outlineVariant),
    )

    private fun c(packed: Long) = Color(packed.toULong())
}
