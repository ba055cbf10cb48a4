/*
 * Builds callbacks that write sizes into a shared MutableState, plus the magnifier modifier. Modes
 * 0 and 1 store a layout's height converted to Dp. The last mode stores a DpSize converted to
 * whole pixels as an IntSize. Mode 2 builds the magnifier modifier, whose size callback is a
 * mode-3 instance sharing the same density and state.
 */
package app.factory

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.ui.SwitchFunction1
import app.ui.screens.MagnifierModifier
import app.ui.screens.MagnifierStyle
import app.ui.screens.MagnifierSupport

/** Size callbacks and the magnifier modifier; [mode] selects which one. */
class MagnifierLambda(
    val density: Density,
    val state: MutableState<Any>,
    val mode: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // The pixel height is divided by density, so 300 px at density 2 becomes 150.dp.
                state.value = with(density) { coordinates.size.height.toDp() }
                return Unit
            }
            1 -> {
                val coordinates = value as LayoutCoordinates
                state.value = with(density) { coordinates.size.height.toDp() }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val sourceCenter = value as () -> Any?
                val center = SwitchFunction1(17, sourceCenter)
                val onSizeChanged = MagnifierLambda(density, state, 3)
                // Throws UnsupportedOperationException when magnifiers are unsupported; the style
                // is Api28 on exactly API 28 and Api29 on any other supported level.
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                val style = if (Build.VERSION.SDK_INT == 28) MagnifierStyle.Api28 else MagnifierStyle.Api29
                return if (MagnifierSupport.isSupported()) MagnifierModifier(center, onSizeChanged, style) else Modifier
            }
            else -> {
                val size = value as DpSize
                // Each side is rounded to whole pixels: at density 2.5, 10.dp by 3.dp becomes 25
                // by 8 px, since 7.5 rounds up to 8.
                state.value = IntSize(
                    with(density) { size.width.roundToPx() },
                    with(density) { size.height.roundToPx() }
                )
                return Unit
            }
        }
    }
}
