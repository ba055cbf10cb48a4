// Adapter: g2.p0_2 is androidx.compose.ui.graphics.SolidColor (the release build's name); p0_2(color) is its constructor, the colour as a packed long.
package g2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias p0_2 = SolidColor

fun p0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
