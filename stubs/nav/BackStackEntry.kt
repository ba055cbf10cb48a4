// Adapter: nav.BackStackEntry is androidx.navigation.NavBackStackEntry (an invented name).
package nav

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
