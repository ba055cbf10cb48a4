// adapter of the R8-merged static holder zn.a_2 (material icons getters and helpers)
package zn

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The lock icon of the PIN screens. */
    fun H(): ImageVector = Icons.Filled.Lock
}
