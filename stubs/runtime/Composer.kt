// Adapter: runtime.Composer is androidx.compose.runtime.Composer (an invented name); the extensions give the members it is called with.
package runtime

import androidx.compose.runtime.CompositionLocalMap

typealias Composer = androidx.compose.runtime.Composer

/** shouldExecute(parametersChanged, flags) with its arguments in the order the callers pass them */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.isSkipping(): Boolean = skipping

/** The same test with the arguments in the order the Kotlin bodies give them. */
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(flags, parametersChanged)
