// Adapter: app.ui.compose.f3_2 is androidx.compose.material3.IconKt (the release build's name); b is Icon(imageVector, contentDescription, modifier, tint), tint as a packed long.
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object f3_2 {
    /** Icon(imageVector, contentDescription, modifier, tint), run with the caller's composer: mask bit 4 takes the default modifier, bit 8 the default tint */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        // changed is ignored and 0 is passed on, so the caller's change flags never reach Icon.
        val content: @Composable () -> Unit = {
            Icon(
                icon,
                contentDescription,
                if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
