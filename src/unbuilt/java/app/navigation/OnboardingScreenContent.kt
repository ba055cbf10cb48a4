/*
 * Composable content for a navigation entry that renders FinanceScreens.DashboardScreen. It builds
 * four callbacks around navController: two NavigationAction kinds, a StateAction over
 * navController, onResult and both state holders, and a NavigationCallback. These are passed
 * alongside the constructor's own callbacks, the host and the current back-stack entry.
 */
package app.navigation

import app.ui.finance.FinanceScreens
import app.dispatch2.p1_2
import j1.f0_2
import j1.k2_2
import w6.i_2
import w6.w_2

class OnboardingScreenContent(
    val onNavigate: xn.a_2,
    val onDismiss: xn.a_2,
    val host: p1_2,
    val navController: w_2,
    val viewModelState: k2_2,
    val onResult: (String) -> Unit,
    val uiState: k2_2,
) : xn.f_2 {
    override fun d(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val backStackEntry = entry as i_2
        val hc = composer as f0_2
        val changedFlags = changed as Int
        val empty = j1.j_2.a

        // Each callback is remembered and only rebuilt when its inputs change
        val navigationChanged = hc.i(navController)
        var navigationAction = hc.R()
        if (navigationChanged || navigationAction === empty) {
            navigationAction = NavigationAction(navController, 15)
            hc.p0(navigationAction)
        }

        val secondNavigationChanged = hc.i(navController)
        var secondNavigationAction = hc.R()
        if (secondNavigationChanged || secondNavigationAction === empty) {
            secondNavigationAction = NavigationAction(navController, 16)
            hc.p0(secondNavigationAction)
        }

        // StateAction depends on four inputs, and the non-short-circuit or runs every check, so
        // none is skipped when an earlier one reports a change.
        val stateChanged = hc.g(viewModelState) or hc.i(navController) or hc.g(onResult) or hc.g(uiState)
        var stateAction = hc.R()
        if (stateChanged || stateAction === empty) {
            stateAction = StateAction(navController, onResult, viewModelState, uiState, 2)
            hc.p0(stateAction)
        }

        val callbackChanged = hc.i(navController)
        var navigationCallback = hc.R()
        if (callbackChanged || navigationCallback === empty) {
            navigationCallback = NavigationCallback(navController, 2)
            hc.p0(navigationCallback)
        }

        FinanceScreens.DashboardScreen(
            onNavigate,
            onDismiss,
            host,
            backStackEntry,
            navigationAction as xn.a_2,
            secondNavigationAction as xn.a_2,
            stateAction as xn.a_2,
            navigationCallback as (Any?) -> Any?,
            null,
            null,
            null,
            hc,
            (changedFlags shl 6) and 0x1c00,
        )
        return Unit
    }
}
