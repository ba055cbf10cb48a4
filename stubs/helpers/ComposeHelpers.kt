// Adapter: helpers.ComposeHelpers.endGroups is an invented name for ending several Compose groups in a row (endNode for a node, else the replaceable group's end).
package helpers

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic
    fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceableGroup()
    }
}
