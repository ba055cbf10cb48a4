// Adapter: pn.b_2 is androidx.navigation.compose.NavGraphBuilderKt (the release build's name); d is composable(route, arguments, content) with its default mask.
package pn

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object b_2 {
    /**
     * composable(route, arguments) { content }: mask bit 2 takes the default (empty) arguments;
     * deep links and transitions keep their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any, mask: Int) {
        builder.composable(
            route,
            if (mask and 2 != 0 || arguments == null) emptyList() else arguments as List<NamedNavArgument>,
        ) { entry: NavBackStackEntry ->
            // Called through ComposableLambda's own invoke: a checked cast to a function type
            // tests the arity, which a composable lambda does not report as 4.
            (content as ComposableLambda).invoke(this as AnimatedContentScope, entry, currentComposer, 0)
        }
    }
}
