// Adapter: app.range.t0_2(...) is androidx.compose.ui.text.TextStyle's shortened constructor (the release build's name) with a default mask, units as packed longs.
package app.range

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing): mask bits 0, 1, 2, 5 and 7
 * (the constructor's slots for these) keep the default; the remaining slots are always defaulted.
 */
@Suppress("UNUSED_PARAMETER")
fun t0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    later1: Long, later2: Int, later3: Long, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else unit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else unit(letterSpacing),
)

/** A packed sp value (as TextUnitKt.getSp gives it) back as a TextUnit. */
private fun unit(packed: Long): TextUnit = java.lang.Float.intBitsToFloat(packed.toInt()).sp
