// Adapter: composelambda.ComposableLambdaBox(block, tracked, key) is an invented name for a composable lambda instance (ComposableLambdaKt.composableLambdaInstance).
package composelambda

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambdaBox = ComposableLambda

fun ComposableLambdaBox(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
