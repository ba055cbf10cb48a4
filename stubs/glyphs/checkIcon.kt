// Adapter of the material check icon getter (Icons.Filled.Check) under the name the lock settings sheet calls.
package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

fun checkIcon(): ImageVector = Icons.Filled.Check
