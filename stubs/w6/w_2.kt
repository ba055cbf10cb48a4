// Adapter: w6.w_2 is androidx.navigation.NavHostController (the release build's name); d and b are its popBackStack() and navigate(route, builder).
package w6

import androidx.navigation.NavController

typealias w_2 = androidx.navigation.NavHostController

fun NavController.d(): Boolean = popBackStack()

fun NavController.b(route: String, builder: Function1<Any?, Any?>) = navigate(route) { builder(this) }
