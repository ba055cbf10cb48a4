// Adapter: app.dispatch2.a2_2 is androidx.compose.foundation.layout.SizeKt (the release build's name); f is fillMaxSize(fraction).
package app.dispatch2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object a2_2 {
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}
