// Adapter: app.dispatch2.PaddingModifiers is an invented name for androidx.compose.foundation.layout's padding modifiers and Spacer.
package app.dispatch2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    /** The navigation bars' insets */
    @JvmField
    val defaultInsets: (Modifier) -> Modifier = { it.navigationBarsPadding() }

    @JvmStatic
    fun applyInsets(modifier: Modifier, insets: (Modifier) -> Modifier): Modifier = insets(modifier)

    /** padding(start, top, end, bottom); the set bits of defaults leave those sides at 0 */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Int, bottom: Int, defaults: Int): Modifier = modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp,
        if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp,
        if (defaults and 8 != 0) 0.dp else bottom.dp
    )

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(all) */
    @JvmStatic
    fun uniformPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(start, top, end, bottom) with every side a Float; the set bits of defaults leave those sides at 0 */
    @JvmStatic
    fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp,
        if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp,
        if (defaults and 8 != 0) 0.dp else bottom.dp
    )

    /** Spacer(modifier), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun spacer(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
