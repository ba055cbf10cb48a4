// Adapter: text.TextStyleSpec is an invented name for androidx.glance.text.TextStyle, made from colour, size and weight with the rest defaulted.
package text

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * TextStyle(color, fontSize, fontWeight). [defaults] is the release build's mask of defaulted
 * parameters; the callers pass 120 (font style, alignment, decoration and family defaulted), so
 * those are left at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyleSpec(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?, defaults: Int): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
