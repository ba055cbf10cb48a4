// Adapter: runtime.GroupComposer is androidx.compose.runtime.Composer (an invented name); the extensions give the members it is called with.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias GroupComposer = Composer

/** endGroup(isNode): endNode for a node, else the end of the replaceable group */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** updateBlock = block is updateScope(block) */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Any?
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)
