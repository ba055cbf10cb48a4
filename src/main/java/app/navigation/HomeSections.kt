package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.budget2.DashboardViewModel
import app.cards.CardsScreen
import app.cards.CardMovementsScreen
import app.entries.summary.ExpensesScreen
import app.expenses.HistoryScreens
import app.expenses.showProductsScreen
import app.home.AlertsScreen
import app.home.ReviveFixedExpensesScreen
import app.home2.NotificationSettingsScreen
import app.legal.LegalDocument
import app.subscription2.PaywallScreen
import app.subscription2.PaymentState
import app.ui.finance.ProfileScreen

@Composable
fun HomeSections(
    navController: NavHostController,
    innerPadding: PaddingValues,
    isLoading: State<Boolean>,
    toggleTheme: () -> Unit,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit,
    vm: DashboardViewModel,
    isAdmin: State<Boolean>,
    onNavigate: (String) -> Unit,
    isPremium: State<Boolean>,
    paymentVM: PaymentState,
    signOut: () -> Unit,
    showTip: MutableState<Boolean>,
    alertsTab: MutableState<Boolean>,
    alertsExpanded: MutableState<Boolean>
){
    // The routes these screens name ("premium/upgrade", "my_products", ...) are destinations of
    // this graph; onNavigate leads out of the main host.
    val openRoute: (String) -> Unit = { route -> navController.navigate(route) }
    // Home is the start destination, so it sits at the bottom of the back stack.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        // Content is capped at 600dp wide and centered by the enclosing Box
        modifier = Modifier.widthIn(max = 600.dp).fillMaxSize()
    ){
        composable(Screen.Home.route){ backStackEntry ->
            ExpenseDestination(
                backStackEntry = backStackEntry,
                innerPadding = innerPadding,
                toggleTheme = toggleTheme,
                onRefresh = onRefresh,
                onAddClick = onAddClick,
                vm = vm,
                isLoading = isLoading,
                isAdmin = isAdmin,
                onNavigate = openRoute,
                isPremium = isPremium,
                paymentVM = paymentVM,
                showTip = showTip,
                navController = navController
            )
        }
        composable(Screen.Expenses.route) { ExpensesScreen(innerPadding) }
        composable(Screen.Cards.route) { CardsScreen(innerPadding, { navController.navigate(Screen.Expenses.route) { popUpTo(Screen.Home.route) } }) }
        // ComposableContent's kind 0 is the summary screen (month, year and the expense explorer).
        composable(Screen.Summary.route) { ComposableContent(innerPadding, 0).invoke(this, it, currentComposer, 0) }
        composable(Screen.Profile.route) { backStackEntry ->
            // Reminders are the notifications route. Log out and account deletion leave the main
            // host for sign-in; the upgrade is the host's paywall exit. No route opens the widget.
            ProfileScreen(
                toggleTheme,
                { onNavigate("login?suspended=false") },
                innerPadding,
                backStackEntry,
                { navController.navigate("notifications") },
                {},
                signOut,
                openRoute
            )
        }
        // These literal routes must match exactly the strings passed to navigate and onNavigate
        // elsewhere, such as "notifications", "alerts", "my_products" and "premium/upgrade".
        composable("notifications") { NotificationSettingsScreen(onBack = { navController.popBackStack() }) }
        // Each way out of Alerts pops it first. The first-period adjustment is the caller's dialog:
        // alertsExpanded shows it and alertsTab tells it that the user asked for it.
        composable("alerts") {
            AlertsScreen(
                { navController.popBackStack() },
                { navController.popBackStack(); navController.navigate("complete_history") },
                { navController.popBackStack(); alertsTab.value = true; alertsExpanded.value = true },
                { navController.popBackStack(); navController.navigate(Screen.Expenses.route) },
                // A rejected payment is settled on the subscription screen (the paywall), premium or not.
                { openRoute("premium/upgrade") },
                // The list's ScreenActions hands the sixth callback to the card-closing alert (after
                // marking its guidance seen) and the seventh to the deleted fixed expenses.
                { navController.popBackStack(); navController.navigate("close_card") },
                { navController.popBackStack(); navController.navigate("revivir_gastos_fijos") },
                null,
                currentComposer,
                0
            )
        }
        composable("close_card") { CardMovementsScreen({ navController.popBackStack() }, { navController.navigate("premium/upgrade") }) }
        composable("revivir_gastos_fijos"){ ReviveFixedExpensesScreen({ navController.popBackStack() }, null, currentComposer, 0) }
        composable("my_products"){
            showProductsScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToUpgrade = { navController.navigate("premium/upgrade") }
            )
        }
        composable("complete_history"){ HistoryScreens.CompleteHistoryScreen(onBack = { navController.popBackStack() }) }
        composable("premium/upgrade"){ PaywallScreen(onNavigateBack = { navController.popBackStack() }) }

        // The {type} segment is read as a string; if the argument is missing, the screen falls
        // back to "tc" (the terms), as the pre-auth legal/view route does.
        composable(
            "legal/view/{type}",
            arguments = listOf(navArgument("type") { type = NavType.StringType })
        ) { backStackEntry ->
            val type = backStackEntry.arguments?.getString("type") ?: "tc"
            LegalDocument(type, onBack = { navController.popBackStack() })
        }

    }
}
