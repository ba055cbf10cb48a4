// Adapter: app.ui.lambdas.ComposableLambda(block, tracked, key) and ComposableLambdas.rememberComposableLambda are invented names for androidx.compose.runtime.internal's composableLambdaInstance and rememberComposableLambda.
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        t1.e_2.e(key, block, composer)
}
