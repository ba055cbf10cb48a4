// Adapter: w6.g0_2 is androidx.navigation.NavType (the release build's name); j and h are its StringType and BoolType.
package w6

import androidx.navigation.NavType

typealias g0_2 = NavType<*>

val NavType.Companion.j: NavType<String?> get() = NavType.StringType

val NavType.Companion.h: NavType<Boolean> get() = NavType.BoolType
