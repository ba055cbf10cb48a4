/*
 * Adapts the home route's inputs to HomeScreen's positional parameters and turns its navigation
 * callbacks into calls on the nav controller. Loading and tip state are read here and passed down
 * as plain values. The callback after the loading flag opens "my_products" for admins or premium
 * users and the upgrade route for everyone else. The final callback resets the payment state.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.budget2.DashboardViewModel
import app.home.HomeScreen
import app.subscription2.PaymentState

@Composable
fun ExpenseDestination(
    backStackEntry: NavBackStackEntry,
    innerPadding: PaddingValues,
    toggleTheme: () -> Unit,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit,
    vm: DashboardViewModel,
    isLoading: State<Boolean>,
    isAdmin: State<Boolean>,
    onNavigate: (String) -> Unit,
    isPremium: State<Boolean>,
    paymentVM: PaymentState,
    showTip: MutableState<Boolean>,
    navController: NavHostController
) {
    // Reading showTip here means a dismissal, which sets it to false, recomposes HomeScreen with
    // the tip hidden.
    val tipVisible = showTip.value
    val loading = isLoading.value
    HomeScreen(
        toggleTheme,
        onRefresh,
        onAddClick,
        innerPadding,
        backStackEntry,
        tipVisible,
        { showTip.value = false },
        vm,
        loading,
        {
            // Either flag is enough, so an admin who is not premium still opens my_products.
            if (isAdmin.value || isPremium.value) {
                navController.navigate("my_products")
            } else {
                // In HomeSections, onNavigate navigates this same controller, so the paywall opens
                // inside the main host.
                onNavigate("premium/upgrade")
            }
        },
        { navController.navigate("notifications") },
        { navController.navigate("alerts") },
        { paymentVM.reset() }
    )
}
