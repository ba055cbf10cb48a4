// Adapter: nav.RouteController is androidx.navigation.NavHostController (an invented name); impl.entryFlow is its back stack entry flow.
package nav

import androidx.navigation.NavController
import androidx.navigation.NavHostController

typealias RouteController = NavHostController

val NavController.impl: NavController get() = this

val NavController.entryFlow get() = currentBackStackEntryFlow
