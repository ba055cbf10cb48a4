// Adapter: j0.b is androidx.compose.foundation.lazy.LazyListScope's items(count, key, contentType, itemContent) (the release build's name).
package j0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** items(count, key, contentType, itemContent); the item content is a ComposableLambda over (scope, index). */
fun LazyListScope.b(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index -> itemContent.invoke(this, index, currentComposer, 0) }
    items(count, key, contentType, content)
}
