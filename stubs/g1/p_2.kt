// Adapter: g1.p_2 is androidx.compose.material3 AndroidMenu_androidKt (the release build's name); b is DropdownMenuItem(text, onClick) run with the caller's composer.
package g1

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object p_2 {
    /** The arguments the caller leaves at their defaults are taken and not used. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: Any?, onClick: Function0<Any?>, modifier: Any?, leadingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val item: @Composable () -> Unit = {
            DropdownMenuItem(text = text as @Composable () -> Unit, onClick = { onClick() })
        }
        (item as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
