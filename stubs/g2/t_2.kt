// Adapter: g2.t_2 is androidx.compose.ui.graphics.Color (the release build's name); f is Color.White as its packed value.
package g2

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val f: Long = Color.White.value.toLong()
}
