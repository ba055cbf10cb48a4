// Adapter: w6.i_2 is androidx.navigation.NavBackStackEntry (the release build's name); t.a() gives its arguments, n its destination.
package w6

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias i_2 = NavBackStackEntry

/** The entry's argument holder; the entry itself answers for it. */
val NavBackStackEntry.t: NavBackStackEntry get() = this

fun NavBackStackEntry.a(): Bundle? = arguments

val NavBackStackEntry.n: NavDestination get() = destination

/** the entry's unique id */
val NavBackStackEntry.r: String get() = id
