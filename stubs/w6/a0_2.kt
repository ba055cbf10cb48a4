// Adapter: w6.a0_2 is androidx.navigation.NavOptionsBuilder (the release build's name); a and b are its popUpTo(id) and popUpTo(route).
package w6

import androidx.navigation.NavOptionsBuilder

typealias a0_2 = NavOptionsBuilder

fun NavOptionsBuilder.a(id: Int, builder: Function1<Any?, Any?>) = popUpTo(id) { builder(this) }

fun NavOptionsBuilder.b(route: String, builder: Function1<Any?, Any?>) = popUpTo(route) { builder(this) }
