// Adapter: graphics.SolidBrush(color) is an invented name for androidx.compose.ui.graphics.SolidColor of a packed colour.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun SolidBrush(color: Long): SolidColor = SolidColor(Color(color.toULong()))
