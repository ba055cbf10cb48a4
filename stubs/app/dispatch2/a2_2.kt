// Adapter: app.dispatch2.a2_2 is androidx.compose.foundation.layout.SizeKt (the release build's name); c is fillMaxSize(), f is fillMaxWidth(fraction), h height(height), o is size(size) in dp.
package app.dispatch2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a2_2 {
    /** Modifier.fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.size(size) */
    @JvmStatic
    fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.height(height) */
    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
