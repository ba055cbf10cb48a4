// Adapter: w6.h_2 is androidx.navigation.NavArgumentBuilder (the release build's name); a.c is its type, a(value) its defaultValue.
package w6

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder

/** The builder's inner NavArgument.Builder; its settings are the builder's own. */
val NavArgumentBuilder.a: NavArgumentBuilder get() = this

var NavArgumentBuilder.c: NavType<*>
    get() = type
    set(value) {
        type = value
    }

fun NavArgumentBuilder.a(value: Any?) {
    defaultValue = value
}
