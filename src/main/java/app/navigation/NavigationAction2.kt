/*
 * Zero-argument navigation callback whose kind picks one action. Kinds 0, 6 and 10 pop the back
 * stack, and kinds 1, 4 and 7 call navController.b with "main" and a NavConfigurer. Kinds 2, 3, 5,
 * 8 and 9 navigate to fixed routes, and kind 11 refreshes whether back presses are handled. Any
 * other kind returns x_2() instead of Unit.
 */
package app.navigation

import androidx.navigation.NavGraph
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import w6.b
import w6.x_2

class NavigationAction2(val navController: NavHostController, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> navController.popBackStack()
            1 -> navController.b("main", NavConfigurer(6))
            2 -> navController.navigate("legal/accept")
            // The login route's query placeholder is filled with false here.
            3 -> navController.navigate("login?suspended=false")
            4 -> navController.b("main", NavConfigurer(10))
            5 -> navController.navigate("forgot_password")
            6 -> navController.popBackStack()
            7 -> navController.b("main", NavConfigurer(16))
            8 -> navController.navigate("onboarding/income")
            9 -> navController.navigate("onboarding/confirm")
            10 -> navController.popBackStack()
            11 -> {
                val b = navController
                // Enable the back callback only when more than one non-graph entry is on the back stack
                b.enableOnBackPressed(b.currentBackStack.value.count { (it as NavBackStackEntry).destination !is NavGraph } > 1)
            }
            else -> return x_2()
        }
        return Unit
    }
}
