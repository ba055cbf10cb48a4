/*
 * Wraps a numbered navigation action as a one-argument function. The action code fixed at
 * construction decides how the argument is read and what the held controller does. Codes 0 and 1
 * configure a navigation options builder they are given. The other codes navigate to legal,
 * registration, email-verification or onboarding-step routes. Every branch returns Unit.
 */
package app.navigation

import androidx.navigation.NavController as RouteController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder as OptionsBuilder
import java.net.URLEncoder

/**
 * The argument's type must match the action code, or the cast throws: an options builder for 0 and
 * 1, a String for 2, 3 and 7, a nullable String for 4, and an Int for every other code.
 */
class OnboardingNavAction(
    @JvmField val navController: RouteController,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        // This starting value is the route that step 2 navigates to, both in code 6 and in the
        // default branch.
        var route: String? = "onboarding/expenses"
        when (action) {
            0 -> {
                val options = p1 as OptionsBuilder
                // Pops back to the graph's start destination and saves the popped state.
                // Single-top and restoreState then keep one copy of the target and bring its saved
                // state back.
                options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }

            1 -> {
                val options = p1 as OptionsBuilder
                options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }

            2 -> {
                val type = p1 as String
                // The type string goes into the path as given, without encoding.
                navController.navigate("legal/view/" + type)
                return Unit
            }

            3 -> {
                val type = p1 as String
                navController.navigate("legal/view/" + type)
                return Unit
            }

            4 -> {
                val email = p1 as String?
                navController.navigate(
                    "register?fromPlus=true&prefillEmail=" + URLEncoder.encode(email ?: "", "UTF-8")
                )
                return Unit
            }

            5 -> {
                // Only step 1 leads on, to the income step; any other step leaves the back stack
                // as it is.
                if ((p1 as Int) == 1) {
                    navController.navigate("onboarding/income")
                }
                return Unit
            }

            6 -> {
                // Step 1 goes to income, step 2 keeps the expenses route set above, step 3 goes to
                // savings, and any other step returns without navigating.
                val step = p1 as Int
                if (step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            return Unit
                        }
                        route = "onboarding/savings"
                    }
                } else {
                    route = "onboarding/income"
                }
                navController.navigate(route!!)
                return Unit
            }

            7 -> {
                val email = p1 as String
                // As after sign-up, the registration form leaves the back stack.
                navController.navigate("email_verification/" + URLEncoder.encode(email, "UTF-8") + "?fromPlus=false") {
                    popUpTo("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}") { inclusive = true }
                }
                return Unit
            }

            else -> {
                // Same as code 6 but with no savings step: 1 goes to income, 2 to expenses, and
                // any other step sets the route to null, so nothing is navigated.
                val step = p1 as Int
                if (step != 1) {
                    if (step != 2) {
                        route = null
                    }
                } else {
                    route = "onboarding/income"
                }
                if (route != null) {
                    navController.navigate(route)
                }
                return Unit
            }
        }
    }
}
