// Adapter: h0.c_2 is the release build's merged facade of androidx.compose.foundation.layout PaddingKt, SpacerKt and WindowInsetsPaddingKt; sizes come in dp; K pads a modifier by the insets f (the system bars).
package h0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * f is a padding function, not a WindowInsets value, so it works only through K.
 */
object c_2 {
    /** the system bars' insets, as a padding of a modifier */
    @JvmField val f: (Modifier) -> Modifier = { it.systemBarsPadding() }

    /** Modifier.windowInsetsPadding(insets), the insets as f gives them */
    @JvmStatic
    fun K(modifier: Modifier, insets: (Modifier) -> Modifier): Modifier = insets(modifier)

    /** Modifier.padding(all) */
    @JvmStatic
    fun z(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun z(modifier: Modifier, all: Int): Modifier = z(modifier, all.toFloat())

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = A(modifier, horizontal.toFloat(), vertical.toFloat())

    /** Modifier.padding(horizontal, vertical): mask bit 1 takes the default horizontal, bit 2 the default vertical */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** Modifier.padding(start, top, end, bottom): mask bits 1, 2, 4 and 8 take the defaults */
    @JvmStatic
    fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** Spacer(modifier), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
