// Adapter: graphics.Palette is an invented name for androidx.compose.ui.graphics.Color's constants.
package graphics

import androidx.compose.ui.graphics.Color

object Palette {
    val transparent: Color get() = Color.Transparent
}
