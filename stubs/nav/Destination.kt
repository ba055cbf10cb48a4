// Adapter: info is androidx.navigation.NavDestination's information as the release build reaches it (the destination itself here).
package nav

import androidx.navigation.NavDestination

val NavDestination.info: NavDestination get() = this
