// Adapter: symbols.CoroutineUtils is an invented name for a material icons getter; deleteIcon is Icons.Outlined.Delete.
package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object CoroutineUtils {
    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Outlined.Delete
}
