// Adapter: material.FloatingButtons.floatingButton is an invented name for material3's FloatingActionButton, called with an explicit composer.
package material

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Suppress("UNCHECKED_CAST")
object FloatingButtons {
    @JvmStatic
    fun floatingButton(onClick: () -> Unit, modifier: Modifier?, shape: Shape, containerColor: Color, contentColor: Color, content: Any?, composer: Composer, changed: Int) {
        // Calls FloatingActionButton with changed 0, so the caller's changed bits are unused; the
        // elevation keeps its default.
        val call: @Composable () -> Unit = {
            FloatingActionButton(onClick, modifier ?: Modifier, shape, containerColor, contentColor, content = (content as (@Composable () -> Unit)?) ?: {})
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
