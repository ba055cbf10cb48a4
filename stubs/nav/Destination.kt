// Adapter: nav.Destination is androidx.navigation.NavDestination (an invented name); info is the destination itself.
package nav

import androidx.navigation.NavDestination

typealias Destination = NavDestination

val NavDestination.info: NavDestination get() = this
