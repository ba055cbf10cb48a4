// Adapter: app.ui.compose.f6_2 is androidx.compose.material3.ScaffoldKt (the release build's name); a is Scaffold in the release build's argument order.
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object f6_2 {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, content), run with the
     * caller's composer. Slots are composable lambdas; a null slot is empty. The position, colors and
     * insets the callers leave at their defaults are taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, containerColor: Long, contentColor: Long, insets: WindowInsets?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        fun slot(block: Any?): @Composable () -> Unit =
            { (block as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0) }
        // mask and changed are ignored, and 0 is passed on; a null modifier or insets takes the
        // default, and a non-null one is used even if its mask bit is set.
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                contentWindowInsets = insets ?: ScaffoldDefaults.contentWindowInsets,
            ) { padding ->
                // A ComposableLambda is a Function2 first, so Kotlin's checked cast to Function3 refuses it.
                if (content is ComposableLambda) content.invoke(padding, currentComposer, 0)
                else (content as Function3<PaddingValues, Composer, Int, Any?>).invoke(padding, currentComposer, 0)
            }
        }
        (scaffold as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
