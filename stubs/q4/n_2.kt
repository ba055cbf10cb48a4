// Adapter: q4.n_2 is the release build's merged facade of top-level functions; u is androidx.navigation's navArgument(name, builder).
package q4

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object n_2 {
    @JvmStatic
    fun u(name: String, builder: Function1<Any?, Any?>): NamedNavArgument = navArgument(name) { builder(this) }
}
