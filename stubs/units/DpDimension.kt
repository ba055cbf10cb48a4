// Adapter: units.DpDimension is an invented name for a Glance dp dimension (androidx.glance.unit.Dimension.Dp), given as the Dp it holds.
package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun DpDimension(dp: Float): Dp = dp.dp
