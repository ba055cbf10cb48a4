// Adapter: vector.VectorDefaults is an invented name for androidx.compose.ui.graphics.vector's path defaults; fillType is DefaultFillType.
package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object VectorDefaults {
    val fillType: PathFillType = DefaultFillType
}
