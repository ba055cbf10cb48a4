// Adapter: j1.f0_2 is androidx.compose.runtime.Composer (the release build's name); the extensions give its obfuscated members.
@file:OptIn(InternalComposeApi::class)

package j1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias f0_2 = Composer

/** skipToGroupEnd */
fun Composer.X() = skipToGroupEnd()

/** end(isNode): endNode for a node, else the end of the replace group */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** shouldExecute(parametersChanged, flags) with its arguments in the release build's order */
fun Composer.U(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

fun Composer.R(): Any? = rememberedValue()

fun Composer.p0(value: Any?) = updateRememberedValue(value)

fun Composer.e0(key: Int) = startReplaceGroup(key)

fun Composer.f0(key: Int) = startReplaceableGroup(key)

fun Composer.g0(key: Int): Composer = startRestartGroup(key)

fun Composer.v(): ScopeUpdateScope? = endRestartGroup()

fun Composer.Z() = startDefaults()

fun Composer.r() = endDefaults()

fun Composer.D(): Boolean = defaultsInvalid

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.h(value: Boolean): Boolean = changed(value)

fun Composer.e(value: Int): Boolean = changed(value)

fun Composer.i(value: Any?): Boolean = changedInstance(value)

fun Composer.i0() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.s0() = useNode()

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

val Composer.S: Boolean get() = inserting

val Composer.T: Long get() = compoundKeyHash.toLong()

val Composer.a: Applier<*> get() = applier
