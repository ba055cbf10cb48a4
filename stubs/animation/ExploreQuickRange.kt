// Adapter: animation.ExploreQuickRange is an invented name for slideInVertically/slideOutVertically's offset lambda (mode 2 in, 4 out).
package animation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class ExploreQuickRange(private val mode: Int, private val offsetY: Function1<*, *>) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, (offsetY as (Int) -> Int)(size.height))
}
