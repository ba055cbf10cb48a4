/*
 * Builds the bottom navigation bar as a function object that takes a Composer, so it can stand
 * where a composable lambda is expected. It walks every Screen entry, marks a tab selected by
 * matching its route against the current destination's parent chain, and navigates with back-stack
 * rules that keep one copy of each section.
 */
package app.compose

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.navigation.Screen
import app.navigation.ScreenTitle

/**
 * The main host's bottom bar (kind 4): one tab per Screen, drawn by ScreenTitle, selected while its
 * route is in the current destination's hierarchy; a tap goes to that section's route.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(val kind: Int, val destination: NavDestination?, val navController: NavHostController) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val bar: @Composable () -> Unit = {
            NavigationBar {
                Screen.entries.forEach { screen ->
                    val selected = destination?.hierarchy?.any { it.route == screen.route } == true
                    NavigationBarItem(
                        selected = selected,
                        onClick = {
                            navController.navigate(screen.route) {
                                // Popping up to the start destination keeps tab switches from
                                // piling up back-stack entries, and launchSingleTop stops a second
                                // copy when that route is already on top.
                                popUpTo(navController.graph.findStartDestination().id)
                                launchSingleTop = true
                            }
                        },
                        icon = ScreenTitle(selected, screen) as @Composable () -> Unit,
                        label = ScreenTitle(screen, selected) as @Composable () -> Unit
                    )
                }
            }
        }
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
