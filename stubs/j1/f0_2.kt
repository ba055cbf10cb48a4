// Adapter: members of androidx.compose.runtime.Composer (j1.f0_2 in the release build) under the release build's names, where a call needs more than the name: q ends a node or a replace group, U is shouldExecute, k is consume (internal API), T the compound key hash as a Long.
@file:OptIn(InternalComposeApi::class)

package j1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** shouldExecute(parametersChanged, flags) with its arguments in the release build's order */
fun Composer.U(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

val Composer.T: Long get() = compoundKeyHash.toLong()
