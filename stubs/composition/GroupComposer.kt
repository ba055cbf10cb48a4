// Adapter: composition.GroupComposer is androidx.compose.runtime.Composer (an invented name); the extensions give the group calls under the names its callers use.
package composition

import androidx.compose.runtime.Composer

typealias GroupComposer = Composer

/** startReplaceGroup(key): the group of one branch of a conditional */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
