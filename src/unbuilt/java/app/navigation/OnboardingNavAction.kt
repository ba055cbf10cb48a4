package app.navigation

import helpers.ComposeHelpers
import java.net.URLEncoder
import nav.OptionsBuilder
import nav.PopUpOptions
import nav.RouteController
import navutil.GraphSearch

/**
 * A single function object handles several navigation actions. action picks the one to run, and
 * p1's type depends on the action.
 */
class OnboardingNavAction(
    @JvmField val navController: RouteController,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        // This is the default target. Only action 6 with step 3 replaces it with savings, and the
        // else branch with step 2 keeps it.
        var route: String? = "onboarding/expenses"
        when (action) {
            0 -> {
                val options = p1 as OptionsBuilder
                // Popping to the graph's start destination while saving state, together with
                // singleTop and restoreState, keeps one copy per destination and brings back its
                // saved state when it is selected again.
                options.popUpToId = GraphSearch.startDestination(navController.impl.graph()).info.id
                options.popUpToInclusive = false
                val popUp = PopUpOptions()
                popUp.saveState = true
                // Inclusive comes from a fresh PopUpOptions and not from the false set just above,
                // so the last write wins.
                options.popUpToInclusive = popUp.inclusive
                options.popUpToSaveState = popUp.saveState
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }

            1 -> {
                val options = p1 as OptionsBuilder
                options.popUpToId = GraphSearch.startDestination(navController.impl.graph()).info.id
                options.popUpToInclusive = false
                val popUp = PopUpOptions()
                popUp.saveState = true
                options.popUpToInclusive = popUp.inclusive
                options.popUpToSaveState = popUp.saveState
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }

            2 -> {
                val type = p1 as String
                RouteController.navigateTo(navController, "legal/view/" + type)
                return Unit
            }

            3 -> {
                val type = p1 as String
                RouteController.navigateTo(navController, "legal/view/" + type)
                return Unit
            }

            4 -> {
                // A null email is encoded as an empty string, so the prefillEmail parameter is
                // always present.
                val email = p1 as String?
                RouteController.navigateTo(
                    navController,
                    "register?fromPlus=true&prefillEmail=" + URLEncoder.encode(email ?: "", "UTF-8")
                )
                return Unit
            }

            5 -> {
                // Only step 1 navigates here. Other steps do nothing.
                if ((p1 as Int) == 1) {
                    RouteController.navigateToRoute(navController, "onboarding/income")
                }
                return Unit
            }

            6 -> {
                // Step 1 goes to income, step 2 to expenses and step 3 to savings. Any other step
                // does nothing.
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
                RouteController.navigateToRoute(navController, route)
                return Unit
            }

            7 -> {
                val email = p1 as String
                navController.navigate(
                    ComposeHelpers.join("email_verification/", URLEncoder.encode(email, "UTF-8"), "?fromPlus=false"),
                    OptionsLambda(18)
                )
                return Unit
            }

            else -> {
                // In this branch step 1 goes to income and step 2 to expenses. Any other step does
                // not navigate.
                val step = p1 as Int
                if (step != 1) {
                    if (step != 2) {
                        route = null
                    }
                } else {
                    route = "onboarding/income"
                }
                if (route != null) {
                    RouteController.navigateToRoute(navController, route)
                }
                return Unit
            }
        }
    }
}
