// Adapter: app.dispatch2.r1_2 is androidx.compose.foundation.layout's PaddingValuesImpl (the release build's name): padding per side, in dp.
package app.dispatch2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) */
fun r1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
