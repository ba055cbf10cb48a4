// Adapter: material.SwitchIcon is androidx.compose.material3 ExposedDropdownMenuDefaults (an invented name); draw is TrailingIcon(expanded) run with the caller's composer.
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object SwitchIcon {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun draw(expanded: Boolean, modifier: Any?, composer: Composer, changed: Int) {
        // The modifier argument is not passed on, and changed is replaced by 0.
        val icon: @Composable () -> Unit = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
        (icon as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
