// Adapter: w6.a0_2's a and b are androidx.navigation.NavOptionsBuilder's popUpTo(id) and popUpTo(route) (the release build's names), the builder given as a plain function.
package w6

import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.a(id: Int, builder: Function1<Any?, Any?>) = popUpTo(id) { builder(this) }

fun NavOptionsBuilder.b(route: String, builder: Function1<Any?, Any?>) = popUpTo(route) { builder(this) }
