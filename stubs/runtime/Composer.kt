// Adapter: runtime's shouldExecute and end are invented names for androidx.compose.runtime.Composer members, called with other arguments.
package runtime

import androidx.compose.runtime.Composer

/** shouldExecute(parametersChanged, flags) with its arguments in the order the callers pass them */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The same test with the arguments in the order the Kotlin bodies give them. */
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(flags, parametersChanged)
