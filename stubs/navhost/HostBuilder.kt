// Adapter: navhost.HostBuilder.host is an invented name for navigation-compose's NavHost(navController, startDestination, ..., builder), called with an explicit composer.
package navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Suppress("UNCHECKED_CAST")
object HostBuilder {
    @JvmStatic
    fun host(navController: NavHostController, startDestination: String?, modifier: Modifier?, contentAlignment: Alignment?, route: String?,
             enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, builder: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
        // The transition arguments, changed and defaults are dropped, so NavHost keeps its default
        // animations; a null start throws.
        val call: @Composable () -> Unit = {
            NavHost(navController, startDestination!!, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route, builder = builder as NavGraphBuilder.() -> Unit)
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
