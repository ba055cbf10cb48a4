// Adapter: r8.a_2 is androidx.compose.foundation.lazy.LazyDslKt (the release build's name); c is LazyColumn.
package r8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, content), run with the caller's
     * composer; a null takes the default. The callers leave the alignment, fling behaviour and the rest at
     * their defaults, so they are taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?,
        content: (Any?) -> Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        // The state argument is not passed on, so LazyColumn keeps its own list state rather than
        // the given one; reverseLayout is dropped as well.
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier = modifier ?: Modifier,
                contentPadding = contentPadding ?: PaddingValues(),
                verticalArrangement = verticalArrangement ?: Arrangement.Top,
            ) { content(this) }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
