// Adapter: pn.b_2 is androidx.navigation.compose.NavGraphBuilderKt (the release build's name); d is composable(route, arguments, content) with its default mask.
package pn

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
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
            content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
    }
}
