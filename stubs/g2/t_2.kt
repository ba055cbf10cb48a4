// Adapter: g2.t_2 is androidx.compose.ui.graphics.Color (the release build's name); b is Color.Black and f Color.White as their packed values.
package g2

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val f: Long = Color.White.value.toLong()
}
