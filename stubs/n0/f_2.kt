// Adapter: n0.f_2 is androidx.compose.foundation.shape.RoundedCornerShapeKt (the release build's name); b is RoundedCornerShape(size.dp).
package n0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    /** RoundedCornerShape(size: Dp), the size given in dp */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun b(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
