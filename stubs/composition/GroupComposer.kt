// Adapter: composition.endGroup gives androidx.compose.runtime.Composer's group end under the name its callers use.
package composition

import androidx.compose.runtime.Composer

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
