// adapter of the R8-merged static holder pk.u2_2 (material icons getters)
package pk

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.ui.graphics.vector.ImageVector

object u2_2 {
    /** The key icon of the password check screens. */
    fun w(): ImageVector = Icons.Filled.Key
}
