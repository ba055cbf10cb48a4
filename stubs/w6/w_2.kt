// Adapter: w6.w_2's b is androidx.navigation.NavController's navigate(route, builder) (the release build's name), the builder given as a plain function.
package w6

import androidx.navigation.NavController

fun NavController.b(route: String, builder: Function1<Any?, Any?>) = navigate(route) { builder(this) }
