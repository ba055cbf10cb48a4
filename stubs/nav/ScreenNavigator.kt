// Adapter: nav.ScreenNavigator is androidx.navigation.Navigator (an invented name).
package nav

typealias ScreenNavigator = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
