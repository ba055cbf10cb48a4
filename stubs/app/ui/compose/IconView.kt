// Adapter: app.ui.compose.IconView is an invented name for material3's Icon in the release build's argument order (as f3_2.b), the tint as a packed long or a Color.
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconView {
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        f3_2.b(icon, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) =
        f3_2.b(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}
