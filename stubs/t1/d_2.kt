// Adapter: t1.d_2 is androidx.compose.runtime.internal.ComposableLambda (the release build's name); d_2(block, tracked, key) is composableLambdaInstance.
package t1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias d_2 = ComposableLambda

/** The release build's ComposableLambdaImpl(block, tracked, key), as composableLambdaInstance(key, tracked, block) */
fun d_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** invoke(p1, composer, changed) */
fun ComposableLambda.a(p1: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? = invoke(p1, composer, changed)
