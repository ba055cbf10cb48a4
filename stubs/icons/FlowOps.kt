// Adapter of the material star icon getter (Icons.Filled.Star) that the Plus badge calls as FlowOps.badgeIcon.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object FlowOps {
    fun badgeIcon(): ImageVector = Icons.Filled.Star
}
