// Adapter: shapes.Dimens is an invented name for androidx.compose.foundation.shape's RoundedCornerShape; rounded takes dp.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Dimens {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
