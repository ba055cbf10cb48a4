// Adapter: app.home.ComposeHelpers is the release build's outlined Compose helpers under an invented name (as im.c_2): updateKeyHash writes a node's composite key hash and runs its hook, spacerThenFullWidth draws a Spacer of a height and gives the next modifier at a width fraction, spacerAndFontSize draws one and gives a text size; setCompositeKeyHash, spacerThenFillWidth and spacerThenSp are the name step's names of the same three.
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeHelpers {
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, setKey: Any, hookComposer: Composer, hook: Any) =
        im.c_2.u(keyHash, composer, setKey, hookComposer, hook)

    @JvmStatic
    fun spacerThenFullWidth(modifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier =
        im.c_2.q(modifier, height, composer, next, fraction)

    @JvmStatic
    fun spacerAndFontSize(modifier: Modifier, height: Float, composer: Composer, size: Int): Long =
        im.c_2.b(modifier, height, composer, size)

    @JvmStatic
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, setKey: Any, hookComposer: Composer, hook: Any) =
        im.c_2.u(keyHash, composer, setKey, hookComposer, hook)

    @JvmStatic
    fun spacerThenFillWidth(modifier: Modifier, height: Int, composer: Composer, next: Modifier, fraction: Float): Modifier =
        im.c_2.q(modifier, height.toFloat(), composer, next, fraction)

    @JvmStatic
    fun spacerThenSp(modifier: Modifier, height: Int, composer: Composer, size: Int): Long =
        im.c_2.b(modifier, height.toFloat(), composer, size)
}
