// Adapter: w6.u_2 is androidx.navigation.NavGraphBuilder (the release build's name).
package w6

typealias u_2 = androidx.navigation.NavGraphBuilder
