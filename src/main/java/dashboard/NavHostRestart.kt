package dashboard

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.callbacks.NavCallbacks
import app.navigation.OnboardingScreens

/** Restart lambda of OnboardingScreens.BudgetNavHost (mode 8): composes it again with the same arguments. */
class NavHostRestart(
    private val navController: NavHostController,
    private val route: String?,
    private val callbacks: NavCallbacks?,
    private val changed: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        OnboardingScreens.BudgetNavHost(navController, route, callbacks, composer, j1.p_2.K(changed or 1))
    }
}
