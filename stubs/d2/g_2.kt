// Adapter: d2.g_2 is androidx.compose.ui.draw.ClipKt (the release build's name); b is Modifier.clip(shape).
package d2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object g_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
