/*
 * Draws a Material 3 top app bar whose title is one of two shared composables, picked by kind, and
 * whose navigation icon button calls onBack. The object is itself the composable lambda: invoke
 * wraps the bar in a composable lambda and runs it in the caller's composer with zero change
 * flags.
 */
package app.scaffold

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.home.iconContent21
import app.home.sharedContent18
import app.home.sharedContent19

/** Top bar with a back arrow: kind 6 is the alerts screen's, 8 the revive screen's. */
class TopBarContent(val kind: Int, val onBack: Function0<Any?>) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 6, not only 8, gets the second title.
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = { (if (kind == 6) sharedContent18 else sharedContent19).invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = { onBack() }) { iconContent21.invoke(currentComposer, 0) } },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
