// Adapter: animation.Visibility is an invented name for androidx.compose.animation's AnimatedVisibility, called with an explicit composer.
package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * changed and defaults are ignored, and enter and exit are used as passed. Compose's
 * AnimatedVisibility swaps in its own enter and exit when their default bits are set.
 */
@Suppress("UNCHECKED_CAST")
object Visibility {
    /** A composable lambda is called through its own invoke: a checked cast to a function type tests the arity, which it does not report as 3. */
    private fun body(content: Any): @Composable AnimatedVisibilityScope.() -> Unit =
        if (content is ComposableLambda) { { content.invoke(this, currentComposer, 0); Unit } } else content as @Composable AnimatedVisibilityScope.() -> Unit

    @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = body(content)
        val call: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", body)
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @JvmStatic
    fun animatedVisibilityInColumn(scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = body(content)
        val call: @Composable () -> Unit = {
            with(scope) { AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", body) }
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
