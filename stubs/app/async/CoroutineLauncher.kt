// Adapter: app.async.CoroutineLauncher is an invented name for kotlinx.coroutines' launch (BuildersKt.launch$default: context, start, block and the defaults mask).
@file:JvmName("CoroutineLauncher")

package app.async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** launch(scope, context, block) with the start left at its default; bit 0 of [defaults] leaves the context at its default. */
fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
    scope.launchIn(if (defaults and 1 != 0) EmptyCoroutineContext else context!!, block = block)
