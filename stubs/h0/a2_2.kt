// Adapter: h0.a2_2 is androidx.compose.foundation.layout SizeKt (the release build's name); sizes in dp.
package h0

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a2_2 {
    /** Modifier.defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** Modifier.height(height) */
    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.size(size) */
    @JvmStatic
    fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
