// Adapter: animation.Visibility is an invented name for androidx.compose.animation's AnimatedVisibility, called with an explicit composer.
package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
object Visibility {
    @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        val call: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", body)
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @JvmStatic
    fun animatedVisibilityInColumn(scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        val call: @Composable () -> Unit = {
            with(scope) { AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", body) }
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
