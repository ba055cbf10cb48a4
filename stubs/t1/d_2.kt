// Adapter: t1.d_2(block, tracked, key) is the release build's ComposableLambdaImpl constructor (androidx.compose.runtime.internal), as composableLambdaInstance(key, tracked, block).
package t1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The release build's ComposableLambdaImpl(block, tracked, key), as composableLambdaInstance(key, tracked, block) */
fun d_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
