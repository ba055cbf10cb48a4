// Adapter: the release build names f7.u_2.c the Filled.Pause icon of material-icons-extended's PauseKt, cached once
// built (the library keeps it in a private field).
package f7

import androidx.compose.ui.graphics.vector.ImageVector

object u_2 {
    @JvmField var c: ImageVector? = null
}
