// Adapter: f7.u_2 is dagger.internal.Preconditions under its obfuscated name; the release build also names f7.u_2.c
// the Filled.Pause icon of material-icons-extended's PauseKt, cached once built (the library keeps it in a private field).
package f7

import androidx.compose.ui.graphics.vector.ImageVector
import dagger.internal.Preconditions

object u_2 {
    @JvmField var c: ImageVector? = null

    fun <T : Any> j(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
