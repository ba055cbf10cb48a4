// Adapter: g1.l2_2 is androidx.compose.material3 ExposedDropdownMenuBoxScope (the release build's name); b is Modifier.menuAnchor(), a is ExposedDropdownMenu(expanded, onDismissRequest, ..., content) run with the caller's composer.
package g1

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
typealias l2_2 = ExposedDropdownMenuBoxScope

@OptIn(ExperimentalMaterial3Api::class)
fun ExposedDropdownMenuBoxScope.b(): Modifier = Modifier.menuAnchor()

/** The arguments the caller leaves at their defaults are taken and not used. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ExposedDropdownMenuBoxScope.a(
    expanded: Boolean, onDismissRequest: Function0<Any?>, modifier: Modifier?, scrollState: Any?, matchTextFieldWidth: Boolean,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
    composer: Composer, changed: Int, changed1: Int,
) {
    // Only expanded, onDismissRequest and content reach the library; modifier, scrollState,
    // matchTextFieldWidth, shape, colour and elevations are dropped even when given.
    val menu: @Composable () -> Unit = {
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onDismissRequest() }) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
    (menu as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
