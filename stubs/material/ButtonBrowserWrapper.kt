// Adapter: material.ButtonBrowserWrapper.scaffold is an invented name for material3's Scaffold, called with an explicit composer.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Runs Scaffold through a lambda called with changed 0, so the caller's changed bits go unused.
 */
@Suppress("UNCHECKED_CAST")
object ButtonBrowserWrapper {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets, content); a set bit of defaults keeps that parameter's default */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: WindowInsets?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        // With bit 128 set, the content colour follows the theme background even when bit 64 is
        // clear and a container colour is given, whereas Scaffold's own default follows
        // containerColor.
        val call: @Composable () -> Unit = {
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = (topBar as (@Composable () -> Unit)?) ?: {},
                bottomBar = (bottomBar as (@Composable () -> Unit)?) ?: {},
                snackbarHost = (snackbarHost as (@Composable () -> Unit)?) ?: {},
                floatingActionButton = (floatingActionButton as (@Composable () -> Unit)?) ?: {},
                floatingActionButtonPosition = if (defaults and 32 != 0) FabPosition.End else when (fabPosition) { 0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End },
                containerColor = if (defaults and 64 != 0) androidx.compose.material3.MaterialTheme.colorScheme.background else Color(containerColor.toULong()),
                contentColor = if (defaults and 128 != 0) androidx.compose.material3.contentColorFor(androidx.compose.material3.MaterialTheme.colorScheme.background) else Color(contentColor.toULong()),
                contentWindowInsets = insets ?: ScaffoldDefaults.contentWindowInsets,
                content = if (content is ComposableLambda) {
                    // A checked cast to a function type tests the arity, which a composable
                    // lambda does not report as 3; its own invoke takes the padding.
                    { padding -> content.invoke(padding, currentComposer, 0); Unit }
                } else {
                    content as @Composable (PaddingValues) -> Unit
                }
            )
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
