// Adapter: z1.a_2 is androidx.compose.ui.ComposedModifierKt (the release build's name); c is Composer.materialize.
package z1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
