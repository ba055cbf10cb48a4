// Adapter: pn.b_2 is navigation-compose's NavGraphBuilderKt; d is composable(route, arguments, content) with the other parameters left at their defaults.
package pn

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object b_2 {
    /** mask bit 2 set: arguments not given (the empty list). */
    @JvmStatic
    fun d(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: Function4<Any?, Any?, Composer, Int, Any?>,
        mask: Int,
    ) {
        builder.composable(route, if (mask and 2 != 0) emptyList() else arguments ?: emptyList()) { entry ->
            content.invoke(this, entry, currentComposer, 0)
        }
    }
}
