// Adapter: g2.p0_2(color) is the constructor of androidx.compose.ui.graphics.SolidColor (the release build's name), the colour as a packed long.
package g2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun p0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
