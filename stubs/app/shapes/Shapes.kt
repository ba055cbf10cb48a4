// Adapter: app.shapes.Shapes is an invented name for androidx.compose.foundation.shape's RoundedCornerShape(dp).
package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic
    fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
