// Adapter: w6.t_2 is androidx.navigation.NavGraph (the release build's name).
package w6

typealias t_2 = androidx.navigation.NavGraph
