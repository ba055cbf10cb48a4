// Adapter: the extensions give androidx.compose.runtime.Composer's members under the names and argument orders they are called with.
package app.ui.compose

import androidx.compose.runtime.Composer

/** shouldExecute(parametersChanged, flags) with its arguments in the order the callers pass them */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** endReplaceableGroup(isNode): endNode for a node, else the end of the replaceable group */
fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
