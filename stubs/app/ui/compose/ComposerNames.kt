// Adapter: app.ui.compose.Composer, MutableState and ComposerEmpty are invented names for androidx.compose.runtime.Composer, MutableState and Composer.Empty; the extensions give the members they are called with.
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias Composer = androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

object ComposerEmpty {
    @JvmField
    val marker: Any = androidx.compose.runtime.Composer.Empty
}

/** shouldExecute(parametersChanged, flags) with its arguments in the order the callers pass them */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

fun Composer.changedValue(value: Any?): Boolean = changed(value)

fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** endReplaceableGroup(isNode): endNode for a node, else the end of the replaceable group */
fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** updateScope = block is updateScope(block) */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateScope: Any?
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)
