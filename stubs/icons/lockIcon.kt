// Adapter of the material lock icon getter (Icons.Filled.Lock) under the name the lock settings sheet calls.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

fun lockIcon(): ImageVector = Icons.Filled.Lock
