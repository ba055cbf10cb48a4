// Adapter: app.iconset.IconSet is an invented name for material icons; income() is AttachMoney.
package app.iconset

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.ui.graphics.vector.ImageVector

object IconSet {
    @JvmStatic
    fun income(): ImageVector = Icons.Outlined.AttachMoney
}
